/*
 * Holds guide-trigger state: a main-looper handler, a data channel, a trigger name and a flag. It
 * logs a trigger-show event with status, scene, type and error message.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuideTriggerStrategy {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public DataChannel dataChannel;
    public String triggerName;
    public boolean triggered;

    public final void reportTriggerShow(int status, String bizScene, String bizType, String errorMsg) {
        // The field is read once into a local; with no assigned data channel nothing is logged,
        // because setDataChannelLogs needs the channel.
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            LogEvent createEvent = EventLogger.createEvent("live_fan_club_guide_client_trigger_show");
            createEvent.setDataChannelLogs(dataChannel);
            createEvent.putValue(bizType, "biz_type");
            createEvent.putValue(bizScene, "biz_scene");
            createEvent.putValue(status, "status");
            createEvent.putValue(errorMsg, "error_msg");
            createEvent.send();
        }
    }
}
