/*
 * Immutable protobuf message recording whether audio is occupied (required bool, tag 1) for a link
 * mic identified by a required string id (tag 2), plus retained unknown fields. The adapter writes
 * and parses it, and the builder enforces both fields. newBuilder copies the values back so that
 * modified copies can be built. Equality, hashing and toString cover both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicAudioState extends Message<LinkMicAudioState, LinkMicAudioStateBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<LinkMicAudioState> ADAPTER = new LinkMicAudioStateAdapter();
    public static final Boolean DEFAULT_AUDIO_OCCUPIED = Boolean.FALSE;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean audio_occupied;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String link_mic_id;

    /**
     * Creates a message with no unknown fields. Both arguments must be non-null, because equals
     * and hashCode call methods on them.
     */
    public LinkMicAudioState(Boolean audioOccupied, String linkMicId) {
        this(audioOccupied, linkMicId, ByteString.EMPTY);
    }

    public LinkMicAudioState(Boolean audio_occupied2, String link_mic_id2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.audio_occupied = audio_occupied2;
        this.link_mic_id = link_mic_id2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicAudioState)) {
            return false;
        }
        LinkMicAudioState that = (LinkMicAudioState) other;
        // Retained unknown fields count toward equality, so a decoded message carrying extra tags
        // differs from one built in code with the same values.
        return unknownFields().equals(that.unknownFields()) && this.audio_occupied.equals(that.audio_occupied) && this.link_mic_id.equals(that.link_mic_id);
    }

    @Override
    public int hashCode() {
        // Cached hash, where 0 means not yet computed. With unknown-fields hash 0, Boolean.TRUE
        // (hash 1231) and id "a" (hash 97), the result is (0*37+1231)*37+97 = 45644.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = unknownFields().hashCode();
        int hashCode3 = this.audio_occupied.hashCode();
        int hashCode4 = this.link_mic_id.hashCode();
        int result = (((hashCode2 * 37) + hashCode3) * 37) + hashCode4;
        this.hashCode = result;
        return result;
    }

    @Override
    public LinkMicAudioStateBuilder newBuilder() {
        LinkMicAudioStateBuilder builder = new LinkMicAudioStateBuilder();
        builder.audioOccupied = this.audio_occupied;
        builder.linkMicId = this.link_mic_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", audio_occupied=");
        builder.append(this.audio_occupied);
        builder.append(", link_mic_id=");
        builder.append(this.link_mic_id);
        // Replaces the leading ", " of the first appended field with the prefix.
        builder.replace(0, 2, "FuncParamsXb4f53360966b5e68{");
        builder.append('}');
        return builder.toString();
    }
}
