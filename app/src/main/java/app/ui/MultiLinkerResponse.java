/*
 * Immutable Wire protobuf message that carries a single required int64 ret at tag 1, together with
 * any unrecognized fields as raw bytes. Its static ADAPTER, a MultiLinkerResponseAdapter, does the
 * byte conversion. newBuilder copies ret and the unknown bytes into a MultiLinkerResponseBuilder,
 * so an edited copy goes through the same required-field check in build. equals and hashCode
 * depend on both ret and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MultiLinkerResponse extends Message<MultiLinkerResponse, MultiLinkerResponseBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<MultiLinkerResponse> ADAPTER = new MultiLinkerResponseAdapter();
    /**
     * build does not apply this zero, so an absent ret is still an error.
     */
    public static final Long DEFAULT_RET = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long ret;

    public MultiLinkerResponse(Long ret) {
        // Delegates with empty unknown fields, the normal case when the message is created in
        // code.
        this(ret, ByteString.EMPTY);
    }

    public MultiLinkerResponse(Long ret, ByteString string) {
        super(ADAPTER, string);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MultiLinkerResponse)) return false;
        MultiLinkerResponse other = (MultiLinkerResponse) obj;
        return this.unknownFields().equals(other.unknownFields()) && this.ret.equals(other.ret);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed; a genuine 0 result is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Example: unknown-field hash 2 and ret 3 give 2*37 + 3 = 77.
            result = this.unknownFields().hashCode() * 37 + this.ret.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public MultiLinkerResponseBuilder newBuilder() {
        MultiLinkerResponseBuilder builder = new MultiLinkerResponseBuilder();
        builder.ret = this.ret;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=");
        builder.append(this.ret);
        // The first two characters, ", ", are overwritten by a fixed prefix, giving the prefix
        // followed by ret=3} for ret 3.
        builder.replace(0, 2, "FuncReturnX108035665aea287a{");
        builder.append('}');
        return builder.toString();
    }
}
