/*
 * Immutable Wire protobuf message that pairs a required link_mic_id string (tag 1) with a required
 * is_mute boolean (tag 2), plus raw unknown-field bytes. LinkMicMuteAdapter encodes and decodes
 * it. LinkMicMuteBuilder.build() creates it only when both fields are set. newBuilder() turns an
 * instance back into a builder for making edited copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMute extends Message<LinkMicMute, LinkMicMuteBuilder> {
    public static final ProtoAdapter<LinkMicMute> ADAPTER = new LinkMicMuteAdapter();
    /**
     * Declared default for is_mute. build() does not fall back to it, so a missing is_mute still
     * fails.
     */
    public static final Boolean DEFAULT_IS_MUTE = Boolean.FALSE;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean is_mute;

    public LinkMicMute(String linkMicId, Boolean isMute) {
        this(linkMicId, isMute, ByteString.EMPTY);
    }

    public LinkMicMute(String linkMicId, Boolean isMute, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_mic_id = linkMicId;
        this.is_mute = isMute;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMute)) {
            return false;
        }
        LinkMicMute linkMicMute = (LinkMicMute) obj;
        // Unknown fields are compared as well. Both fields are dereferenced, which build() makes
        // sound by rejecting nulls.
        return unknownFields().equals(linkMicMute.unknownFields()) && this.link_mic_id.equals(linkMicMute.link_mic_id) && this.is_mute.equals(linkMicMute.is_mute);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with zero meaning not computed. With unknown
        // hash u and id hash a, the result is (u*37 + a)*37 + 1231 when muted and + 1237 when not,
        // these being the Boolean hash codes.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = ((unknownFields().hashCode() * 37) + this.link_mic_id.hashCode()) * 37;
        int hashCode = this.is_mute.hashCode();
        this.hashCode = i + hashCode;
        return this.hashCode;
    }

    @Override
    public LinkMicMuteBuilder newBuilder() {
        LinkMicMuteBuilder linkMicMuteBuilder = new LinkMicMuteBuilder();
        linkMicMuteBuilder.linkMicId = this.link_mic_id;
        linkMicMuteBuilder.isMute = this.is_mute;
        linkMicMuteBuilder.addUnknownFields(unknownFields());
        return linkMicMuteBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", link_mic_id=");
        stringBuilder.append(this.link_mic_id);
        stringBuilder.append(", is_mute=");
        stringBuilder.append(this.is_mute);
        // Replaces the leading ", " with a fixed prefix, so the result reads prefix +
        // "link_mic_id=..., is_mute=...}".
        stringBuilder.replace(0, 2, "FuncParamsX99dd528c5917b614{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
