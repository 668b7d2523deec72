/*
 * Wire enum adapter for RtcLinkMicTypePb. Decoding goes through the enum's static fromValue, so
 * unknown numbers decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

import org.jetbrains.annotations.Nullable;

public final class RtcLinkMicTypeAdapter extends EnumAdapter<RtcLinkMicTypePb> {
    public RtcLinkMicTypeAdapter() {
        super(RtcLinkMicTypePb.class);
    }

    @Override
    @Nullable
    public final RtcLinkMicTypePb fromValue(int value) {
        return RtcLinkMicTypePb.fromValue(value);
    }
}
