/*
 * An immutable message describing a canvas as a double ratio plus two 64-bit integer dimensions,
 * all required. The adapter writes them as tags 1 to 3. The builder refuses to build unless all
 * three are set, which is why equals, hashCode and toString dereference them without null checks.
 * Unknown bytes take part in equality and hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutCanvasResolution2 extends Message<LinkMicLayoutCanvasResolution2, LinkMicLayoutCanvasResolutionBuilder> {
    public static final ProtoAdapter<LinkMicLayoutCanvasResolution2> ADAPTER = new LinkMicLayoutCanvasResolutionAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * Default values are 0.0 and 0. Height reuses the width constant, so both refer to the same
     * boxed 0L.
     */
    public static final Double DEFAULT_RATIO = 0.0;
    public static final Long DEFAULT_WIDTH = 0L;
    public static final Long DEFAULT_HEIGHT = DEFAULT_WIDTH;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Double ratio;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long width;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long height;

    public LinkMicLayoutCanvasResolution2(Double ratio, Long width, Long height) {
        this(ratio, width, height, ByteString.EMPTY);
    }

    public LinkMicLayoutCanvasResolution2(Double ratio, Long width, Long height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicLayoutCanvasResolution2)) {
            return false;
        } else {
            LinkMicLayoutCanvasResolution2 o = (LinkMicLayoutCanvasResolution2)other;
            // Ratio is compared with Double.equals, under which NaN equals NaN while 0.0 and -0.0
            // differ. Width and height compare by their long values.
            return this.unknownFields().equals(o.unknownFields()) &&
                    this.ratio.equals(o.ratio) &&
                    this.width.equals(o.width) &&
                    this.height.equals(o.height);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Long.hashCode folds the high half into the low half, so a width of 720 contributes
            // exactly 720. Double.hashCode does the same fold on the ratio's bit pattern.
            result = result * 37 + this.ratio.hashCode();
            result = result * 37 + this.width.hashCode();
            result = result * 37 + this.height.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LinkMicLayoutCanvasResolutionBuilder newBuilder() {
        LinkMicLayoutCanvasResolutionBuilder builder = new LinkMicLayoutCanvasResolutionBuilder();
        builder.ratio = this.ratio;
        builder.width = this.width;
        builder.height = this.height;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // All three values are always printed, because they are required and never skipped.
        builder.append(", ratio=").append(this.ratio);
        builder.append(", width=").append(this.width);
        builder.append(", height=").append(this.height);
        // Swaps the leading ", " for the label, giving for example
        // LinkMicLayoutCanvasResolution{ratio=0.5625, width=720, height=1280}.
        builder.replace(0, 2, "LinkMicLayoutCanvasResolution{");
        builder.append('}');
        return builder.toString();
    }
}
