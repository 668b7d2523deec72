/*
 * Animates a panel's bottom offset relative to the c23 element once no flag remains in
 * pendingFlags, using the animator inherited from AnimatedElementSpec.
 */
package app.ui

import Y.ALAdapterS4S0200000_6
import Y.AUListenerS241S0100000_6
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

class ExpandingPanelSpec(context: LayerContext) : AnimatedElementSpec(context) {
    val hideFlag = 2
    val expandFlag = 4
    var pendingFlags = 0

    init {
        addSceneObserver(FirstPanelHiddenObserver(this))
        addSceneObserver(SecondPanelHiddenObserver(this))
        onAttach(AwS568S0100000_6(this, 618))
    }

    // Clears the given flag and animates the panel only once no flag is pending.
    fun onFlagCleared(flag: Int) {
        // Clearing 2 from 6 leaves 4 and returns early; clearing 4 next leaves 0, and the
        // animation runs.
        pendingFlags = pendingFlags and flag.inv()
        if (pendingFlags != 0) {
            return
        }

        val targetProperty: ConstraintProperty = layerContext.getConstraintPropertyById(R.id.khb) ?: return
        val anchorProperty: ConstraintProperty = layerContext.getConstraintPropertyById(R.id.c23) ?: return

        if (targetProperty.view.bottom > 0) {
            // The start value is the current gap, e.g. anchor bottom 900 minus panel bottom 700
            // gives 200, which is animated toward panelBottomMargin.
            val height = anchorProperty.view.bottom - targetProperty.view.bottom
            val targetHeight = layerContext.panelBottomMargin
            // The animator is shared across calls, so it is stopped and stripped of old listeners
            // first.
            getAnimator().cancel()
            getAnimator().removeAllUpdateListeners()
            getAnimator().removeAllListeners()
            getAnimator().setIntValues(height, targetHeight)
            // Pins the panel at that gap before starting, so the layout matches the animator's
            // first value.
            targetProperty.removeConstraints(4)
            targetProperty.connect(4, R.id.c23, 3, height)
            targetProperty.apply()
            getAnimator().addUpdateListener(AUListenerS241S0100000_6(targetProperty, 34))
            getAnimator().addListener(ALAdapterS4S0200000_6(targetProperty, this, 7))
            getAnimator().start()
        }
    }
}
