/*
 * Immutable protobuf message holding one required boolean, ret, at field tag 1. ResultBodyBuilder
 * builds it after checking that ret is set, and ResultBodyAdapter, kept in ADAPTER, reads and
 * writes it on the wire. Unknown fields picked up during decoding are kept and count in equals,
 * hashCode and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ResultBody extends Message<ResultBody, ResultBodyBuilder> {
    public static final ProtoAdapter<ResultBody> ADAPTER = new ResultBodyAdapter();
    /**
     * Declared default of false; neither build nor decode fills it in, so an absent ret still
     * fails build.
     */
    public static final Boolean DEFAULT_RET = Boolean.FALSE;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean ret;

    public ResultBody(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public ResultBody(Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ret = bool;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultBody)) {
            return false;
        }
        ResultBody resultBody = (ResultBody) obj;
        // ret is unboxed through equals directly, so it relies on the non-null value that build()
        // enforces.
        return unknownFields().equals(resultBody.unknownFields()) && this.ret.equals(resultBody.ret);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the result is U*37 plus one
        // of those numbers.
        int hashCode = (unknownFields().hashCode() * 37) + this.ret.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ResultBodyBuilder newBuilder() {
        ResultBodyBuilder resultBodyBuilder = new ResultBodyBuilder();
        resultBodyBuilder.ret = this.ret;
        resultBodyBuilder.addUnknownFields(unknownFields());
        return resultBodyBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", ret=");
        sb.append(this.ret);
        // A true ret prints as the prefix followed by ret=true}, because the leading ", " is
        // replaced.
        return sb.replace(0, 2, "FuncReturnX3dc8b8542df1cbb1{").append('}').toString();
    }
}
