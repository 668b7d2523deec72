/*
 * Base element spec for khb that holds one lazily created ValueAnimator for subclasses to drive
 * through getAnimator; onDispose cancels it if it is still running.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6

open class AnimatedElementSpec(
    val layerContext: LayerContext
) : ElementSpecImpl(R.id.khb) {
    val animatorLazy = lazy(AwS533S0100000_6(this, 801))

    fun getAnimator() = animatorLazy.value as ValueAnimator

    final override fun onDispose() {
        super.onDispose()
        if (getAnimator().isRunning) {
            getAnimator().cancel()
        }
    }
}
