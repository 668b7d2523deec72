/*
 * Immutable message holding five required double fields, left, top, right, bottom and radius,
 * under tags 1 to 5, plus unknown fields kept from decoding. Instances come from
 * LinkMicLayoutRectBuilder or the constructors, and LinkMicLayoutRectAdapter serializes them.
 * equals, hashCode and newBuilder each cover the same five fields and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutRect extends Message<LinkMicLayoutRect, LinkMicLayoutRectBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicLayoutRect> ADAPTER = new LinkMicLayoutRectAdapter();
    /**
     * Each later default is chained from the one before it, so all five refer to the same boxed
     * 0.0.
     */
    public static final Double DEFAULT_LEFT = 0.0;
    public static final Double DEFAULT_TOP = DEFAULT_LEFT;
    public static final Double DEFAULT_RIGHT = DEFAULT_TOP;
    public static final Double DEFAULT_BOTTOM = DEFAULT_RIGHT;
    public static final Double DEFAULT_RADIUS = DEFAULT_BOTTOM;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double left;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double top;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double right;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double bottom;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED
    )
    public final Double radius;

    /**
     * Creates a message with no unknown fields; nothing is null-checked here, only in the builder.
     */
    public LinkMicLayoutRect(Double left, Double top, Double right, Double bottom, Double radius
    ) {
        this(left, top, right, bottom, radius, ByteString.EMPTY);
    }

    public LinkMicLayoutRect(Double left, Double top, Double right, Double bottom, Double radius,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicLayoutRect)) return false;
        LinkMicLayoutRect o = (LinkMicLayoutRect) other;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        return unknownFields().equals(o.unknownFields())
                && left.equals(o.left)
                && top.equals(o.top)
                && right.equals(o.right)
                && bottom.equals(o.bottom)
                && radius.equals(o.radius);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field and built as
        // ((((u*37+left)*37+top)*37+right)*37+bottom)*37+radius, with int overflow wrapping
        // silently.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + left.hashCode();
            result = result * 37 + top.hashCode();
            result = result * 37 + right.hashCode();
            result = result * 37 + bottom.hashCode();
            result = result * 37 + radius.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicLayoutRectBuilder newBuilder() {
        // Copies every field and the unknown bytes, so calling build on the result gives an equal
        // message.
        LinkMicLayoutRectBuilder builder = new LinkMicLayoutRectBuilder();
        builder.left = left;
        builder.top = top;
        builder.right = right;
        builder.bottom = bottom;
        builder.radius = radius;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", left=").append(left);
        builder.append(", top=").append(top);
        builder.append(", right=").append(right);
        builder.append(", bottom=").append(bottom);
        builder.append(", radius=").append(radius);
        // Swaps the leading ", " for the label, giving for example LinkMicLayoutRect{left=0.0,
        // top=0.0, right=1.0, bottom=1.0, radius=0.0}.
        return builder.replace(0, 2, "LinkMicLayoutRect{").append('}').toString();
    }
}
