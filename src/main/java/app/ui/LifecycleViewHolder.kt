/*
 * Holds a lifecycle owner and an image view. Only when LeakDetector is enabled, it logs a
 * memory-leak message and registers the owner with AppTracker under the given key.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS542S0100000_15
import tracking.AppTracker

class LifecycleViewHolder(lifecycleOwner: LifecycleOwner, imageView: TuxImageView, key: String) {
    var lifecycleOwner: LifecycleOwner = lifecycleOwner
    var imageView: TuxImageView = imageView

    init {
        if (LeakDetector.isEnabled()) {
            Logger6.info(LogModule3.DEFAULT, "MEMORY_LEAK", "SafeSimpleDraweeView init")
            AppTracker.Companion.getInstance().watch(lifecycleOwner, key, AwS542S0100000_15(this, 927))
        }
    }
}
