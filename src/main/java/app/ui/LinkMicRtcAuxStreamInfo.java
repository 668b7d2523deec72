/*
 * Immutable Wire message holding two required strings, stream_id in field 1 and link_mic_id in
 * field 2, plus any unread wire fields. LinkMicRtcAuxStreamInfoAdapter encodes and decodes it, and
 * LinkMicRtcAuxStreamInfoBuilder checks both strings before construction. AuxStreamInfoResult
 * nests it as its field 1.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcAuxStreamInfo extends Message<LinkMicRtcAuxStreamInfo, LinkMicRtcAuxStreamInfoBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicRtcAuxStreamInfo> ADAPTER = new LinkMicRtcAuxStreamInfoAdapter();
    /**
     * Required on the wire: the builder enforces non-null values but the constructors do not, and
     * equals and hashCode rely on both values being present.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String stream_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String link_mic_id;

    public LinkMicRtcAuxStreamInfo(String stream_id, String link_mic_id) {
        this(stream_id, link_mic_id, ByteString.EMPTY);
    }

    public LinkMicRtcAuxStreamInfo(String stream_id, String link_mic_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.stream_id = stream_id;
        this.link_mic_id = link_mic_id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicRtcAuxStreamInfo)) {
            return false;
        }
        LinkMicRtcAuxStreamInfo other = (LinkMicRtcAuxStreamInfo) o;
        // Equality also requires matching unknown bytes, so two messages with the same ids but
        // different extra fields compare unequal.
        return unknownFields().equals(other.unknownFields()) && stream_id.equals(other.stream_id)
                && link_mic_id.equals(other.link_mic_id);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With unknown-fields hash u, stream hash s and link hash l, the result is (u*37 +
            // s)*37 + l in int arithmetic, wrapping on overflow. A zero result is not cached.
            hashCode = (unknownFields().hashCode() * 37 + stream_id.hashCode()) * 37 + link_mic_id.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicRtcAuxStreamInfoBuilder newBuilder() {
        LinkMicRtcAuxStreamInfoBuilder builder = new LinkMicRtcAuxStreamInfoBuilder();
        builder.stream_id = stream_id;
        builder.link_mic_id = link_mic_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Ids "s1" and "m1" print as the name followed by "{stream_id=s1, link_mic_id=m1}".
        StringBuilder builder = new StringBuilder();
        builder.append(", stream_id=");
        builder.append(stream_id);
        builder.append(", link_mic_id=");
        builder.append(link_mic_id);
        // Replaces the leading ", " with the message name
        builder.replace(0, 2, "LinkMicRtcAuxStreamInfo{");
        return builder.append('}').toString();
    }
}
