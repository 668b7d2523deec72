/*
 * Immutable Wire message holding one required field, joiner, of type LinkMicLinkUser2 at tag 1.
 * Its static ADAPTER does the encoding and decoding. newBuilder copies joiner and the retained
 * unknown bytes into a LinkMicImJoinRoomDirectModelBuilder, whose build() makes a new instance.
 * equals, hashCode and toString all use joiner plus those unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImJoinRoomDirectModel2 extends Message<LinkMicImJoinRoomDirectModel2, LinkMicImJoinRoomDirectModelBuilder> {
    /**
     * One codec shared by all instances; the superclass constructor receives it, so each message
     * serializes itself through this adapter.
     */
    public static final ProtoAdapter<LinkMicImJoinRoomDirectModel2> ADAPTER = new LinkMicImJoinRoomDirectModelAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLinkUser2 joiner;

    public LinkMicImJoinRoomDirectModel2(LinkMicLinkUser2 joiner) {
        this(joiner, ByteString.EMPTY);
    }

    /**
     * Keeps the unknown-field bytes read during decoding so the adapter writes them back
     * unchanged; the one-argument constructor passes ByteString.EMPTY.
     */
    public LinkMicImJoinRoomDirectModel2(LinkMicLinkUser2 joiner, ByteString byteString) {
        super(ADAPTER, byteString);
        this.joiner = joiner;
    }

    @Override // com.squareup.wire.Message
    public LinkMicImJoinRoomDirectModelBuilder newBuilder() {
        LinkMicImJoinRoomDirectModelBuilder linkMicImJoinRoomDirectModelBuilder = new LinkMicImJoinRoomDirectModelBuilder();
        linkMicImJoinRoomDirectModelBuilder.joiner = this.joiner;
        linkMicImJoinRoomDirectModelBuilder.addUnknownFields(unknownFields());
        return linkMicImJoinRoomDirectModelBuilder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicImJoinRoomDirectModel2)) {
            return false;
        }
        LinkMicImJoinRoomDirectModel2 other = (LinkMicImJoinRoomDirectModel2) obj;
        // Retained unknown fields count too, so two messages with equal joiners but different
        // extra tags are not equal; joiner must be non-null here because it is dereferenced
        // directly.
        return unknownFields().equals(other.unknownFields()) && this.joiner.equals(other.joiner);
    }

    public int hashCode() {
        int cachedHash = this.hashCode;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on every call.
        if (cachedHash != 0) {
            return cachedHash;
        }
        int hashCode = unknownFields().hashCode();
        // Computes joiner hash + 37 × unknown-field hash; for example, unknown hash 2 and joiner
        // hash 5 give 5 + 74 = 79, and int overflow wraps silently.
        int newHash = this.joiner.hashCode() + (hashCode * 37);
        this.hashCode = newHash;
        return newHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", joiner=");
        sb.append(this.joiner);
        // The text starts as ", joiner=..." and its first two characters are swapped for the
        // prefix, giving LinkMicImJoinRoomDirectModel{joiner=...}.
        StringBuilder replace = sb.replace(0, 2, "LinkMicImJoinRoomDirectModel{");
        replace.append('}');
        return replace.toString();
    }
}
