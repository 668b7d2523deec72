/*
 * Immutable Wire message for a rectangle made of a required origin point and a required size, both
 * nested messages. LinkMicRectAdapter handles the bytes, and newBuilder hands the fields to a
 * LinkMicRectBuilder, whose build rejects a missing field. Unknown tags are carried in
 * unknownFields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRect2 extends Message<LinkMicRect2, LinkMicRectBuilder> {
    public static final ProtoAdapter<LinkMicRect2> ADAPTER = new LinkMicRectAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Marked REQUIRED; hashCode, equals and toString dereference both fields without null checks
     * and rely on the builder to guarantee them.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicPoint#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicPoint2 origin;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicSize#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicSize2 size;

    public LinkMicRect2(LinkMicPoint2 origin, LinkMicSize2 size) {
        this(origin, size, ByteString.EMPTY);
    }

    /**
     * These constructors do not check for null; callers bypassing the builder must supply both
     * parts.
     */
    public LinkMicRect2(LinkMicPoint2 origin, LinkMicSize2 size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.origin = origin;
        this.size = size;
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode();
        // The fold order is unknownFields, origin, then size, each step multiplying by 37.
        hashCode = (hashCode * 37) + this.origin.hashCode();
        hashCode = (hashCode * 37) + this.size.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public LinkMicRectBuilder newBuilder() {
        LinkMicRectBuilder builder = new LinkMicRectBuilder();
        builder.origin = origin;
        builder.size = size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder(new StringBuilder().append(", origin=").append(this.origin).append(", size=").append(this.size).toString());
        // Replaces the leading ", " with the prefix; the printed name is "LinkMicRect{", without
        // the 2.
        append.replace(0, 2, "LinkMicRect{");
        return append.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicRect2)) {
            return false;
        }
        LinkMicRect2 o = (LinkMicRect2) other;
        // Nested messages are compared with their own equals, so unknown fields inside origin or
        // size also affect equality.
        return unknownFields().equals(o.unknownFields()) && this.origin.equals(o.origin) && this.size.equals(o.size);
    }

}
