/*
 * Decodes SdkLinkRtcEvent for Wire: the base class reads the integer and fromValue resolves it
 * through SdkLinkRtcEvent.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class SdkLinkRtcEventAdapter extends EnumAdapter<SdkLinkRtcEvent> {
    public SdkLinkRtcEventAdapter() {
        super(SdkLinkRtcEvent.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final SdkLinkRtcEvent fromValue(int i) {
        return SdkLinkRtcEvent.fromValue(i);
    }
}
