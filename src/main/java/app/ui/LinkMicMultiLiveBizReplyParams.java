/*
 * Holds an immutable protobuf message with two required signed 64-bit values, link_type at tag 1
 * and is_turn_off_invitation at tag 2, plus unknown bytes kept from decoding.
 * LinkMicMultiLiveBizReplyParamsAdapter encodes and decodes it, and
 * LinkMicMultiLiveBizReplyParamsBuilder checks the values and assembles it. newBuilder goes the
 * other way for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizReplyParams extends Message<LinkMicMultiLiveBizReplyParams, LinkMicMultiLiveBizReplyParamsBuilder> {

    public static final ProtoAdapter<LinkMicMultiLiveBizReplyParams> ADAPTER;

    public static final Long DEFAULT_IS_TURN_OFF_INVITATION;

    public static final Long DEFAULT_LINK_TYPE;

    public static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long link_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long is_turn_off_invitation;

    static {
        final ProtoAdapter<LinkMicMultiLiveBizReplyParams> protoAdapter = new LinkMicMultiLiveBizReplyParamsAdapter();
        ADAPTER = protoAdapter;
        DEFAULT_LINK_TYPE = 0L;
        // Both defaults share one boxed zero. DEFAULT_LINK_TYPE must be assigned first, or this
        // copy would be null.
        DEFAULT_IS_TURN_OFF_INVITATION = DEFAULT_LINK_TYPE;
    }

    public LinkMicMultiLiveBizReplyParams(Long l, Long l2) {
        // The two-argument form starts with no unknown bytes.
        this(l, l2, ByteString.EMPTY);
    }

    public LinkMicMultiLiveBizReplyParams(Long l, Long l2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_type = l;
        this.is_turn_off_invitation = l2;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof LinkMicMultiLiveBizReplyParams)) {
                equals = false;
            } else {
                LinkMicMultiLiveBizReplyParams linkMicMultiLiveBizReplyParams = (LinkMicMultiLiveBizReplyParams) obj;
                // Unknown bytes must match as well as both values. Both values are dereferenced,
                // so they must be non-null, as build() ensures.
                if (unknownFields().equals(linkMicMultiLiveBizReplyParams.unknownFields())) {
                    if (!this.link_type.equals(linkMicMultiLiveBizReplyParams.link_type)) {
                        equals = false;
                    } else if (this.is_turn_off_invitation.equals(linkMicMultiLiveBizReplyParams.is_turn_off_invitation)) {
                        equals = true;
                    } else {
                        equals = false;
                    }
                } else {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // With unknown-field hash u, link_type 1 and is_turn_off_invitation 0, this is
            // (u*37+1)*37+0 = 1369u+37, wrapping on overflow. The result is cached in hashCode.
            i = ((unknownFields().hashCode() * 37) + this.link_type.hashCode()) * 37 + this.is_turn_off_invitation.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public LinkMicMultiLiveBizReplyParamsBuilder newBuilder() {
        LinkMicMultiLiveBizReplyParamsBuilder builder = new LinkMicMultiLiveBizReplyParamsBuilder();
        builder.link_type = this.link_type;
        builder.is_turn_off_invitation = this.is_turn_off_invitation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", link_type=").append(this.link_type);
        builder.append(", is_turn_off_invitation=").append(this.is_turn_off_invitation);
        // The leading ", " becomes the label, e.g. LinkMicMultiLiveBizReplyParams{link_type=1,
        // is_turn_off_invitation=0}.
        builder.replace(0, 2, "LinkMicMultiLiveBizReplyParams{");
        builder.append('}');
        return builder.toString();
    }
}
