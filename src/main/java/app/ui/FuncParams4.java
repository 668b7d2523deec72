/*
 * Immutable Wire protobuf message holding a required LinkMicPermitParam2 at tag 1, an optional
 * JSON string at tag 2 and optional raw bytes at tag 3, plus any unknown fields kept from
 * decoding. FuncParamsAdapter4, held in ADAPTER, does the byte encoding and decoding.
 * FuncParamsBuilder4 collects the fields and refuses to build without param. newBuilder copies all
 * three fields and the unknown fields back into a builder, so a copy, modify and build round trip
 * keeps them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParams4 extends Message<FuncParams4, FuncParamsBuilder4> {
    public static final ProtoAdapter<FuncParams4> ADAPTER = new FuncParamsAdapter4();
    public static final ByteString DEFAULT_RSP_PB = ByteString.EMPTY;
    public static final long serialVersionUID = 0;
    /**
     * Required on the wire, and build() rejects a null value, but the constructors do no checks;
     * equals and hashCode call methods on param directly, so direct callers must pass a non-null
     * param.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPermitParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicPermitParam2 param;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String rsp_json;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 3)
    public final ByteString rsp_pb;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FuncParams4)) {
            return false;
        }
        FuncParams4 funcParams4 = (FuncParams4) obj;
        // param is compared with a direct equals call, while rsp_json and rsp_pb, which may be
        // null, go through ListUtils15.equalsNullable; unknown fields take part too, so messages
        // with equal known fields but different unrecognised bytes are unequal.
        if (unknownFields().equals(funcParams4.unknownFields()) && this.param.equals(funcParams4.param) && ListUtils15.equalsNullable(this.rsp_json, funcParams4.rsp_json) && ListUtils15.equalsNullable(this.rsp_pb, funcParams4.rsp_pb)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero in the cached hashCode field means not yet computed, so a result that is itself
        // zero is recomputed on every call. Example: unknown-fields hash 1, param hash 2 and both
        // optional fields null give (1*37+2)*37+0+0 = 1443.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.param.hashCode();
        String str = this.rsp_json;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode * 37) + i;
        ByteString byteString = this.rsp_pb;
        if (byteString != null) {
            i2 = byteString.hashCode();
        }
        int i4 = i3 + i2;
        this.hashCode = i4;
        return i4;
    }

    @Override
    public final FuncParamsBuilder4 newBuilder() {
        FuncParamsBuilder4 funcParamsBuilder4 = new FuncParamsBuilder4();
        funcParamsBuilder4.param = this.param;
        funcParamsBuilder4.rsp_json = this.rsp_json;
        funcParamsBuilder4.rsp_pb = this.rsp_pb;
        funcParamsBuilder4.addUnknownFields(unknownFields());
        return funcParamsBuilder4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", param=");
        sb.append(this.param);
        if (this.rsp_json != null) {
            sb.append(", rsp_json=");
            sb.append(this.rsp_json);
        }
        if (this.rsp_pb != null) {
            sb.append(", rsp_pb=");
            sb.append(this.rsp_pb);
        }
        // The buffer starts with ", param=", and replacing its first two characters swaps that
        // leading separator for the class label. So param P with rsp_json "a" and no rsp_pb
        // renders as the label followed by param=P, rsp_json=a}.
        sb.replace(0, 2, "FuncParamsX21429df7bc3d2fbe{");
        sb.append('}');
        return sb.toString();
    }

    public FuncParams4(LinkMicPermitParam2 linkMicPermitParam2, String str, ByteString byteString) {
        this(linkMicPermitParam2, str, byteString, ByteString.EMPTY);
    }

    public FuncParams4(LinkMicPermitParam2 linkMicPermitParam2, String str, ByteString byteString, ByteString byteString2) {
        super(ADAPTER, byteString2);
        this.param = linkMicPermitParam2;
        this.rsp_json = str;
        this.rsp_pb = byteString;
    }
}
