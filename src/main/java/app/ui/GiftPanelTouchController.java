/*
 * Turns a view's touch stream into single-click, long-press-finish and cancel outcomes. A down
 * event resets the gesture and starts a periodic main-thread timer whose consumer receives this
 * controller and the interval. Move and up events then branch on pressStartTime against 500, a
 * value this class resets but never advances. Once an outcome fires, consumed is set so the rest
 * of the gesture is ignored until the next down.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.gift.LiveComboLongPressTimeGap;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPanelTouchController {
    public Disposable pressTimer;
    public final Function0<Unit> onSingleClick;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onLongClickFinish;
    public boolean pressed;
    /**
     * Starts true so moves and ups that arrive before any down are ignored.
     */
    public boolean consumed;
    /**
     * Reset to 0 on each down; compared against 500 to tell a single click from a long press.
     */
    public long pressStartTime;

    public GiftPanelTouchController(Function0<Unit> singleClick, Function0<Unit> longClick, Function0<Unit> cancel, Function0<Unit> longClickFinish) {
        onSingleClick = singleClick;
        onLongClick = longClick;
        onCancel = cancel;
        onLongClickFinish = longClickFinish;
        consumed = true;
    }

    /**
     * Clears pressed and disposes the stored timer if there is one; consumed is left unchanged.
     */
    public final void cancel() {
        pressed = false;
        Disposable d = pressTimer;
        if (d != null) {
            d.dispose();
        }
        Logger26.debug("GiftPanelTouchController", "cancel ");
    }

    public final boolean onTouch(MotionEvent event, View view) {
        // A missing view ends the gesture without invoking any callback.
        if (view == null) {
            cancel();
            return false;
        }
        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
        if (event.getAction() == 0) {
            pressStartTime = 0L;
            consumed = false;
            int interval = LiveComboLongPressTimeGap.INSTANCE.getValue();
            // Periodic timer on the main thread that drives long-press handling.
            Observable4.interval((long) interval, (long) interval,
                    TimeUnit.MILLISECONDS)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new LongPressTimerConsumer(this, interval));
            return true;
        }
        if (consumed) {
            return false;
        }
        // Moves matter only once a long press has begun; leaving the view bounds, for example x =
        // -1 or y greater than the height, finishes it early.
        if (event.getAction() == 2 && pressStartTime >= 500L) {
            float x = event.getX();
            float y = event.getY();
            if (x < 0.0f || x > view.getWidth() || y < 0.0f || y > view.getHeight()) {
                consumed = true;
                onLongClickFinish.invoke();
                cancel();
                Logger26.debug("GiftPanelTouchController", "longClickFinishAction: ");
                return true;
            }
        }
        if (event.getAction() == 1) {
            // For example, a release at pressStartTime 300 is a single click, while at 600 it
            // finishes the long press.
            if (pressStartTime < 500L) {
                consumed = true;
                onSingleClick.invoke();
                cancel();
                Logger26.debug("GiftPanelTouchController", "singleClick: ");
                return true;
            }
            consumed = true;
            onLongClickFinish.invoke();
            cancel();
            Logger26.debug("GiftPanelTouchController", "longClickFinishAction: ");
            return true;
        }
        // A cancel stops the timer but leaves consumed false, and no callback is invoked.
        if (event.getAction() == 3) {
            cancel();
        }
        return false;
    }
}
