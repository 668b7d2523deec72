/*
 * Touch interceptor for the bottom tab. It claims any event with more than one pointer and logs
 * it, so extra fingers are consumed while the tab is touched. Single-pointer events pass through.
 */
package app.ui;

import android.view.MotionEvent;

public final class LighteningBottomTabComponent implements TouchInterceptor7 {
    @Override
    public final boolean interceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() > 1) {
            String str = LogTag5.TAG;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("LighteningBottomTabComponent Intercept other touch event when touching the bottom tab: ");
            sb.append(motionEvent);
            ToolsLog.log(str, StringBuilderUtils.release(sb));
            return true;
        }
        return false;
    }
}
