/*
 * Show listener for the follow-guide dialog. When the dialog appears and the widget has a data
 * channel, it stamps the widget's show time and passes RemindFollowDialogVisibilityChannel with
 * Boolean.TRUE to the channel's nU.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideDialogWidget;
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel;

public final class FollowGuideShowListener implements DialogInterface.OnShowListener {
    public final FollowGuideDialogWidget widget;

    public FollowGuideShowListener(FollowGuideDialogWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Without a channel, neither the show time nor the visibility value is recorded.
        if (widget.dataChannel != null) {
            // The stamp uses uptimeMillis, which does not advance while the device is in deep
            // sleep.
            widget.shownAtMillis = SystemClock.uptimeMillis();
            widget.dataChannel.nU(RemindFollowDialogVisibilityChannel.class, Boolean.TRUE);
        }
    }
}
