/*
 * Immutable protobuf message that holds three required 64-bit values: width, height and bitrate.
 * It is built on the Wire runtime. Instances come from the constructors or from
 * LayoutMixStreamInfoAdapter.decode, which fills a LayoutMixStreamInfoBuilder and calls build().
 * newBuilder() goes the other way, producing an editable copy. Tags this message does not know are
 * kept in the unknown-fields bytes, so they survive a decode and re-encode and also count in
 * equality and hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutMixStreamInfo extends Message<LayoutMixStreamInfo, LayoutMixStreamInfoBuilder> {
    public static final long serialVersionUID = 0L;

    /**
     * The constructor passes this to the superclass, which is how encode() on an instance finds
     * its codec; tags 1 to 3 in the annotations below must match what the adapter reads and
     * writes.
     */
    public static final ProtoAdapter<LayoutMixStreamInfo> ADAPTER = new LayoutMixStreamInfoAdapter();

    public static final Long DEFAULT_WIDTH = 0L;

    public static final Long DEFAULT_HEIGHT = 0L;

    public static final Long DEFAULT_BITRATE = 0L;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final Long width;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED,
        tag = 2
    )
    public final Long height;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED,
        tag = 3
    )
    public final Long bitrate;

    public LayoutMixStreamInfo(Long width, Long height, Long bitrate) {
        // Convenience form for messages built in code, which carry no unknown fields.
        this(width, height, bitrate, ByteString.EMPTY);
    }

    public LayoutMixStreamInfo(Long width, Long height, Long bitrate, ByteString byteString) {
        super(ADAPTER, byteString);
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LayoutMixStreamInfo)) {
            return false;
        }
        LayoutMixStreamInfo layoutMixStreamInfo = (LayoutMixStreamInfo)object;
        // Unknown fields are compared first. The three values are then compared with equals
        // directly, so they are expected to be non-null, which build() guarantees for decoded
        // messages.
        return    this.unknownFields().equals(layoutMixStreamInfo.unknownFields())
               && this.width.equals(layoutMixStreamInfo.width)
               && this.height.equals(layoutMixStreamInfo.height)
               && this.bitrate.equals(layoutMixStreamInfo.bitrate);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really comes out as 0 is simply recomputed on each call.
        int n = this.hashCode;
        if (n == 0) {
            n = this.unknownFields().hashCode();
            this.hashCode = n = ((n * 37 + this.width.hashCode()) * 37 + this.height.hashCode()) * 37 + this.bitrate.hashCode();
        }
        return n;
    }

    @Override
    public LayoutMixStreamInfoBuilder newBuilder() {
        LayoutMixStreamInfoBuilder layoutMixStreamInfoBuilder = new LayoutMixStreamInfoBuilder();
        layoutMixStreamInfoBuilder.width = this.width;
        layoutMixStreamInfoBuilder.height = this.height;
        layoutMixStreamInfoBuilder.bitrate = this.bitrate;
        // Copying the unknown fields keeps them when the builder's result is encoded again.
        layoutMixStreamInfoBuilder.addUnknownFields(this.unknownFields());
        return layoutMixStreamInfoBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every field is written with a leading ", " so all can be appended the same way; for
        // width 1280, height 720 and bitrate 1500 the result is
        // LinkMicRtcLayoutMixStreamInfo{width=1280, height=720, bitrate=1500}.
        stringBuilder.append(", width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", bitrate=");
        stringBuilder.append(this.bitrate);
        // Replace the leading ", " with the message name.
        stringBuilder.replace(0, 2, "LinkMicRtcLayoutMixStreamInfo{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
