/*
 * Touch listener that drives each view's own property animator, so one shared instance works for
 * any number of views. Other actions, such as moves, leave the scale unchanged.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 按压视觉反馈 touch listener：按下 scale→0.9，抬起或取消时恢复到 1.0。
 * <pre>
 *   scale: 100%   90%   100%
 *   &lt;-100ms-&gt;&lt;-100ms-&gt;
 * </pre>
 * 不消费任何事件（始终返回 false）。
 */
public final class PressScaleTouchListener3 implements View.OnTouchListener {
    public static final PressScaleTouchListener3 INSTANCE = new PressScaleTouchListener3();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate()
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(100L)
                        .start();
                break;
            // Starting a new scale animation replaces the running one on the same properties, so a
            // quick tap reverses from wherever the shrink had reached.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(100L)
                        .withEndAction(new ARunnableS90S0100000_5(v, 90))
                        .start();
                break;
        }
        // false：不消费事件，交给后续处理。
        return false;
    }
}
