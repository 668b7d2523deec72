/*
 * Immutable Wire message carrying one required string, source, at tag 1.
 * LinkMicImGroupListChangeModelAdapter reads and writes it. newBuilder copies source and the
 * unknown bytes into a LinkMicImGroupListChangeModelBuilder. equals, hashCode and toString are
 * derived from source plus those unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImGroupListChangeModel extends Message<LinkMicImGroupListChangeModel, LinkMicImGroupListChangeModelBuilder> {
    public static final ProtoAdapter<LinkMicImGroupListChangeModel> ADAPTER = new LinkMicImGroupListChangeModelAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Required: decoding input that lacks tag 1 fails in the builder's build().
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String source;

    public LinkMicImGroupListChangeModel(String str) {
        this(str, ByteString.EMPTY);
    }

    /**
     * The unknown-field bytes pass to the superclass, and the adapter writes them out again on
     * encode.
     */
    public LinkMicImGroupListChangeModel(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.source = str;
    }

    @Override // com.squareup.wire.Message
    public LinkMicImGroupListChangeModelBuilder newBuilder() {
        LinkMicImGroupListChangeModelBuilder linkMicImGroupListChangeModelBuilder = new LinkMicImGroupListChangeModelBuilder();
        linkMicImGroupListChangeModelBuilder.source = this.source;
        linkMicImGroupListChangeModelBuilder.addUnknownFields(unknownFields());
        return linkMicImGroupListChangeModelBuilder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicImGroupListChangeModel)) {
            return false;
        }
        LinkMicImGroupListChangeModel linkMicImGroupListChangeModel = (LinkMicImGroupListChangeModel) obj;
        // source must be non-null because it is dereferenced directly; the unknown fields also
        // decide equality.
        return unknownFields().equals(linkMicImGroupListChangeModel.unknownFields()) && this.source.equals(linkMicImGroupListChangeModel.source);
    }

    public int hashCode() {
        int i = this.hashCode;
        // Cached in the inherited field, where 0 means uncomputed, so a true hash of 0 is
        // recomputed on each call.
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        // For source "a" (hash 97) and unknown hash 1, the result is 97 + 37 = 134.
        int hashCode2 = this.source.hashCode() + (hashCode * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", source=");
        sb.append(this.source);
        // Yields LinkMicImGroupListChangeModel{source=a} for source "a".
        StringBuilder replace = sb.replace(0, 2, "LinkMicImGroupListChangeModel{");
        replace.append('}');
        return replace.toString();
    }
}
