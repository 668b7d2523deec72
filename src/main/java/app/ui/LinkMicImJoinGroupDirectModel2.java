/*
 * Immutable Wire message with one required 64-bit integer, group_channel_id, at tag 1.
 * LinkMicImJoinGroupDirectModelAdapter serializes it. newBuilder copies the id and the unknown
 * bytes into a LinkMicImJoinGroupDirectModelBuilder. equals, hashCode and toString are built from
 * the id plus the retained unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImJoinGroupDirectModel2 extends Message<LinkMicImJoinGroupDirectModel2, LinkMicImJoinGroupDirectModelBuilder> {
    public static final ProtoAdapter<LinkMicImJoinGroupDirectModel2> ADAPTER = new LinkMicImJoinGroupDirectModelAdapter();
    /**
     * Declared default of 0; build() does not apply it, so the id must be set explicitly.
     */
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Uses INT64 encoding, so a negative id takes ten bytes on the wire as a varint.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long group_channel_id;

    public LinkMicImJoinGroupDirectModel2(Long l) {
        this(l, ByteString.EMPTY);
    }

    /**
     * Unknown bytes captured during decoding; the single-argument constructor passes
     * ByteString.EMPTY.
     */
    public LinkMicImJoinGroupDirectModel2(Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.group_channel_id = l;
    }

    @Override // com.squareup.wire.Message
    public LinkMicImJoinGroupDirectModelBuilder newBuilder() {
        LinkMicImJoinGroupDirectModelBuilder linkMicImJoinGroupDirectModelBuilder = new LinkMicImJoinGroupDirectModelBuilder();
        linkMicImJoinGroupDirectModelBuilder.groupChannelId = this.group_channel_id;
        linkMicImJoinGroupDirectModelBuilder.addUnknownFields(unknownFields());
        return linkMicImJoinGroupDirectModelBuilder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicImJoinGroupDirectModel2)) {
            return false;
        }
        LinkMicImJoinGroupDirectModel2 linkMicImJoinGroupDirectModel2 = (LinkMicImJoinGroupDirectModel2) obj;
        // Long.equals compares the numeric values rather than object identity; the id must be
        // non-null here.
        return unknownFields().equals(linkMicImJoinGroupDirectModel2.unknownFields()) && this.group_channel_id.equals(linkMicImJoinGroupDirectModel2.group_channel_id);
    }

    public int hashCode() {
        int i = this.hashCode;
        // Zero marks an uncomputed hash, so a result of 0 is recalculated each time.
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        // Long.hashCode is the value xor its upper 32 bits, so id 5 with unknown hash 1 gives 5 +
        // 37 = 42.
        int hashCode2 = this.group_channel_id.hashCode() + (hashCode * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", group_channel_id=");
        sb.append(this.group_channel_id);
        // Gives LinkMicImJoinGroupDirectModel{group_channel_id=5} for id 5.
        StringBuilder replace = sb.replace(0, 2, "LinkMicImJoinGroupDirectModel{");
        replace.append('}');
        return replace.toString();
    }
}
