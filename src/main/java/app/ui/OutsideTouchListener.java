/*
 * Handles touches for a tooltip popup. An outside touch dismisses the popup with a reason code
 * that depends on whether it hit the anchor view. Any other event is passed to the global pre-show
 * listener, if one is set.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final BaseIconSpec tooltip;
    public final int[] location;
    public final PopupWindowHolder2 popup;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseIconSpec tooltip = this.tooltip;
        int[] loc = this.location;
        PopupWindowHolder2 popup = this.popup;

        boolean consumed = false;
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        int action = event.getAction();

        // Outside events are consumed even when neither dismiss flag is set.
        if (action == MotionEvent.ACTION_OUTSIDE) {
            // This compares raw screen coordinates with the stored anchor location plus the view's
            // current size, and the edges count as inside. For example, location (100, 200) with a
            // 50×40 view covers x 100–150 and y 200–240. If dismissOnInsideTouch is off, a hit on
            // the anchor is treated as an outside touch.
            boolean in_target = tooltip.dismissOnInsideTouch &&
                    rawX >= (float) loc[0] && rawX <= (float) (loc[0] + tooltip.targetView.getWidth()) &&
                    rawY >= (float) loc[1] && rawY <= (float) (loc[1] + tooltip.targetView.getHeight());

            if (in_target) {
                popup.dismissReason = 6;
                popup.dismiss();
            } else if (tooltip.dismissOnOutsideTouch) {
                popup.dismissReason = 3;
                popup.dismiss();
            }
            consumed = true;
        } else {
            TooltipPreShowListener il = TooltipDisplay.preShowListener;
            if (il != null) {
                il.onPreShow(tooltip);
                return false;
            }
        }
        return consumed;
    }

    public OutsideTouchListener(BaseIconSpec spec, PopupWindowHolder2 wrapper, int[] anchorLocation) {
        tooltip = spec;
        location = anchorLocation;
        popup = wrapper;
    }
}
