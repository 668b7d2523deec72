/*
 * Routes View touch events to one of six behaviors chosen by the int type set at construction,
 * each working on the Object target cast to the class that handler expects. onTouch dispatches to
 * the static handler, which gets this listener, the view and the event. Only forwardToViewPager
 * can report an event as consumed; every other handler returns false, so the view's own touch
 * handling still runs.
 */
package Y;

import X.CopyrightLogTag;
import X.Popup2;
import X.ShuffleAnimationController;
import X.StringBuilderUtils;
import X.TemplatePanelView;
import X.ToggleController;
import X.ToolsLog;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene;

public class PreviewTouchListener implements View.OnTouchListener {
    /**
     * Object the selected handler casts; a class that does not match type throws
     * ClassCastException on the first touch.
     */
    public Object target;
    public final int type;

    public PreviewTouchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public static final boolean forwardToViewPager(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        // Hands the event, unchanged and with coordinates still relative to the listened view, to
        // the pager, and consumes exactly when the pager does.
        return ((TemplatePanelView) previewTouchListener.target).viewPager.dispatchTouchEvent(motionEvent);
    }

    public static final boolean dismissPopupOnTouch(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        // Dismisses on any action when a popup is set; a null popup is skipped.
        Popup2 popup = ((ToggleController) previewTouchListener.target).popup;
        if (popup != null) {
            popup.dismiss();
        }
        return false;
    }

    public static final boolean dismissPopupWindowOnTouch(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        // dismiss runs only while the window is showing; both paths return false.
        if (((PopupWindow) previewTouchListener.target).isShowing()) {
            ((PopupWindow) previewTouchListener.target).dismiss();
            return false;
        }
        return false;
    }

    public static final boolean refreshPlayerOnTouchUp(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            PreviewVideoScene previewVideoScene = (PreviewVideoScene) previewTouchListener.target;
            // The flag is cleared before refreshPlayer, so one pending request yields one refresh
            // on finger up, and later ups do nothing until needRefresh is set again.
            if (previewVideoScene.needRefresh) {
                previewVideoScene.needRefresh = false;
                previewVideoScene.refreshPlayer();
                return false;
            }
        }
        return false;
    }

    public static final boolean onFirstFingerDown(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        // A null event yields null here and takes the early return, as does any masked action
        // other than down.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked()) : null;
        if (valueOf == null || valueOf.intValue() != 0) {
            return false;
        }
        ShuffleAnimationController controller = (ShuffleAnimationController) previewTouchListener.target;
        CopyrightLogTag copyrightLogTag = CopyrightLogTag.instance;
        StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("onFirstFingerDown curStage: ").append(controller.stage));
        boolean debugEnabled = ToolsLog.debugEnabled;
        int stage = controller.stage;
        // In stage 0 the pending showRunnable is removed before being handed again to postDelayed
        // with 2000 ms, so each first finger down restarts the wait; while paused it is only
        // cancelled.
        if (stage == 0) {
            controller.handler.removeCallbacks(controller.showRunnable);
            if (!controller.pauseState) {
                ViewUtils5.postDelayed(2000L, controller.handler, controller.showRunnable);
            }
            return false;
        }
        if (stage == 1) {
            // In stage 1 the timeout and hide callbacks are cancelled; if the shake animator is
            // still running, a ShuffleAnimatorListener built with 2 is attached to it rather than
            // acting now. Any other stage does nothing.
            controller.handler.removeCallbacks(controller.timeoutRunnable);
            controller.handler.removeCallbacks(controller.hideRunnable);
            ValueAnimator valueAnimator = controller.shakeAnimator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                ValueAnimator valueAnimator2 = controller.shakeAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.addListener(new ShuffleAnimatorListener(controller, 2));
                }
            }
        }
        return false;
    }

    public static final boolean ignoreTouch(PreviewTouchListener previewTouchListener, View view, MotionEvent motionEvent) {
        // Never consumes, so the view handles every touch as if no listener were set.
        return false;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Values 0 to 5 have handlers; any other type returns false.
        switch (this.type) {
            case 0:
                return forwardToViewPager(this, view, motionEvent);
            case 1:
                return dismissPopupOnTouch(this, view, motionEvent);
            case 2:
                return dismissPopupWindowOnTouch(this, view, motionEvent);
            case 3:
                return refreshPlayerOnTouchUp(this, view, motionEvent);
            case 4:
                return onFirstFingerDown(this, view, motionEvent);
            case 5:
                return ignoreTouch(this, view, motionEvent);
            default:
                return false;
        }
    }
}
