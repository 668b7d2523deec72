/*
 * Keeps a list of observers, each pairing an activity hash with a weakly held block controller.
 * addObserver clears the list and then registers the controller against the current activity's
 * hash, if there is one.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import java.lang.ref.WeakReference

/*
 @Description:保存当前业务页面Activity的Hash和ObWeakRef的映射关系
  */
object BlockUserRegistry {

    val observers = mutableListOf<ConfigurationObserver>()

    fun addObserver(p: BlockControllerContract) {
        runOnMain {
            observers.clear()
            PermissionRequestedApi.getCurActivity()?.let {
                addObserverForActivity(it, p)
            }
        }
    }

    fun runOnMain(f: () -> Unit) {
        // The block runs on the background executor when the main looper's thread differs from
        // ViewUtils' main thread, and inline otherwise.
        if (Looper.getMainLooper().thread != ViewUtils.getMainThread()) {
            BackgroundExecutors.executor.execute { f.invoke() }
        } else {
            f.invoke()
        }
    }

    fun addObserverForHash(activityHash: Int, p: BlockControllerContract){
        // The weak reference lets the controller be collected while its entry stays in the list.
        val hlc = ConfigurationObserver(activityHash, WeakReference(p))
        runOnMain {
            observers.add(hlc)
        }
    }
    fun addObserverForActivity(activity: Activity, p: BlockControllerContract){
        addObserverForHash(activity.hashCode(), p)
    }
}
