/*
 * Immutable Wire protobuf message carrying one required 64-bit integer, ret, under field tag 1,
 * plus the raw bytes of unrecognised fields. FuncReturnAdapter parses and writes it, and
 * FuncReturnBuilder is the step that rejects a missing ret before an instance exists; the
 * constructors accept null. Equality and the cached hash cover ret and the unknown-field bytes
 * together.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncReturn2 extends Message<FuncReturn2, FuncReturnBuilder> {
    public static final ProtoAdapter<FuncReturn2> ADAPTER = new FuncReturnAdapter();
    public static final Long DEFAULT_RET = 0L;
    public static final long serialVersionUID = 0;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long ret;

    public FuncReturn2(Long l) {
        this(l, ByteString.EMPTY);
    }

    public FuncReturn2(Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ret = l;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FuncReturn2)) {
            return false;
        }
        FuncReturn2 funcReturn2 = (FuncReturn2) obj;
        // ret is dereferenced, so this relies on the instance having been made with a non-null
        // value, as build ensures.
        return unknownFields().equals(funcReturn2.unknownFields()) && this.ret.equals(funcReturn2.ret);
    }

    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not computed; e.g. unknown-field
        // hash 1 and ret hash 4 give 1*37+4 = 41, which is stored for later calls.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + this.ret.hashCode()));
        this.hashCode = hashCode;
        return hashCode;
    }

    public FuncReturnBuilder newBuilder() {
        FuncReturnBuilder builder = new FuncReturnBuilder();
        builder.ret = this.ret;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The leading ", " is replaced below by the type prefix, so the result is prefix,
        // ret=value and a closing brace.
        sb.append(", ret=");
        sb.append(this.ret);
        StringBuilder replace = sb.replace(0, 2, "FuncReturnX9361ee6b5dcf4c40{");
        replace.append('}');
        return replace.toString();
    }
}
