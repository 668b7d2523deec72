/*
 * A single touch listener picks one of four behaviours by `kind`, and `target` and `extra` are
 * cast to a different type for each one. Kind 0 starts press animations on a comment cell and
 * hands off the release. Kind 1 swaps a view's background while it is pressed and forwards every
 * event to an anti-shake helper. Kinds 2 and 3 log touches for a POI anchor view and pass them to
 * a gesture detector. If the constructor arguments do not match `kind`, the cast throws
 * ClassCastException at the first touch.
 */
package app.touch

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.ui.AntiShakeGestureHelper
import app.ui.BulletinCommentState
import app.ui.DeferredValue2
import app.ui.LoadingState2
import app.ui.PoiDealAnchorView
import app.ui.PoiVideoAnchorView
import app.ui.ThemeAttrResolver2
import app.ui.ValueBox
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell
import com.ss.android.ugc.tiktok.lite.R

open class BulletinTouchListener(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : View.OnTouchListener {
    /**
     * Kinds 0 and 1 return true, which consumes the event. Kinds 2, 3 and any unknown kind return
     * false, so the view's own touch handling still runs.
     */
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        0 -> {
            // Press feedback on the comment cell; ignored while the digg state is still loading
            val cell = target as BulletinCommentSheetCell
            when (event!!.action) {
                // This is ACTION_DOWN. A null `extra` counts as false and starts the unselected
                // animator.
                0 -> {
                    if (!cell.isBusy && (((cell.viewModel as DeferredValue2).value as AssemViewModel<*>).state as BulletinCommentState).updateCommentDiggState !is LoadingState2) {
                        (target as BulletinCommentSheetCell).isPressing = true
                        if ((extra as Boolean?) == true) {
                            cell.selectedPressAnimator?.start()
                        } else {
                            cell.unselectedPressAnimator?.start()
                        }
                    }
                }

                // This is ACTION_UP. The flag is cleared before the busy check, so a second UP
                // cannot release twice, and a busy cell loses the press silently.
                1 -> {
                    if (cell.isPressing) {
                        cell.isPressing = false
                        if (!cell.isBusy) {
                            cell.onPressReleased()
                        }
                    }
                }

                // This is ACTION_CANCEL, and it acts only on a press that ACTION_DOWN accepted.
                3 -> if (cell.isPressing) {
                    cell.onPressCancelled()
                }
            }
            // Consuming ACTION_DOWN keeps the later MOVE, UP and CANCEL events of the same gesture
            // coming to this listener.
            true
        }

        1 -> {
            // Swaps in a highlight background while pressed and restores the saved one afterwards
            when (event!!.action) {

                // The old background is saved before it is replaced so that UP or CANCEL can put
                // it back. If the attribute does not resolve, the background stays as it was.
                0 -> {
                    val backgroundBox = target as ValueBox
                    val touchedView = v!!
                    backgroundBox.element = touchedView.background
                    ThemeAttrResolver2.resolveColor(R.attr.zc, touchedView.context)?.let {
                        touchedView.background = ColorDrawable(it)
                    }
                }

                // ACTION_MOVE leaves the highlight in place.
                1, 3 -> {
                    v!!.background = (target as ValueBox).element as Drawable?
                }
            }
            ((extra as BulletinCommentSheetCell).gestureHelper.value as AntiShakeGestureHelper).handleTouchEvent(event)
            true
        }

        // Kinds 2 and 3 differ only in the anchor view type. Logging is skipped when there is no
        // page context, but the detector still gets the event.
        2 -> {
            val view = target as PoiVideoAnchorView
            view.pageContext?.let {
                view.anchorLogger.logTouchEvent(event!!, it.sessionId, it.getLogExtra())
            }
            (extra as GestureDetector).onTouchEvent(event!!)
            false
        }

        3 -> {
            val view = target as PoiDealAnchorView
            view.pageContext?.let {
                view.anchorLogger.logTouchEvent(event!!, it.sessionId, it.getLogExtra())
            }
            (extra as GestureDetector).onTouchEvent(event!!)
            false
        }

        else -> false
    }
}
