/*
 * Immutable protobuf message, built on the Wire runtime, that holds a required ratio, width and
 * height. Instances come from the constructors or from MixStreamResolutionInfoBuilder.build, and
 * the static ADAPTER converts them to and from wire bytes. Unknown fields read from the wire are
 * kept in unknownFields, so they survive a decode and re-encode and take part in equals and
 * hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MixStreamResolutionInfo extends Message<MixStreamResolutionInfo, MixStreamResolutionInfoBuilder> {
    /**
     * Each constructor passes this adapter to Message, which uses it when the message encodes
     * itself.
     */
    public static final ProtoAdapter<MixStreamResolutionInfo> ADAPTER = new MixStreamResolutionInfoAdapter();
    public static final long serialVersionUID = 0L;
    public static final Double DEFAULT_RATIO = 0.0D;
    public static final Long DEFAULT_WIDTH = 0L;
    public static final Long DEFAULT_HEIGHT = 0L;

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

    /**
     * Creates the message with no unknown fields. All three arguments must be non-null, because
     * equals and hashCode dereference them without null checks.
     */
    public MixStreamResolutionInfo(final Double ratio, final Long width, final Long height) {
        this(ratio, width, height, ByteString.EMPTY);
    }

    public MixStreamResolutionInfo(final Double ratio, final Long width, final Long height, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MixStreamResolutionInfo)) {
            return false;
        } else {
            MixStreamResolutionInfo info = (MixStreamResolutionInfo) other;
            // Unknown bytes are compared first, so two messages with the same ratio, width and
            // height but different preserved unknown fields are not equal.
            return this.unknownFields().equals(info.unknownFields()) && this.ratio.equals(info.ratio) && this.width.equals(info.width) && this.height.equals(info.height);
        }
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose hash really is 0 recomputes on every call, which still gives the same value.
        int hash = this.hashCode;
        if (hash == 0) {
            hash = ((this.unknownFields().hashCode() * 37 + this.ratio.hashCode()) * 37 + this.width.hashCode()) * 37 + this.height.hashCode();
            this.hashCode = hash;
        }

        return hash;
    }

    /**
     * Returns a builder preloaded with this message's values and unknown fields, so a caller can
     * change one field and build a new message. This instance stays unchanged.
     */
    public MixStreamResolutionInfoBuilder newBuilder() {
        MixStreamResolutionInfoBuilder builder = new MixStreamResolutionInfoBuilder();
        builder.ratio = this.ratio;
        builder.width = this.width;
        builder.height = this.height;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ratio=");
        builder.append(this.ratio);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        // Each field was appended with a leading ", ", and the first two characters are now
        // swapped for the label. For example, ratio 1.5, width 1280 and height 720 give the label
        // followed by ratio=1.5, width=1280, height=720}.
        builder.replace(0, 2, "LinkMicRtcMixStreamResolutionInfo{");
        builder.append('}');
        return builder.toString();
    }
}
