/*
 * Immutable Wire protobuf message with four required double insets (left tag 1, top tag 2, right
 * tag 3, bottom tag 4) plus preserved unknown fields. LayoutInsetsAdapter, held in ADAPTER,
 * serializes it, and LayoutSeiContainerInfo embeds it as its optional custom_insets field. Changed
 * copies go through newBuilder and LayoutInsetsBuilder.build, which rejects any missing side.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutInsets extends Message<LayoutInsets, LayoutInsetsBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LayoutInsets> ADAPTER = new LayoutInsetsAdapter();
    public static final Double DEFAULT_LEFT = Double.valueOf(0.0d);
    /**
     * Each default is chained to the previous one, so all four refer to the same Double object
     * holding 0.0.
     */
    public static final Double DEFAULT_TOP = DEFAULT_LEFT;
    public static final Double DEFAULT_RIGHT = DEFAULT_TOP;
    public static final Double DEFAULT_BOTTOM = DEFAULT_RIGHT;

    /**
     * Fields are declared out of tag order; the tag numbers, not the declaration order, decide the
     * wire layout.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 4)
    public final Double bottom;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 1)
    public final Double left;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 3)
    public final Double right;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 2)
    public final Double top;

    public LayoutInsets(Double left, Double top, Double right, Double bottom) {
        this(left, top, right, bottom, ByteString.EMPTY);
    }

    public LayoutInsets(Double left, Double top, Double right, Double bottom, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LayoutInsets)) {
            return false;
        }
        LayoutInsets o = (LayoutInsets) other;
        // Double.equals compares bit patterns, so 0.0 and -0.0 count as different while NaN equals
        // NaN, unlike with the == operator.
        return unknownFields().equals(o.unknownFields())
                && left.equals(o.left)
                && top.equals(o.top)
                && right.equals(o.right)
                && bottom.equals(o.bottom);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field as in the other messages, with 0
        // meaning not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown-fields hash and the four sides in tag order, multiplying by 37 between
        // each step and letting int overflow wrap.
        int result = (((((((unknownFields().hashCode() * 37) + left.hashCode()) * 37) + top.hashCode()) * 37) + right.hashCode()) * 37) + bottom.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public LayoutInsetsBuilder newBuilder() {
        LayoutInsetsBuilder builder = new LayoutInsetsBuilder();
        builder.left = left;
        builder.top = top;
        builder.right = right;
        builder.bottom = bottom;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        // Replaces the leading ", " with the prefix, giving for example
        // LinkMicLayoutInsets{left=0.0, top=0.0, right=0.0, bottom=0.0}.
        sb.replace(0, 2, "LinkMicLayoutInsets{");
        sb.append('}');
        return sb.toString();
    }
}
