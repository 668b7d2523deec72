/*
 * Immutable protobuf message with one optional field, ret, holding a LinkMicStateModel2 at tag 1.
 * ReturnValueBuilder creates and copies it, and ReturnValueAdapter, stored in ADAPTER and handed
 * to the superclass, handles its wire form. Because ret may be null, equality, hashing and
 * toString each handle a missing value instead of dereferencing it, and unknown fields are kept
 * and compared as in the other message types.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicStateBody extends Message<LinkMicStateBody, ReturnValueBuilder> {
    public static final ProtoAdapter<LinkMicStateBody> ADAPTER = new ReturnValueAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicStateModel#ADAPTER", tag = 1)
    public final LinkMicStateModel2 ret;

    /**
     * ret may be null here, which represents an absent field.
     */
    public LinkMicStateBody(LinkMicStateModel2 linkMicStateModel2) {
        this(linkMicStateModel2, ByteString.EMPTY);
    }

    public LinkMicStateBody(LinkMicStateModel2 linkMicStateModel2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ret = linkMicStateModel2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicStateBody)) {
            return false;
        }
        LinkMicStateBody linkMicStateBody = (LinkMicStateBody) obj;
        // Uses a null-safe comparison, so two messages without ret and with equal unknown fields
        // are equal.
        return unknownFields().equals(linkMicStateBody.unknownFields()) && EmptyListHolder.nullSafeEquals(this.ret, linkMicStateBody.ret);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // An absent ret adds 0, so the result is then just the unknown-field hash times 37.
        int hashCode = (unknownFields().hashCode() * 37) + (this.ret != null ? this.ret.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ReturnValueBuilder newBuilder() {
        ReturnValueBuilder returnValueBuilder = new ReturnValueBuilder();
        returnValueBuilder.ret = this.ret;
        returnValueBuilder.addUnknownFields(unknownFields());
        return returnValueBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // ret is printed only when it is present.
        if (this.ret != null) {
            sb.append(", ret=");
            sb.append(this.ret);
        }
        // With ret absent the buffer is empty, and replace(0, 2, ...) clamps the end to the
        // length, so the result is just the prefix followed by }.
        return sb.replace(0, 2, "FuncReturnX2205d49b4c6f44e3{").append('}').toString();
    }
}
