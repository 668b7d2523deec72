/*
 * Stops an auxiliary stream for a link-mic session when invoked as a no-argument callback. It
 * first tells the session's RTC dispatcher, if one is set, that the stream stopped, and then
 * leaves the linker's aux channel, but only when the linker reports muted.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveAuxRoomAction extends _0mlQ implements Function0<Unit> {
    public final String streamId;
    public final LinkMicSession session;

    public LeaveAuxRoomAction(LinkMicSession linkMicSession, String streamId) {
        super(0);
        this.session = linkMicSession;
        this.streamId = streamId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        LinkMicRtcDispatcher linkMicRtcDispatcher = this.session.rtcDispatcher;
        // The dispatcher may be null; the stop notice is then skipped, but the muted check and
        // channel leave below still run.
        if (linkMicRtcDispatcher != null) {
            linkMicRtcDispatcher.onAuxStreamStop(this.streamId);
        }
        if (this.session.linker.isMuted()) {
            Logger26.info("RustLinker", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("leaveRtcRoom token:").append("AuxStream")));
            this.session.linker.getAuxChannel().leave();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
