/*
 * Holds shared state for a fan-club guide: a delay read from configuration, event-reporting flags,
 * and a main-looper handler whose queued work is cleared on release. clear() starts the guide
 * animation at most once, through showGuideAnim, which subclasses override because the base
 * version throws. Two reporting methods pass the current joined flag and delayTime to an anchor
 * reporter or a viewer reporter, chosen by the channel.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.level.FansClubConfig;
import com.bytedance.android.livesdk.livesetting.level.FansClubSettings;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public class FansClubGuide implements FollowAnimView {
    public long delayTime;
    public String animMode;
    public boolean joined;
    public FansClubState2 state;
    public boolean pendingFlag;
    public long lastTime;
    public final BPEAHandler handler;
    public boolean started;
    public boolean guideShowing;
    public FansClubChannelData channelData;
    public boolean sentOnce;
    public final long animDelayMs;

    public FansClubGuide() {
        long j;
        // The handler is bound to the main looper, so work posted to it runs on the UI thread.
        this.handler = new BPEAHandler(Looper.getMainLooper());
        FansClubConfig fansClubConfig = FansClubSettings.INSTANCE.getFansClubConfig();
        // Falls back to 4000 ms when the config or its dynamic section is missing.
        if (fansClubConfig != null && fansClubConfig.fansClubDynamicConfig != null) {
            j = fansClubConfig.fansClubDynamicConfig.playGuideAnimDelayTime;
        } else {
            j = 4000L;
        }
        this.animDelayMs = j;
        this.animMode = "normal";
    }

    /**
     * z2 is also forwarded to the reporter. A forced call never sets sentOnce, so a forced call
     * made first does not block a later unforced one.
     */
    public final void sendFansEventOnce(DataChannel dataChannel, boolean z, boolean z2, boolean z3, String str, FansClubText fansClubText, boolean z4, FansClubAnimType fansClubAnimType, Long l, boolean z5, String str2, boolean z6, Map map) {
        // Unless forced, the event is reported only once.
        if (!z2) {
            if (this.sentOnce) {
                return;
            }
            this.sentOnce = true;
        }
        if (ViewUtils.isAnchor(dataChannel)) {
            // A null FansClubText is reported as null text.
            FansClubEventReporter.reportAnchorEntranceEvent(dataChannel, this.joined, z, z3, str, this.delayTime, fansClubText != null ? fansClubText.text : null, z4, fansClubAnimType, l, z2, str2, map);
            return;
        }
        FansClubEventReporter.reportFansClubEntrance(dataChannel, this.joined, z, z3, str, this.delayTime, fansClubText != null ? fansClubText.text : null, z4, fansClubAnimType, l, z2, z5, z6, str2, map);
    }

    @Override
    public boolean isShowing() {
        // The base implementation always reports that the guide is not showing.
        return false;
    }

    @Override
    public void onRelease() {
        this.channelData = null;
        this.guideShowing = false;
        BPEAHandler bPEAHandler = this.handler;
        if (bPEAHandler != null) {
            // Passing null removes every pending callback and message on this handler, so nothing
            // queued runs after release.
            bPEAHandler.removeCallbacksAndMessages(null);
        }
    }

    // Implemented by subclasses.
    public void showGuideAnim() {
        // The base body throws a NullPointerException, so any subclass that is used must override
        // this method.
        throw null;
    }

    @Override
    public final void clear() {
        // The old flag is read before it is set, so only the first call reaches showGuideAnim.
        // onRelease does not reset started.
        boolean z = this.started;
        this.started = true;
        if (!z) {
            showGuideAnim();
        }
    }

    /**
     * Has no once-only guard, and always passes false for the forced flag. The viewer path also
     * gets false for its extra trailing flag.
     */
    public final void sendFansEvent(DataChannel dataChannel, boolean z, boolean z2, String str, FansClubText fansClubText, boolean z3, FansClubAnimType fansClubAnimType, Long l, boolean z4, String str2, Map map) {
        if (ViewUtils.isAnchor(dataChannel)) {
            FansClubEventReporter.reportAnchorEntranceEvent(dataChannel, this.joined, z, z2, str, this.delayTime, fansClubText != null ? fansClubText.text : null, z3, fansClubAnimType, l, false, str2, map);
            return;
        }
        FansClubEventReporter.reportFansClubEntrance(dataChannel, this.joined, z, z2, str, this.delayTime, fansClubText != null ? fansClubText.text : null, z3, fansClubAnimType, l, false, z4, false, str2, map);
    }
}
