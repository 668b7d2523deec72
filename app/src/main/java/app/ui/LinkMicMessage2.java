/*
 * Immutable Wire protobuf message with two required strings, link_mic_id under tag 1 and message
 * under tag 2, plus any unknown fields kept as raw bytes. The shared ADAPTER
 * (LinkMicMessageAdapter) encodes and decodes it. LinkMicMessageBuilder.build() creates an
 * instance only when neither field is null. newBuilder() turns an instance back into a builder, so
 * an edited copy is made by changing the builder and building again.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMessage2 extends Message<LinkMicMessage2, LinkMicMessageBuilder> {
    /**
     * One adapter instance serves every instance of this type and is handed to the Message super
     * constructor as its codec.
     */
    public static final ProtoAdapter<LinkMicMessage2> ADAPTER = new LinkMicMessageAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * These tag numbers must match the ones LinkMicMessageAdapter reads and writes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String message;

    public LinkMicMessage2(String link_mic_id, String message) {
        this(link_mic_id, message, ByteString.EMPTY);
    }

    public LinkMicMessage2(String link_mic_id, String message, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_mic_id = link_mic_id;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMessage2)) {
            return false;
        }
        LinkMicMessage2 linkMicMessage2 = (LinkMicMessage2) obj;
        // Unknown fields take part in the comparison, so equal fields with different unknown bytes
        // are not equal. Both fields are dereferenced, which is sound for instances made by
        // build().
        return unknownFields().equals(linkMicMessage2.unknownFields()) && this.link_mic_id.equals(linkMicMessage2.link_mic_id) && this.message.equals(linkMicMessage2.message);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed.
        // With unknown-field hash u, id hash a and message hash b, the result is (u*37 + a)*37 +
        // b.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = ((unknownFields().hashCode() * 37) + this.link_mic_id.hashCode()) * 37;
        int hashCode = this.message.hashCode();
        this.hashCode = i + hashCode;
        return this.hashCode;
    }

    @Override
    public LinkMicMessageBuilder newBuilder() {
        LinkMicMessageBuilder linkMicMessageBuilder = new LinkMicMessageBuilder();
        linkMicMessageBuilder.linkMicId = this.link_mic_id;
        linkMicMessageBuilder.message = this.message;
        linkMicMessageBuilder.addUnknownFields(unknownFields());
        return linkMicMessageBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", link_mic_id=");
        stringBuilder.append(this.link_mic_id);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        // Replaces the leading ", " before the first field with a fixed prefix, so the text reads
        // prefix + "link_mic_id=..., message=...}".
        stringBuilder.replace(0, 2, "FuncParamsXba275aea2f462145{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
