/*
 * Immutable Wire protobuf message that wraps one required nested LinkMicAdaptiveRtcMediaInfo under
 * tag 1 and keeps any unknown fields as raw bytes. Instances come from AdaptiveRtcMediaInfoBuilder
 * or from AdaptiveRtcMediaInfoAdapter. The static ADAPTER field holds that adapter and the
 * superclass uses it for encoding. newBuilder copies the state back into a builder so a changed
 * copy can be made.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AdaptiveRtcMediaInfo extends Message<AdaptiveRtcMediaInfo, AdaptiveRtcMediaInfoBuilder> {
    public static final ProtoAdapter<AdaptiveRtcMediaInfo> ADAPTER = new AdaptiveRtcMediaInfoAdapter();
    public static final long serialVersionUID = 0;

    /**
     * Required: build refuses to create a message without it, so equals and hashCode dereference
     * it without a null check.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicAdaptiveRtcMediaInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicAdaptiveRtcMediaInfo media_info;

    public AdaptiveRtcMediaInfo(LinkMicAdaptiveRtcMediaInfo linkMicAdaptiveRtcMediaInfo) {
        this(linkMicAdaptiveRtcMediaInfo, ByteString.EMPTY);
    }

    public AdaptiveRtcMediaInfo(LinkMicAdaptiveRtcMediaInfo linkMicAdaptiveRtcMediaInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.media_info = linkMicAdaptiveRtcMediaInfo;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdaptiveRtcMediaInfo)) {
            return false;
        }
        AdaptiveRtcMediaInfo adaptiveRtcMediaInfo = (AdaptiveRtcMediaInfo) obj;
        return unknownFields().equals(adaptiveRtcMediaInfo.unknownFields()) && this.media_info.equals(adaptiveRtcMediaInfo.media_info);
    }

    public int hashCode() {
        // Zero marks the cache as empty, so a combined hash that happens to be zero is recomputed
        // on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.media_info.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public AdaptiveRtcMediaInfoBuilder newBuilder() {
        AdaptiveRtcMediaInfoBuilder adaptiveRtcMediaInfoBuilder = new AdaptiveRtcMediaInfoBuilder();
        adaptiveRtcMediaInfoBuilder.mediaInfo = this.media_info;
        adaptiveRtcMediaInfoBuilder.addUnknownFields(unknownFields());
        return adaptiveRtcMediaInfoBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", media_info=");
        sb.append(this.media_info);
        // The text starts with ", ", and replacing those two characters with the fixed prefix
        // gives prefix + "media_info=...}".
        StringBuilder replace = sb.replace(0, 2, "FuncParamsXbe017e85c1464e03{");
        replace.append('}');
        return replace.toString();
    }
}
