/*
 * Holds one immutable protobuf message with three fields: a required uid string under tag 1, an
 * optional stream id string under tag 2 and a required audio flag under tag 3. It also keeps any
 * unrecognised fields read while decoding. ADAPTER, a LinkMicInteractSessionAdapter, turns it into
 * and out of bytes. newBuilder copies the values into a LinkMicSessionBuilder for edits. equals
 * and hashCode compare the known values together with the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInteractSession2 extends Message<LinkMicInteractSession2, LinkMicSessionBuilder> {
    /**
     * Single shared codec for this type; it is handed to the superclass constructor so every
     * instance encodes through the same adapter.
     */
    public static final ProtoAdapter<LinkMicInteractSession2> ADAPTER = new LinkMicInteractSessionAdapter();
    public static final Boolean DEFAULT_IS_AUDIO = false;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 3)
    public final Boolean is_audio;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String str_uid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String stream_id;

    public LinkMicInteractSession2(String strUid, String streamId, Boolean isAudio) {
        // Uses ByteString.EMPTY, so a message built in code carries no unknown fields.
        this(strUid, streamId, isAudio, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags the adapter did not recognise, so a decoded
     * message re-encodes them unchanged.
     */
    public LinkMicInteractSession2(String strUid, String streamId, Boolean isAudio, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.str_uid = strUid;
        this.stream_id = streamId;
        this.is_audio = isAudio;
    }

    @Override
    public LinkMicSessionBuilder newBuilder() {
        LinkMicSessionBuilder builder = new LinkMicSessionBuilder();
        builder.strUid = this.str_uid;
        builder.streamId = this.stream_id;
        builder.isAudio = this.is_audio;
        // Copies the unknown-field bytes too, so a message rebuilt from this builder keeps them
        // unless the builder clears them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", str_uid=");
        builder.append(this.str_uid);
        if (this.stream_id != null) {
            builder.append(", stream_id=");
            builder.append(this.stream_id);
        }
        builder.append(", is_audio=");
        builder.append(this.is_audio);
        // Each field is appended with a leading ", " and the first two characters are then swapped
        // for the prefix; e.g. str_uid "a", stream_id null and is_audio false give
        // "LinkMicInteractSession{str_uid=a, is_audio=false}".
        builder.replace(0, 2, "LinkMicInteractSession{");
        builder.append('}');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicInteractSession2)) {
            return false;
        }
        LinkMicInteractSession2 o = (LinkMicInteractSession2) other;
        // str_uid and is_audio are dereferenced directly, so both must be non-null; only stream_id
        // goes through the null-safe Internal.equals. Unknown fields are compared as well, so
        // equal known values with different extra bytes are unequal.
        if (!unknownFields().equals(o.unknownFields()) || !this.str_uid.equals(o.str_uid) || !Internal.equals(this.stream_id, o.stream_id) || !this.is_audio.equals(o.is_audio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (unknownFields().hashCode() * 37) + this.str_uid.hashCode();
        // A null stream_id adds 0, in step with equals treating two null stream ids as equal.
        int result3 = (result2 * 37) + (this.stream_id != null ? this.stream_id.hashCode() : 0);
        int result4 = (result3 * 37) + this.is_audio.hashCode();
        this.hashCode = result4;
        return result4;
    }
}
