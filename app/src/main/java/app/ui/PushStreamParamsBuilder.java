/*
 * Mutable holder for PushStreamParams fields. build creates the immutable message only once token,
 * pushData and mixStream are all non-null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PushStreamParamsBuilder extends Message.Builder<PushStreamParams, PushStreamParamsBuilder> {
    public String token;
    public Boolean pushData;
    public Boolean mixStream;

    public PushStreamParamsBuilder() {
    }

    public PushStreamParams build() {
        String value = this.token;
        if (value != null && this.pushData != null && this.mixStream != null) {
            return new PushStreamParams(this.token, this.pushData, this.mixStream, super.buildUnknownFields());
        } else {
            // Reports missing fields by their wire names. For example, if token is set and
            // pushData is null, the IllegalStateException names push_data.
            Internal.missingRequiredFields(value, "token", this.pushData, "push_data", this.mixStream, "mix_stream");
            throw null;
        }
    }
}
