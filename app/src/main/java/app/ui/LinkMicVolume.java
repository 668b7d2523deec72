/*
 * Immutable Wire protobuf message with a required link_mic_id string (tag 1) and a required 64-bit
 * volume (tag 2), plus raw unknown-field bytes. LinkMicVolumeAdapter does the wire conversion.
 * LinkMicVolumeBuilder.build() creates instances only when both fields are set. newBuilder() goes
 * back the other way for edited copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicVolume extends Message<LinkMicVolume, LinkMicVolumeBuilder> {
    public static final ProtoAdapter<LinkMicVolume> ADAPTER = new LinkMicVolumeAdapter();
    /**
     * Declared default for volume. build() does not use it, so a missing volume is still rejected.
     */
    public static final Long DEFAULT_VOLUME = 0L;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long volume;

    public LinkMicVolume(String link_mic_id, Long volume) {
        this(link_mic_id, volume, ByteString.EMPTY);
    }

    public LinkMicVolume(String link_mic_id, Long volume, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_mic_id = link_mic_id;
        this.volume = volume;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicVolume)) {
            return false;
        }
        LinkMicVolume linkMicVolume = (LinkMicVolume) obj;
        // Unknown bytes count toward equality. Both fields are dereferenced, which holds for
        // instances from build().
        return unknownFields().equals(linkMicVolume.unknownFields()) && this.link_mic_id.equals(linkMicVolume.link_mic_id) && this.volume.equals(linkMicVolume.volume);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with zero meaning not computed. For unknown hash u, id
        // hash a and volume 5 (Long hash 5), the result is (u*37 + a)*37 + 5.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = ((unknownFields().hashCode() * 37) + this.link_mic_id.hashCode()) * 37;
        int hashCode = this.volume.hashCode();
        this.hashCode = i + hashCode;
        return this.hashCode;
    }

    @Override
    public LinkMicVolumeBuilder newBuilder() {
        LinkMicVolumeBuilder linkMicVolumeBuilder = new LinkMicVolumeBuilder();
        linkMicVolumeBuilder.linkMicId = this.link_mic_id;
        linkMicVolumeBuilder.volume = this.volume;
        linkMicVolumeBuilder.addUnknownFields(unknownFields());
        return linkMicVolumeBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", link_mic_id=");
        stringBuilder.append(this.link_mic_id);
        stringBuilder.append(", volume=");
        stringBuilder.append(this.volume);
        // Swaps the leading ", " for a fixed prefix, giving prefix + "link_mic_id=...,
        // volume=...}".
        stringBuilder.replace(0, 2, "FuncParamsXd0a07b18a3db4481{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
