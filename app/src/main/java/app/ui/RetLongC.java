/*
 * Immutable Wire protobuf message with a required int64 ret at tag 1 and preserved unknown-field
 * bytes. The static ADAPTER, a RetLongCAdapter, serializes and parses it. newBuilder moves ret and
 * the unknown bytes into a RetLongCBuilder, whose build re-checks that ret is present. Equality
 * and the hash take both ret and the unknown bytes into account.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RetLongC extends Message<RetLongC, RetLongCBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<RetLongC> ADAPTER = new RetLongCAdapter();
    /**
     * build does not use this zero, so a message missing ret still fails to build.
     */
    public static final Long DEFAULT_RET = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long ret;

    public RetLongC(Long ret) {
        // Passes empty unknown fields, as for a message built in code.
        this(ret, ByteString.EMPTY);
    }

    public RetLongC(Long ret, ByteString string) {
        super(ADAPTER, string);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RetLongC)) return false;
        RetLongC other = (RetLongC) obj;
        return this.unknownFields().equals(other.unknownFields()) && this.ret.equals(other.ret);
    }

    @Override
    public int hashCode() {
        // The cached hash is stored in the inherited field; a value of 0 is treated as not yet
        // computed, so a true 0 is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            // Example: unknown-field hash 1 and ret 10 give 1*37 + 10 = 47.
            result = this.unknownFields().hashCode() * 37 + this.ret.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public RetLongCBuilder newBuilder() {
        RetLongCBuilder builder = new RetLongCBuilder();
        builder.ret = this.ret;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=");
        builder.append(this.ret);
        // Replaces the leading ", " with a fixed prefix, so ret 10 prints as the prefix followed
        // by ret=10}.
        builder.replace(0, 2, "FuncReturnX0c977dae9b1d0ea3{");
        builder.append('}');
        return builder.toString();
    }
}
