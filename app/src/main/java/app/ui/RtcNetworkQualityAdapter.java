/*
 * Lets Wire decode RtcNetworkQuality: EnumAdapter reads the integer value and this override
 * resolves it via RtcNetworkQuality.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class RtcNetworkQualityAdapter extends EnumAdapter<RtcNetworkQuality> {
    public RtcNetworkQualityAdapter() {
        super(RtcNetworkQuality.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final RtcNetworkQuality fromValue(int i) {
        return RtcNetworkQuality.fromValue(i);
    }
}
