/*
 * Wire protobuf message with one required int64 field, display_id on tag 1, plus unknown-field
 * bytes. LinkMicMultiLiveBizChangeLayoutParamsAdapter encodes and decodes it. Its builder refuses
 * to build without display_id, and the value methods here rely on that by dereferencing display_id
 * directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizChangeLayoutParams2 extends Message<LinkMicMultiLiveBizChangeLayoutParams2, LinkMicMultiLiveBizChangeLayoutParamsBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<LinkMicMultiLiveBizChangeLayoutParams2> ADAPTER = new LinkMicMultiLiveBizChangeLayoutParamsAdapter();
    public static final Long DEFAULT_DISPLAY_ID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long display_id;

    /**
     * Neither public constructor checks display_id for null. equals and hashCode need it to be
     * non-null, which build ensures.
     */
    public LinkMicMultiLiveBizChangeLayoutParams2(Long display_id) {
        this(display_id, ByteString.EMPTY);
    }

    public LinkMicMultiLiveBizChangeLayoutParams2(Long display_id, ByteString byteString) {
        super(ADAPTER, byteString);
        this.display_id = display_id;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // display_id is appended unconditionally, so a null value would print as "null". For
        // display_id=5 the output is "LinkMicMultiLiveBizChangeLayoutParams{display_id=5}".
        StringBuilder sb = new StringBuilder();
        sb.append(", display_id=");
        sb.append(this.display_id);
        sb.replace(0, 2, "LinkMicMultiLiveBizChangeLayoutParams{");
        sb.append('}');
        return sb.toString();
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMultiLiveBizChangeLayoutParams2)) {
            return false;
        }
        LinkMicMultiLiveBizChangeLayoutParams2 linkMicMultiLiveBizChangeLayoutParams2 = (LinkMicMultiLiveBizChangeLayoutParams2) obj;
        // The unknown bytes must match, and display_id is compared with Long.equals, so two
        // distinct Long objects both holding 5 count as equal.
        if (!unknownFields().equals(linkMicMultiLiveBizChangeLayoutParams2.unknownFields()) || !this.display_id.equals(linkMicMultiLiveBizChangeLayoutParams2.display_id)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the Message hashCode field, where 0 means not yet computed. With
        // unknown-bytes hash u and display_id 5, Long.hashCode(5) is 5, so the result is u*37+5.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.display_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public LinkMicMultiLiveBizChangeLayoutParamsBuilder newBuilder() {
        LinkMicMultiLiveBizChangeLayoutParamsBuilder linkMicMultiLiveBizChangeLayoutParamsBuilder = new LinkMicMultiLiveBizChangeLayoutParamsBuilder();
        // Copies the value and the unknown bytes, so calling build on the returned builder yields
        // an equal message.
        linkMicMultiLiveBizChangeLayoutParamsBuilder.display_id = this.display_id;
        linkMicMultiLiveBizChangeLayoutParamsBuilder.addUnknownFields(unknownFields());
        return linkMicMultiLiveBizChangeLayoutParamsBuilder;
    }
}
