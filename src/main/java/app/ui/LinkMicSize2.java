/*
 * Immutable Wire message for a width and height pair, both required doubles. LinkMicSizeAdapter
 * turns it into bytes, newBuilder copies it into a LinkMicSizeBuilder whose build insists on both
 * values, and unrecognized tags persist in unknownFields. Equality and hashing use Double's boxed
 * semantics.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSize2 extends Message<LinkMicSize2, LinkMicSizeBuilder> {
    public static final ProtoAdapter<LinkMicSize2> ADAPTER = new LinkMicSizeAdapter();
    public static final Double DEFAULT_WIDTH = 0.0;
    /**
     * DEFAULT_HEIGHT aliases DEFAULT_WIDTH, so both refer to the same 0.0 object; the constructors
     * apply neither.
     */
    public static final Double DEFAULT_HEIGHT = DEFAULT_WIDTH;
    public static final long serialVersionUID = 0;
    /**
     * height is tag 2 and width is tag 1, even though height is declared first.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Double height;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Double width;

    /**
     * Takes width first, matching tag order rather than field order.
     */
    public LinkMicSize2(Double width, Double height) {
        this(width, height, ByteString.EMPTY);
    }

    public LinkMicSize2(Double width, Double height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.width = width;
        this.height = height;
    }

    @Override
    public int hashCode() {
        // A zero cache value means not yet computed.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode();
        // Folds unknownFields, width, height with multiplier 37, using Double.hashCode, which is
        // derived from the double's bit pattern.
        hashCode = (hashCode * 37) + this.width.hashCode();
        hashCode = (hashCode * 37) + this.height.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public LinkMicSizeBuilder newBuilder() {
        LinkMicSizeBuilder builder = new LinkMicSizeBuilder();
        builder.width = width;
        builder.height = height;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder(new StringBuilder().append(", width=").append(this.width).append(", height=").append(this.height).toString());
        // Replaces the leading ", " with the prefix, which is printed as "LinkMicSize{".
        append.replace(0, 2, "LinkMicSize{");
        return append.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicSize2)) {
            return false;
        }
        LinkMicSize2 o = (LinkMicSize2) other;
        // Double.equals differs from ==: NaN equals NaN, while 0.0 and -0.0 are unequal, so sizes
        // compare by exact bit pattern.
        return unknownFields().equals(o.unknownFields()) && this.width.equals(o.width) && this.height.equals(o.height);
    }
}
