/*
 * Immutable Wire protobuf message that holds a required width and height as 64-bit integers.
 * ResolutionAdapter does the wire encoding, and ResolutionBuilder assembles instances during
 * decode or copy. Instances come out of the builder, which rejects a missing field, and newBuilder
 * goes the other way so a copy can be edited and rebuilt. Equality and hashing cover both fields
 * and any unknown fields carried through from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class Resolution3 extends Message<Resolution3, ResolutionBuilder> {
    /**
     * Shared adapter, passed to the base class by the constructors and used by other adapters that
     * embed this message.
     */
    public static final ProtoAdapter<Resolution3> ADAPTER = new ResolutionAdapter();
    public static final Long DEFAULT_HEIGHT = 0L;
    public static final Long DEFAULT_WIDTH = 0L;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long width;

    public Resolution3(Long width, Long height) {
        this(width, height, ByteString.EMPTY);
    }

    /**
     * byteString holds the unknown fields preserved from decoding; the two-argument form passes an
     * empty one.
     */
    public Resolution3(Long width, Long height, ByteString byteString) {
        super(ADAPTER, byteString);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Resolution3)) {
            return false;
        }
        Resolution3 resolution = (Resolution3) object;
        // Calls equals directly on width and height, so both must be non-null; the builder
        // guarantees that for built instances.
        return unknownFields().equals(resolution.unknownFields()) && this.width.equals(resolution.width) && this.height.equals(resolution.height);
    }

    @Override
    public int hashCode() {
        // Wire's base Message caches the hash in this field, with zero meaning not yet computed,
        // so a hash that really is zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + this.width.hashCode()) * 37) + this.height.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ResolutionBuilder newBuilder() {
        ResolutionBuilder resolutionBuilder = new ResolutionBuilder();
        resolutionBuilder.width = this.width;
        resolutionBuilder.height = this.height;
        resolutionBuilder.addUnknownFields(unknownFields());
        return resolutionBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written with a leading ", " and the first two characters are then replaced
        // by the prefix, so width 1920 and height 1080 give the prefix followed by "width=1920,
        // height=1080}".
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.replace(0, 2, "LinkMicLayoutStreamPlayerResolution{");
        sb.append('}');
        return sb.toString();
    }
}
