/*
 * Touch handler for the quick-comment button that combines three behaviors. First, an optional
 * down action runs behind feature flags. Second, a delayed long-press task suppresses the click
 * when the finger is released. Third, moves and releases are routed to the long-press emoji dialog
 * while it is showing. The listener shares longPressTriggered with QuickCommentLongPressTask,
 * which sets it once the delay elapses. The event counts as consumed when either the long-press
 * branch or the dialog branch handled it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.comment.experiment.CommentButtonConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickCommentTouchListener implements View.OnTouchListener {
    public final QuickCommentLongPressTask longPressTask;
    public final Function0<Unit> onDownAction;
    public final Function0<Unit> onReleaseAction;
    /**
     * Reset on every ACTION_DOWN in the long-press branch and set by the posted task. It is read
     * on ACTION_UP to decide whether the release counts as a click.
     */
    public boolean longPressTriggered;

    public QuickCommentTouchListener(QuickCommentPressAction onDownAction, QuickCommentClickAction onReleaseAction, QuickCommentLongPressAction longPressAction) {
        this.onDownAction = onDownAction;
        this.onReleaseAction = onReleaseAction;
        this.longPressTask = new QuickCommentLongPressTask(this, longPressAction);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Each return path below calls MethodIDManager.LJ() when this returned true, so the two
        // calls stay paired.
        boolean _trace = MethodIDManager.LJI(72004);
        boolean consumed = false;

        // A null view or a null event is never consumed.
        if (view == null) {
            if (_trace) {
                MethodIDManager.LJ();
            }
            return false;
        }
        if (event == null) {
            if (_trace) {
                MethodIDManager.LJ();
            }
            return false;
        }

        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("onTouch  ").append(event)
                .append(" parent= ").append(view.getParent()));
        // The down action fires if any one of three switches holds. These are: the first flag
        // equals 1; the second flag has bit 2 set (3 passes, 4 does not); or
        // QuickPanelTouchSetting is enabled.
        boolean hasFlag = ((Number) TouchFlagOne.flagLazy.getValue()).intValue() == 1;
        if (hasFlag || (((Number) TouchFlagTwo.flagLazy.getValue()).intValue() & 2) > 0 || QuickPanelTouchSetting.isEnabled()) {
            Function0<Unit> downAction = this.onDownAction;
            if (downAction != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                downAction.invoke();
            }
        }

        // Long press on the comment button: a release before the delay runs the click action
        boolean longPressHandled = false;
        if (CommentLongPressHolder.isEnabled()) {
            Function0<Unit> release = this.onReleaseAction;
            boolean _trace2 = MethodIDManager.LJI(71764);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Clearing the flag before posting means a release only counts as a long press
                    // if this press's own task has run.
                    this.longPressTriggered = false;
                    // The delay comes from CommentButtonConfig's long-press time. The task is
                    // posted on the view, so the same view can remove it on release or cancel.
                    HandlerHook.viewPostDelay(view, this.longPressTask, ((CommentButtonConfig) CommentConfigs.buttonConfigLazy.getValue()).getLongPressTime());
                    if (_trace2) {
                        MethodIDManager.LJ();
                    }
                    longPressHandled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The pending task is removed first. A release before the delay therefore
                    // leaves longPressTriggered false and the click runs, while a release after
                    // the delay finds it already set and skips the click.
                    HandlerHook.viewRemoveCallbacks(view, this.longPressTask);
                    if (!this.longPressTriggered && release != null) {
                        release.invoke();
                    }
                    if (_trace2) {
                        MethodIDManager.LJ();
                    }
                    longPressHandled = true;
                    break;
                // Moves are consumed but leave the pending task in place, so a drag still turns
                // into a long press.
                case MotionEvent.ACTION_MOVE:
                    if (_trace2) {
                        MethodIDManager.LJ();
                    }
                    longPressHandled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    HandlerHook.viewRemoveCallbacks(view, this.longPressTask);
                    if (_trace2) {
                        MethodIDManager.LJ();
                    }
                    longPressHandled = true;
                    break;
                // Other actions are matched against getAction(), so pointer events with index bits
                // land here and this branch does not consume them.
                default:
                    if (_trace2) {
                        MethodIDManager.LJ();
                    }
                    break;
            }
        }

        // While the emoji dialog is showing, it takes over the touch stream
        boolean dialogHandled = false;
        LongPressEmojiDialog dialog = QuickPanelHolder.dialog;
        // The dialog takes the touch stream unless both the share legal check and the speed
        // eligibility of the dialog's aweme pass.
        if (dialog != null && dialog.isShowing()
                && !(ShareLegalChecker.isLegal() && PlaybackSpeedManager.isSpeedEligible(dialog.aweme))) {
            // Stops ancestor views from intercepting the rest of the gesture while the finger
            // moves over the emojis.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // This branch switches on the masked action, unlike the long-press branch, so pointer
            // index bits do not affect matching. Down events are not consumed here.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    // Hit-tests the current finger position against the dialog's emojis on every
                    // move.
                    dialog.findHitIndex(dialog.emojis, x, y);
                    dialogHandled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Release and cancel both commit whatever selection is current at that moment.
                    dialog.commitSelection();
                    dialogHandled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dialog.commitSelection();
                    dialogHandled = true;
                    break;
            }
        }

        if (longPressHandled || dialogHandled) {
            consumed = true;
        }
        if (_trace) {
            MethodIDManager.LJ();
        }
        return consumed;
    }
}
