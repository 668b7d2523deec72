/*
 * Immutable Wire message with one repeated field, tag 1, that holds LinkMicLinkUser2 entries, plus
 * any unknown fields kept from decoding. FuncReturnAdapter2, held in ADAPTER, converts the message
 * to and from bytes. FuncReturnBuilder2 creates instances, and newBuilder copies an instance back
 * into a builder so that a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class FuncReturn3 extends Message<FuncReturn3, FuncReturnBuilder2> {
    /**
     * Tag 1, repeated: every element goes on the wire as its own tag-1 record, and the list is
     * fixed once the constructor has set it.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<LinkMicLinkUser2> ret;
    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncReturn3> ADAPTER = new FuncReturnAdapter2();

    public FuncReturn3(List<LinkMicLinkUser2> ret) {
        this(ret, ByteString.EMPTY);
    }

    public FuncReturn3(List<LinkMicLinkUser2> ret, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = Internal.immutableCopyOf("ret", ret);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FuncReturn3)) {
            return false;
        } else {
            FuncReturn3 o = (FuncReturn3)other;
            // Unknown fields count toward equality, so two messages with the same list but
            // different unread data are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.ret.equals(o.ret);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // A cached value of zero means the hash has not been computed yet. With an unknown-field
        // hash of 2 and a list hash of 5, the result is 2*37+5 = 79.
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + this.ret.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public FuncReturnBuilder2 newBuilder() {
        FuncReturnBuilder2 builder = new FuncReturnBuilder2();
        builder.ret = Internal.copyOf("ret", this.ret);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.ret.isEmpty()) {
            builder.append(", ret=");
            builder.append(this.ret);
        }

        // Replaces the leading ", " with the prefix. With an empty list the buffer is empty, so
        // the result is just the prefix followed by }.
        builder.replace(0, 2, "FuncReturnX65cbee6adb0ec7a1{");
        return builder.append('}').toString();
    }

}
