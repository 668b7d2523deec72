/*
 * Runs on every draw of the tree it is registered with. When the widget's nickname TextView is
 * visible and its last laid-out line is cut with an ellipsis, it sets nicknameEllipsized and posts
 * a runnable to that view.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class EllipsisDrawListener implements ViewTreeObserver.OnDrawListener {
    public final LiveRoomUserInfoWidget widget;

    public EllipsisDrawListener(LiveRoomUserInfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onDraw() {
        TextView nicknameView = this.widget.nicknameView;
        if (nicknameView == null) {
            return;
        }
        Layout layout = nicknameView.getLayout();
        // The layout is null before the first layout pass; 0 is View.VISIBLE.
        if (layout != null && this.widget.nicknameView.getVisibility() == 0) {
            int maxLine = layout.getLineCount();
            if (maxLine > 0) {
                if (layout.getEllipsisCount(maxLine - 1) > 0) {
                    this.widget.nicknameEllipsized = true;
                    // The follow-up runnable is posted to the nickname view instead of running
                    // inside the draw callback.
                    HandlerHook.viewPost(this.widget.nicknameView, new ARunnableS102S0100000_17(this, 224));
                }
            }
        }
    }
}
