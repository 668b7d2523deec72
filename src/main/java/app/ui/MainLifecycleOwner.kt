/*
 * Supplies one app-wide LifecycleOwner with a lazily built registry; initialization resumes it
 * directly on the main thread and otherwise posts ResumeRunnable to the main looper.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object MainLifecycleOwner : LifecycleOwner {
    /**
     * Declared before init, which reads it; if it were moved below init, it would still be null
     * there.
     */
    private val lazyRegistry = lazy { LifecycleRegistry(this) }

    init {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            ViewUtils.postRunnable(BPEAHandler(Looper.getMainLooper()), ResumeRunnable)
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    val lifecycleRegistry: LifecycleRegistry
        get() = lazyRegistry.value
}
