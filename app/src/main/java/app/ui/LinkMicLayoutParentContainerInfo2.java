/*
 * Immutable Wire protobuf message with three required values: an int64 id (tag 1) and two doubles,
 * width (tag 2) and height (tag 3). Instances come from LinkMicLayoutParentContainerInfoBuilder.
 * The shared ADAPTER reads and writes them, and the class passes it to the Message base along with
 * the bytes of any unknown fields. newBuilder copies the fields and those bytes back into a
 * builder, so a changed copy goes through the builder's required-field check again.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutParentContainerInfo2 extends Message<LinkMicLayoutParentContainerInfo2, LinkMicLayoutParentContainerInfoBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<LinkMicLayoutParentContainerInfo2> ADAPTER = new LinkMicLayoutParentContainerInfoAdapter();
    public static final Long DEFAULT_ID = 0L;
    public static final Double DEFAULT_WIDTH = 0.0;
    /**
     * Points at the same Double object as DEFAULT_WIDTH, so both defaults are 0.0.
     */
    public static final Double DEFAULT_HEIGHT = DEFAULT_WIDTH;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 2)
    public final Double width;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 3)
    public final Double height;

    public LinkMicLayoutParentContainerInfo2(Long id, Double width, Double height) {
        this(id, width, height, ByteString.EMPTY);
    }

    public LinkMicLayoutParentContainerInfo2(Long id, Double width, Double height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            int result;
            if (other instanceof LinkMicLayoutParentContainerInfo2) {
                LinkMicLayoutParentContainerInfo2 o = (LinkMicLayoutParentContainerInfo2) other;
                // Two messages are equal only when their preserved unknown-field bytes also match,
                // not just the three declared fields.
                if (this.unknownFields().equals(o.unknownFields())) {
                    label39:
                    {
                        if (this.id.equals(o.id) && this.width.equals(o.width) && this.height.equals(o.height)) {
                            result = 1;
                            break label39;
                        }

                        result = 0;
                    }

                    if (result != 0) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds each part in with a factor of 37 in field order: with unknown-field hash 1 and
            // field hashes 2, 3 and 4, the result is ((1*37+2)*37+3)*37+4 = 53506.
            result = (result * 37 + this.id.hashCode()) * 37 + this.width.hashCode();
            result = result * 37 + this.height.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicLayoutParentContainerInfoBuilder newBuilder() {
        LinkMicLayoutParentContainerInfoBuilder builder = new LinkMicLayoutParentContainerInfoBuilder();
        builder.id = this.id;
        builder.width = this.width;
        builder.height = this.height;
        // Carries the unknown bytes over so that a message rebuilt from this builder re-encodes
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        // Each field is appended after a leading ", "; replacing the first two characters swaps
        // that separator for the type prefix, so id=7, width=1.5, height=2.0 gives
        // LinkMicLayoutParentContainerInfo{id=7, width=1.5, height=2.0}.
        builder.replace(0, 2, "LinkMicLayoutParentContainerInfo{");
        builder.append('}');
        return builder.toString();
    }

}
