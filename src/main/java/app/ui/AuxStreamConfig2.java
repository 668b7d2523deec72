/*
 * Immutable Wire message that describes an auxiliary stream: a required stream_id string (tag 1)
 * and required INT64 width, height and fps (tags 2 to 4), with unknown fields kept as bytes.
 * AuxStreamConfigAdapter reads and writes it, and AuxStreamConfigBuilder builds it after checking
 * all four fields. The binding and update messages embed it as their tag-2 field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AuxStreamConfig2 extends Message<AuxStreamConfig2, AuxStreamConfigBuilder> {
    public static final ProtoAdapter<AuxStreamConfig2> ADAPTER = new AuxStreamConfigAdapter();
    /**
     * Each default is zero, and because the assignments are chained the three constants refer to
     * one boxed Long. The builder does not apply them, so every field must still be set.
     */
    public static final Long DEFAULT_WIDTH = 0L;
    public static final Long DEFAULT_HEIGHT = DEFAULT_WIDTH;
    public static final Long DEFAULT_FPS = DEFAULT_HEIGHT;
    public static final long serialVersionUID = 0;

    /**
     * Fields are declared in a different order from their tags, while encoding, equals and
     * toString follow tag order 1 to 4.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long fps;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long height;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String stream_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long width;

    public AuxStreamConfig2(String str, Long l, Long l2, Long l3) {
        this(str, l, l2, l3, ByteString.EMPTY);
    }

    /**
     * Arguments map in order to stream_id, width, height and fps, which are tags 1, 2, 3 and 4;
     * swapping width and height here would swap them on the wire.
     */
    public AuxStreamConfig2(String str, Long l, Long l2, Long l3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.stream_id = str;
        this.width = l;
        this.height = l2;
        this.fps = l3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuxStreamConfig2)) {
            return false;
        }
        AuxStreamConfig2 linkMicRtcAuxStreamConfig = (AuxStreamConfig2) obj;
        // Long.equals compares values, so equal widths from two separate decodes match. All four
        // fields and the unknown bytes must agree.
        return unknownFields().equals(linkMicRtcAuxStreamConfig.unknownFields()) && this.stream_id.equals(linkMicRtcAuxStreamConfig.stream_id) && this.width.equals(linkMicRtcAuxStreamConfig.width) && this.height.equals(linkMicRtcAuxStreamConfig.height) && this.fps.equals(linkMicRtcAuxStreamConfig.fps);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies the running value by 37 before adding the next field in tag order,
        // and a zero in the cache field means the hash is recomputed.
        int hashCode = (((((((unknownFields().hashCode() * 37) + this.stream_id.hashCode()) * 37)
                + this.width.hashCode()) * 37) + this.height.hashCode()) * 37) + this.fps.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public AuxStreamConfigBuilder newBuilder() {
        AuxStreamConfigBuilder auxStreamConfigBuilder = new AuxStreamConfigBuilder();
        auxStreamConfigBuilder.streamId = (this.stream_id);
        auxStreamConfigBuilder.width = (this.width);
        auxStreamConfigBuilder.height = (this.height);
        auxStreamConfigBuilder.fps = (this.fps);
        auxStreamConfigBuilder.addUnknownFields(unknownFields());
        return auxStreamConfigBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", stream_id=");
        sb.append(this.stream_id);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", fps=");
        sb.append(this.fps);
        // The leading ", " before stream_id is replaced by the fixed label, giving for example
        // label + "stream_id=s, width=1280, height=720, fps=30}".
        StringBuilder replace = sb.replace(0, 2, "LinkMicRtcAuxStreamConfig{");
        replace.append('}');
        return replace.toString();
    }
}
