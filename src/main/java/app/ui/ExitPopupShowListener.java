/*
 * When the exit event popup dialog shows, moves the stored next show time forward by the
 * configured frequency window, logs the new time and sends a show event carrying enter_from from
 * the data channel. It writes the same preference as EventTimeHelper.recordDismiss, so a later
 * dismissal that reaches the degrade count replaces this time with one based on the degrade
 * duration.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveMixCardEventConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ExitPopupShowListener implements DialogInterface.OnShowListener {
    public final DataChannel dataChannel;

    public ExitPopupShowListener(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The frequency control duration is given in hours.
        double nextTime = System.currentTimeMillis() + LiveMixCardEventConfig.INSTANCE.getFrequencyControlDuration() * 3600000L;
        // Stored as epoch milliseconds in a double; a duration of 24 gives now plus 86,400,000.
        SettingsHolder9.nextShowTimePref.set(nextTime);
        Logger26.w("LiveBackToEventHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("on show, set nextTime: ").append(nextTime)));
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_takepage_exit_event_popup_show");
        createEvent.addCommonParams();
        createEvent.putValue(this.dataChannel.get(CameraStringProvider.class), "enter_from");
        createEvent.send();
    }
}
