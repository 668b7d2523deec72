/*
 * Restarts the notify widget's timers whenever a panel moves. It cancels any pending reset and
 * hide tasks, then stores in the widget's state how far the first text line overflows the text
 * view. It then schedules the reset task after one second when the text overflows, or the hide
 * task after two seconds when it does not. Nothing happens once the widget view is no longer
 * valid.
 */
package app.ui;

import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class LayoutChangeHandler5 implements PanelMoveListener {
    public final LiveRoomNotifyWidget widget;

    public LayoutChangeHandler5(LiveRoomNotifyWidget liveRoomNotifyWidget) {
        this.widget = liveRoomNotifyWidget;
    }

    @Override
    public final void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        LiveRoomNotifyWidget liveRoomNotifyWidget = this.widget;
        int i = LiveRoomNotifyWidget.zeroValue;
        if (liveRoomNotifyWidget.isViewValid()) {
            // Both tasks are removed first, so repeated moves do not stack timers.
            HandlerHook.viewRemoveCallbacks(liveRoomNotifyWidget.handlerView, liveRoomNotifyWidget.resetTask);
            HandlerHook.viewRemoveCallbacks(liveRoomNotifyWidget.handlerView, liveRoomNotifyWidget.hideTask);
            if (liveRoomNotifyWidget.textView.getLayout() != null) {
                // Width by which the first text line overflows the visible text area.
                liveRoomNotifyWidget.state = ((int) liveRoomNotifyWidget.textView.getLayout().getLineWidth(0)) - ((liveRoomNotifyWidget.textView.getWidth() - liveRoomNotifyWidget.textView.getPaddingLeft()) - liveRoomNotifyWidget.textView.getPaddingRight());
            } else {
                // No layout yet counts as no overflow.
                liveRoomNotifyWidget.state = 0;
            }
            // Example: a 500 px line in a 400 px view with 20 px padding on each side gives 500 -
            // 360 = 140, which takes the reset path. A line that fits gives zero or less and takes
            // the hide path.
            if (liveRoomNotifyWidget.state > 0) {
                HandlerHook.viewPostDelay(liveRoomNotifyWidget.handlerView, liveRoomNotifyWidget.resetTask, 1000L);
            } else {
                HandlerHook.viewPostDelay(liveRoomNotifyWidget.handlerView, liveRoomNotifyWidget.hideTask, 2000L);
            }
        }
    }
}
