/*
 * Wire EnumAdapter for RtcOfflineReason that decodes through fromValue, so unknown numbers decode
 * to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class RtcOfflineReasonAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return RtcOfflineReason.fromValue(i);
    }

    public RtcOfflineReasonAdapter() {
        super(RtcOfflineReason.class);
    }
}
