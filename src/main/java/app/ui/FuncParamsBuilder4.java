/*
 * Mutable collector for FuncParams4 fields, filled by decoding and by newBuilder; build() requires
 * param and leaves rsp_json and rsp_pb optional.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncParamsBuilder4 extends Message.Builder<FuncParams4, FuncParamsBuilder4> {
    public LinkMicPermitParam2 param;
    public String rsp_json;
    public ByteString rsp_pb;

    @Override
    public final FuncParams4 build() {
        if (this.param != null) {
            return new FuncParams4(this.param, this.rsp_json, this.rsp_pb, buildUnknownFields());
        }
        // If reportMissingFields returns, throw null raises a NullPointerException, so build never
        // returns a message without param.
        ListUtils15.reportMissingFields(this.param, "param");
        throw null;
    }
}
