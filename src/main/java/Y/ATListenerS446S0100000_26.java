/*
 * Routes touch events from many views through one View.OnTouchListener, with $t choosing the case
 * that runs and target cast to the type that case expects. Several cases forward the event to a
 * detector or helper on the target and return its verdict. Others update target state, such as a
 * disposable, a scroll mode, an overlay's swipe tracking or touch counters, and return a fixed
 * value. Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
 */
package Y;

import X.ActivityMode;
import X.BagItemViewHolder;
import X.CoverViewState;
import X.Disposable;
import X.DisplayUtils3;
import X.FastGiftButton;
import X.FoldScrollController;
import X.GiftItemViewHolder3;
import X.GiftPanelTouchController;
import X.LiveChatTimer;
import X.StarCommentItem2;
import X.StarCommentOverlayView;
import X.StarCommentStatus;
import X.ViewHider;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdk.widgets.LiveNewSpecialGiftWidget;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OnboardingButtonClickListener;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Touch listener shared by several views; {@code $t} selects the behaviour applied to {@code target}.
 */
public class ATListenerS446S0100000_26 implements View.OnTouchListener {
    /**
     * Fixed at construction; values with no case fall to the default branch, which consumes
     * nothing.
     */
    public final int $t;
    public Object target;

    public ATListenerS446S0100000_26(Object target, int i) {
        this.$t = i;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$t) {
            case 0:
                GestureDetector detector = (GestureDetector) this.target;
                int likeType = LikeHelper.likeType;
                // Consumption is whatever the detector reports for the event.
                return detector.onTouchEvent(motionEvent);
            // Any touch at all disposes the target, and the event still passes on.
            case 1:
                ((Disposable) this.target).dispose();
                return false;
            case 2:
                // A move while the list can still scroll down (canScrollVertically(1)) switches
                // the controller to FOCUS mode and clears autoScrolled.
                if (motionEvent.getAction() == 2 && ((FoldScrollController) this.target).recyclerView.canScrollVertically(1)) {
                    FoldScrollController.switchMode((FoldScrollController) this.target, ActivityMode.FOCUS, 6);
                    ((FoldScrollController) this.target).autoScrolled = false;
                }
                return false;
            case 3:
                ((LiveDialogFragment) this.target).processMotionEvent(motionEvent);
                return false;
            case 4:
                // Down records the raw start x and arms canHide; up and move then measure the
                // horizontal distance, but only while armed.
                if (motionEvent.getAction() == 0) {
                    ((StarCommentOverlayView) this.target).setStartX((int) motionEvent.getRawX());
                    ((StarCommentOverlayView) this.target).setCanHide(true);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 2) {
                    if (((StarCommentOverlayView) this.target).getCanHide()) {
                        ((StarCommentOverlayView) this.target).setEndX((int) motionEvent.getRawX());
                        // The threshold is 8 dp in pixels. At density 3 it is 24 px, so in a
                        // left-to-right layout a start at 300 and an end at 270 gives -30 and
                        // hides, while an end at 280 gives -20 and does not. Right-to-left layouts
                        // need a positive distance above 24.
                        int minDistance = ViewHider.dpToPx(8);
                        int distance = ((StarCommentOverlayView) this.target).getEndX() - ((StarCommentOverlayView) this.target).getStartX();
                        // A horizontal swipe towards the leading edge hides the overlay.
                        if (!DisplayUtils3.isRtl() ? distance < (-minDistance) : distance > minDistance) {
                            ((StarCommentOverlayView) this.target).setHideNum(((StarCommentOverlayView) this.target).getHideNum() + 1);
                            StarCommentOverlayView overlayView = (StarCommentOverlayView) this.target;
                            StarCommentItem2 item = overlayView.currentItem;
                            // The current comment id is remembered before the overlay hides, with
                            // an empty string when there is no item or no id.
                            overlayView.lastCommentId = item != null ? item.commentId : null;
                            if (overlayView.lastCommentId == null) {
                                overlayView.lastCommentId = "";
                            }
                            overlayView.bound = true;
                            overlayView.hideOverlay(true);
                            ((StarCommentOverlayView) this.target).setCanHide(false);
                            // canHide is cleared first, so later moves in the same gesture cannot
                            // hide again or raise hideNum a second time; a BLANK item then resets
                            // the remembered id to empty.
                            StarCommentOverlayView latestView = (StarCommentOverlayView) this.target;
                            StarCommentItem2 latestItem = latestView.currentItem;
                            if ((latestItem != null ? latestItem.status : null) == StarCommentStatus.BLANK) {
                                latestView.lastCommentId = "";
                            }
                        }
                    } else {
                        return true;
                    }
                }
                // Every path in this case returns true, so the overlay consumes every event it
                // receives.
                return true;
            case 5:
                // The secondary-button callback runs first, if one is set, and then the dialog is
                // dismissed and the touch consumed.
                OnboardingButtonClickListener listener = ((OpenDialogBoxUtil) this.target).clickListener;
                if (listener != null) {
                    listener.onSecondaryButtonClick();
                }
                ((OpenDialogBoxUtil) this.target).dismiss();
                return true;
            case 6:
                ((CoverViewState) this.target).battleActive.notifyTouch();
                // Every touch notifies battleActive and, when the timer exists, raises its touch
                // count by one.
                LiveChatTimer chatTimer = ((CoverViewState) this.target).hdrEnabled;
                if (chatTimer != null) {
                    AtomicLong atomicLong = chatTimer.touchCount;
                    atomicLong.set(atomicLong.get() + 1);
                }
                return true;
            case 7:
                if (motionEvent != null) {
                    Integer valueOf = Integer.valueOf(motionEvent.getAction());
                    if (valueOf != null) {
                        // Down is left alone; up or cancel fires a click on the click target view.
                        // The event is never consumed.
                        if (valueOf.intValue() == 0) {
                            return false;
                        } else if (valueOf.intValue() == 1 || valueOf.intValue() == 3) {
                            View clickTargetView = ((LiveReplayVideoPlayerDialogFragment) this.target).clickTargetView;
                            if (clickTargetView != null) {
                                clickTargetView.performClick();
                            }
                        }
                    }
                }
                return false;
            case 8:
                // Cases 8, 9, 12 and 13 hand the event and view to a helper on the target and
                // return its result unchanged.
                return ((LiveNewSpecialGiftWidget) this.target).pressHelper.handleTouch(motionEvent, view);
            case 9:
                return ((FastGiftButton) this.target).iconHolder.handleTouch(motionEvent, view);
            case 10:
                // The press animation is skipped while a send is in progress, but the press helper
                // still decides consumption.
                if (!((GiftItemViewHolder3) this.target).isSending) {
                    GiftItemViewHolder3.playPressAnimation(motionEvent, view);
                }
                return ((GiftItemViewHolder3) this.target).pressHelper.handleTouch(motionEvent, view);
            case 11:
                // Same as case 10 without the helper: the animation plays only when not sending,
                // and the event is never consumed.
                if (((GiftItemViewHolder3) this.target).isSending) {
                    return false;
                }
                GiftItemViewHolder3.playPressAnimation(motionEvent, view);
                return false;
            case 12:
                return ((BagItemViewHolder) this.target).pressHelper.handleTouch(motionEvent, view);
            case 13:
                return ((GiftPanelTouchController) this.target).handleTouch(motionEvent, view);
            default:
                return false;
        }
    }
}
