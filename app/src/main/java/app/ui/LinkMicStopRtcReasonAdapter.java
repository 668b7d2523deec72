/*
 * Wire adapter for LinkMicStopRtcReason; its fromValue hands the decoded integer to
 * LinkMicStopRtcReason.fromValue and returns that result.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicStopRtcReasonAdapter extends EnumAdapter<LinkMicStopRtcReason> {
    public LinkMicStopRtcReasonAdapter() {
        super(LinkMicStopRtcReason.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicStopRtcReason fromValue(int i) {
        return LinkMicStopRtcReason.fromValue(i);
    }
}
