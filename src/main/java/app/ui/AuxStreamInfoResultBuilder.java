/*
 * Mutable holder that AuxStreamInfoResultAdapter and newBuilder fill. build turns it into an
 * AuxStreamInfoResult only when ret is set, and attaches the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuxStreamInfoResultBuilder extends Message.Builder<AuxStreamInfoResult, AuxStreamInfoResultBuilder> {
    public LinkMicRtcAuxStreamInfo ret;

    @Override
    public final AuxStreamInfoResult build() {
        LinkMicRtcAuxStreamInfo value = ret;
        if (value == null) {
            RequiredFieldCheck.missingRequiredFields(value, "ret");
            throw null;
        }
        return new AuxStreamInfoResult(ret, buildUnknownFields());
    }
}
