/*
 * Adds and removes lifecycle observers and attaches LiveData observers from any thread. Each
 * method acts directly when it is already on the main looper. Otherwise it hands the same owner
 * and observer to a posted runnable or a launched job. The observe methods return without doing
 * anything when the LiveData or the owner is null.
 */
package app.ui

import lambdas.AddObserverRunnable
import lambdas.ObserveRunnable
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataLifecycleUtils {
    fun addLifecycleObserver(owner: LifecycleOwner?, observer: LifecycleObserver) {
        // Off the main thread, the add is passed to a launched job instead of being done inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val dispatcher = CoroutineDispatchers.mainDispatcher
            launchMain(IoDispatcher.dispatcher,
                    AddLifecycleObserverJob(owner, observer, null)
            )
        } else {
            // Lifecycle registries expect main-thread calls, which is why this direct add is
            // guarded by the looper check.
            owner?.lifecycle?.addObserver(observer)
        }
    }

    fun removeLifecycleObserver(owner: LifecycleOwner?, observer: LifecycleObserver) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val dispatcher = CoroutineDispatchers.mainDispatcher
            launchMain(IoDispatcher.dispatcher,
                    RemoveLifecycleObserverJob(owner, observer, null)
            )
        } else {
            owner?.lifecycle?.removeObserver(observer)
        }
    }

    fun addLifecycleObserverOnMain(owner: LifecycleOwner?, observer: LifecycleObserver) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            owner?.lifecycle?.addObserver(observer)
        } else {
            // Unlike addLifecycleObserver, this off-main path posts a runnable through delivery
            // rather than launching a job.
            delivery(AddObserverRunnable(owner, observer, 33))
        }
    }

    fun <T> observeLiveData(liveData: LiveData<T>?, owner: LifecycleOwner?, observer: Observer<T>) {
        liveData ?: return
        owner ?: return
        // The main-thread case is checked first, even for activities and fragments, so only
        // off-main calls reach the owner-type cases.
        when {
            Looper.myLooper() == Looper.getMainLooper() -> {
                liveData.observe(owner, observer)
            }
            owner is Activity -> {
                owner.runOnUiThread(ObserveRunnable(liveData, owner, observer, 5))
            }
            owner is Fragment -> {
                // A flag value of 1 posts a runnable, and any other value launches a job; the flag
                // must be a Number or the cast throws.
                if ((SchedulerHolder.flagValue.value as Number).toInt() == 1) {
                    delivery(ObserveRunnable(liveData, owner, observer, 6))
                } else {
                    val dispatcher = CoroutineDispatchers.mainDispatcher
                    launchMain(IoDispatcher.dispatcher,
                            LifecycleObserveJob(liveData, owner, observer, null)
                    )
                }
            }
            else -> {
                val dispatcher = CoroutineDispatchers.mainDispatcher
                // Owners that are neither activities nor fragments are handed to
                // LifecycleObserveRetryJob.
                launchMain(IoDispatcher.dispatcher,
                        LifecycleObserveRetryJob(liveData, owner, observer, null)
                )
            }
        }
    }

    /**
     * Uses the same null guards as observeLiveData, but off the main thread it posts through
     * delivery regardless of owner type or flag.
     */
    fun <T> observeLiveDataSafely(liveData: LiveData<T>?, owner: LifecycleOwner?, observer: Observer<T>) {
        liveData ?: return
        owner ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData.observe(owner, observer)
        } else {
            delivery(ObserveRunnable(liveData, owner, observer, 7))
        }
    }
}
