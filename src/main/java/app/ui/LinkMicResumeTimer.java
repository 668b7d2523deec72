/*
 * Timer for a link-mic resume attempt in one scene. startCountDown starts a 30000 ms timer,
 * composed with IoMainSchedulerTransformer, that delivers to a SwitchingConsumer3 built with this
 * timer. cancel stops the timer and reports success. reportResult logs and sends a
 * livesdk_linkmic_anchor_resume_state event carrying room id, scene, state and delay. The fields
 * countDown and startTimeMillis are shared by start, cancel and the report.
 */
package app.ui;

import Y.SwitchingConsumer3;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicResumeTimer {
    public final int sceneType;
    public final DataChannel dataChannel;
    public final Function0<Unit> callback;
    /**
     * Kept so that a new start or a cancel can dispose the pending timer; it is null before the
     * first start and after cancel.
     */
    public Disposable countDown;
    /**
     * Set by startCountDown, and cancel subtracts it from the current time to get the reported
     * delay. If no countdown ever started it is still 0, so the delay equals the current epoch
     * time.
     */
    public long startTimeMillis;

    public LinkMicResumeTimer(int i, DataChannel dataChannel, Function0<Unit> function0) {
        this.sceneType = i;
        this.dataChannel = dataChannel;
        this.callback = function0;
    }

    public final void cancel() {
        Logger20.info("linkmic_anchor_resume", "cancelCountDown");
        Logger20.info("linkmic_anchor_resume", "cancel");
        Disposable disposable = this.countDown;
        if (disposable != null) {
            disposable.dispose();
        }
        this.countDown = null;
        // Mask 4 leaves the measured delay and empties the reason, and true reports the state as
        // success. For example, a cancel 12000 ms after start reports delay 12000.
        reportResult(this, true, System.currentTimeMillis() - startTimeMillis, null, 4);
    }

    public final void startCountDown() {
        Logger20.info("linkmic_anchor_resume", "startCountDown");
        Disposable disposable = this.countDown;
        // Disposing any earlier timer first keeps at most one countdown pending for each instance.
        if (disposable != null) {
            disposable.dispose();
        }
        startTimeMillis = System.currentTimeMillis();
        this.countDown = (Disposable) Observable4.timer(30000L, TimeUnit.MILLISECONDS).compose(new IoMainSchedulerTransformer<>()).subscribe(new SwitchingConsumer3(this, 71));
    }

    // Bit 2 of the mask selects the default delay, bit 4 an empty reason.
    public static void reportResult(LinkMicResumeTimer linkMicResumeTimer, boolean z, long j, String str, int i) {
        // Example: mask 6 replaces both values, giving delay 30000 and reason "", while mask 4
        // keeps the caller's delay.
        if ((i & 2) != 0) {
            j = 30000;
        }
        if ((i & 4) != 0) {
            str = "";
        }
        Logger20.info("linkmic_anchor_resume", StringBuilderPool.release(StringBuilderPool.obtain().append("report success:").append(z).append(" delay:").append(j).append(" reason:").append(str)));
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_linkmic_anchor_resume_state");
        createEvent.setChannelGlobals();
        HashMap linkedHashMap = new LinkedHashMap();
        // The room id falls back to 0 when there is no data channel or when cd0 returns null for
        // RoomIdKey.
        long j2 = 0;
        DataChannel dataChannel = linkMicResumeTimer.dataChannel;
        if (dataChannel != null) {
            Long l2 = (Long) dataChannel.cd0(RoomIdKey.class);
            if (l2 != null) {
                j2 = l2.longValue();
            } else {
                j2 = 0;
            }
        }
        linkedHashMap.put("room_id", String.valueOf(j2));
        // Scene type 2 maps to multi_host, 4 maps to multi_guest, and any other value maps to the
        // fallback label.
        linkedHashMap.put("scene", linkMicResumeTimer.sceneType == 2 ? "multi_host" : linkMicResumeTimer.sceneType == 4 ? "multi_guest" : "unkown");
        // On failure the state field carries the reason text instead of a status word.
        linkedHashMap.put("state", z ? "success" : str);
        linkedHashMap.put("delay", String.valueOf(j));
        createEvent.putAllParams(linkedHashMap);
        createEvent.send();
    }
}
