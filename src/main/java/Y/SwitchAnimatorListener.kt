/*
 * Runs mode-switch side effects from animation callbacks, with a kind fixed at construction
 * choosing the handler and the type target must have. Kinds 0, 2 and 4 invoke a ChangeModeEvent's
 * onFrameRender when the animation starts, and kinds 1 and 3 invoke it when the animation ends.
 * Kind 5 updates a PhotoShutterView at the end. Kind 6 prepares a DualPanelSwitchLayout's child
 * visibilities at start and swaps its panels at end, so it relies on start running before end on
 * the same layout. Other kinds do nothing.
 */
package Y

import X.ChangeModeEvent
import X.DualPanelSwitchLayout
import X.PhotoShutterView
import X.ViewUtils5
import android.animation.Animator

/**
 * Each handler casts target only when its callback fires, so a target of the wrong type throws
 * ClassCastException then. A callback whose handler is empty never touches target.
 */
class SwitchAnimatorListener(var target: Any, val kind: Int) :
    Animator.AnimatorListener {

    companion object {
        /**
         * No kind reacts to cancellation. Animator still calls onAnimationEnd after a cancel, so
         * end work such as the kind 6 panel swap also happens for cancelled animations.
         */
        fun onAnimationCancel0(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel1(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel2(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel3(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel4(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel5(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationCancel6(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationEnd0(listener: SwitchAnimatorListener, animator: Animator) {

        }

        /**
         * Kind 1 fires onFrameRender at the end of the animation, where kind 0 fires it at the
         * start.
         */
        fun onAnimationEnd1(listener: SwitchAnimatorListener, animator: Animator) {
            (listener.target as ChangeModeEvent).onFrameRender.invoke()
        }

        fun onAnimationEnd2(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationEnd3(listener: SwitchAnimatorListener, animator: Animator) {
            var trackerEvent = (listener.target as ChangeModeEvent)
            // Kind 3 is the end-time counterpart of kind 2. The property is read when the callback
            // fires, not when the listener is built.
            trackerEvent.onFrameRender.invoke()
        }

        fun onAnimationEnd4(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationEnd5(listener: SwitchAnimatorListener, animator: Animator) {

            // Kind 5 sets autoHideDuration to 2000L before dismissEvent emits Unit. Anything that
            // reacts to the emission and reads autoHideDuration therefore sees the new value.
            val photoShutterView = (listener.target as PhotoShutterView)
            photoShutterView.autoHideDuration.setValue(2000L)
            photoShutterView.dismissEvent.emit(Unit)

        }

        fun onAnimationEnd6(listener: SwitchAnimatorListener, animator: Animator) {

            val switchLayout = (listener.target as DualPanelSwitchLayout)
            // Kind 6 first hides (8, View.GONE) the first child of the pre-swap right panel. A
            // null rightContent or an out-of-range index gives null, because ViewGroup.getChildAt
            // returns null there, and the step is skipped.
            val retValue = switchLayout.rightContent?.getChildAt(0)
            if (retValue != null) {
                ViewUtils5.setViewVisibility(8, retValue)
            }

            // Flip the swapped state unless it is still unset
            val retValue2 = (listener.target as DualPanelSwitchLayout)
            // A null isSwapped stays null, which later steers the destroy step into its else
            // branch.
            val bool = retValue2.isSwapped
            if (bool != null) {
                retValue2.isSwapped = !bool
            }

            // This exchanges the panel references regardless of isSwapped, so the pane hidden
            // above becomes leftContent.
            val retValue3 = listener.target as DualPanelSwitchLayout
            val viewGroup = retValue3.leftContent
            val rightContent = retValue3.rightContent
            retValue3.leftContent = rightContent
            retValue3.rightContent = viewGroup

            // The flag is tested after the flip. False becomes true and calls
            // rightPanelState?.onDestroy8(). True becomes false, and null stays null; both of
            // these call leftPanelState?.onDestroy8(). A null panel state skips the call.
            if ((listener.target as DualPanelSwitchLayout).isSwapped == true) {
                (listener.target as DualPanelSwitchLayout).rightPanelState?.onDestroy8()
            } else {
                (listener.target as DualPanelSwitchLayout).leftPanelState?.onDestroy8()
            }

        }

        fun onAnimationRepeat0(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat1(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat2(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat3(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat4(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat5(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationRepeat6(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart0(listener: SwitchAnimatorListener, animator: Animator) {
            // Kind 0 reads onFrameRender off the event and invokes it at animation start. Kinds 2
            // and 4 do the same for a ChangeModeEvent target.
            var onFrameRender = (listener.target as ChangeModeEvent).onFrameRender
            onFrameRender.invoke()
        }

        fun onAnimationStart1(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart2(listener: SwitchAnimatorListener, animator: Animator) {
            var trackerEvent = (listener.target as ChangeModeEvent)
            trackerEvent.onFrameRender.invoke()
        }

        fun onAnimationStart3(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart4(listener: SwitchAnimatorListener, animator: Animator) {
            var trackerEvent = (listener.target as ChangeModeEvent)
            trackerEvent.onFrameRender.invoke()
        }

        fun onAnimationStart5(listener: SwitchAnimatorListener, animator: Animator) {

        }

        fun onAnimationStart6(listener: SwitchAnimatorListener, animator: Animator) {

            val layout = (listener.target as DualPanelSwitchLayout)

            // This runs while the panels are still in their old places: the left pane's second
            // child is hidden and its first child shown. Each lookup is skipped when the content
            // is null or lacks that child.
            val childAt = layout.leftContent?.getChildAt(1)
            if (childAt != null) {
                ViewUtils5.setViewVisibility(8, childAt)
            }

            val finishNew = layout.leftContent?.getChildAt(0)
            if (finishNew != null) {
                ViewUtils5.setViewVisibility(0, finishNew)
            }

            // The right pane's second child is shown here. Its first child is hidden only by the
            // end handler, just before that pane becomes leftContent.
            val finishOldis = layout.rightContent?.getChildAt(1)
            if (finishOldis != null) {
                ViewUtils5.setViewVisibility(0, finishOldis)
            }

        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // Every override dispatches on kind the same way and forwards the animator, which no
        // handler reads.
        when (kind) {
            0 -> {
                SwitchAnimatorListener.onAnimationCancel0(this, animator)
            }
            1 -> {
                SwitchAnimatorListener.onAnimationCancel1(this, animator)
            }
            2 -> {
                SwitchAnimatorListener.onAnimationCancel2(this, animator)
            }
            3 -> {
                SwitchAnimatorListener.onAnimationCancel3(this, animator)
            }
            4 -> {
                SwitchAnimatorListener.onAnimationCancel4(this, animator)
            }
            5 -> {
                SwitchAnimatorListener.onAnimationCancel5(this, animator)
            }
            6 -> {
                SwitchAnimatorListener.onAnimationCancel6(this, animator)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // A new kind needs a branch here, a branch in every other override whose callback it uses,
        // and the matching companion handler.
        when (kind) {
            0 -> {
                SwitchAnimatorListener.onAnimationEnd0(this, animator)
            }
            1 -> {
                SwitchAnimatorListener.onAnimationEnd1(this, animator)
            }
            2 -> {
                SwitchAnimatorListener.onAnimationEnd2(this, animator)
            }
            3 -> {
                SwitchAnimatorListener.onAnimationEnd3(this, animator)
            }
            4 -> {
                SwitchAnimatorListener.onAnimationEnd4(this, animator)
            }
            5 -> {
                SwitchAnimatorListener.onAnimationEnd5(this, animator)
            }
            6 -> {
                SwitchAnimatorListener.onAnimationEnd6(this, animator)
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> {
                SwitchAnimatorListener.onAnimationRepeat0(this, animator)
            }
            1 -> {
                SwitchAnimatorListener.onAnimationRepeat1(this, animator)
            }
            2 -> {
                SwitchAnimatorListener.onAnimationRepeat2(this, animator)
            }
            3 -> {
                SwitchAnimatorListener.onAnimationRepeat3(this, animator)
            }
            4 -> {
                SwitchAnimatorListener.onAnimationRepeat4(this, animator)
            }
            5 -> {
                SwitchAnimatorListener.onAnimationRepeat5(this, animator)
            }
            6 -> {
                SwitchAnimatorListener.onAnimationRepeat6(this, animator)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {
                SwitchAnimatorListener.onAnimationStart0(this, animator)
            }
            1 -> {
                SwitchAnimatorListener.onAnimationStart1(this, animator)
            }
            2 -> {
                SwitchAnimatorListener.onAnimationStart2(this, animator)
            }
            3 -> {
                SwitchAnimatorListener.onAnimationStart3(this, animator)
            }
            4 -> {
                SwitchAnimatorListener.onAnimationStart4(this, animator)
            }
            5 -> {
                SwitchAnimatorListener.onAnimationStart5(this, animator)
            }
            6 -> {
                SwitchAnimatorListener.onAnimationStart6(this, animator)
            }
        }
    }

}
