/*
 * Wraps another touch listener so that, when a touch ends by lifting or cancelling, the
 * controller's mask view is hidden and made unclickable and its gesture animation stops; every
 * event is then forwarded to the wrapped listener.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class CancelTouchListener implements View.OnTouchListener {

    public final CompanionGuideController sheet;
    public final View.OnTouchListener touchListener;

    public CancelTouchListener(CompanionGuideController sheet, View.OnTouchListener touchListener) {
        this.sheet = sheet;
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 抬起或取消时隐藏遮罩并停止动画
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            ViewUtils5.setViewVisibility(View.GONE, sheet.maskView);
            sheet.maskView.setClickable(false);
            sheet.gestureLottieView.cancelAnimation();
        }
        touchListener.onTouch(v, event);
        // Always consumes the event, whatever the wrapped listener returned.
        return true;
    }
}
