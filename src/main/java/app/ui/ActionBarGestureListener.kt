/*
 * Turns gestures on the comment page action bar into actions. A double tap goes to the action bar
 * assem. A confirmed single tap plays the comment page's state-change animation, using shutter and
 * panel progress values read from the title view. onDoubleTapEvent returns true, so the detector
 * treats every event of a double tap as consumed.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent

import com.ss.android.ugc.aweme.commentv2.actionbar.CommentPageActionBarAssem
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility

class ActionBarGestureListener(
    val actionBarAssem: CommentPageActionBarAssem
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        actionBarAssem.handleDoubleTap()
        return true
    }

    /**
     * Still returns true when there is no title view or no ICommentPageAbility is found in the
     * assem's scope, so the tap is consumed even when nothing plays.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        val view = actionBarAssem.titleView
        if (view != null) {
            val ability = AbilityLocator.find(
                AbilityLocator.scopeOf(actionBarAssem),
                ICommentPageAbility::class.java,
                null
            )
            if (ability != null) {
                val shutterColorProgress = actionBarAssem.getShutterColorProgress(view)
                val panelAlphaProgress = actionBarAssem.getPanelAlphaProgress(view)
                ability.playStateChangeAnimation(
                    shutterColorProgress,
                    panelAlphaProgress,
                    view,
                    { actionBarAssem.onStateAnimationStart() },
                    { actionBarAssem.onStateAnimationEnd() }
                )
            }
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?) = true
}
