/*
 * Immutable Wire message with one required string, source, at tag 1.
 * LinkMicImp2pGroupListChangeModelAdapter encodes and decodes it. newBuilder copies source and the
 * retained unknown bytes into a LinkMicImp2pGroupListChangeModelBuilder. equals, hashCode and
 * toString rest on source plus those unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImp2pGroupListChangeModel extends Message<LinkMicImp2pGroupListChangeModel, LinkMicImp2pGroupListChangeModelBuilder> {
    public static final ProtoAdapter<LinkMicImp2pGroupListChangeModel> ADAPTER = new LinkMicImp2pGroupListChangeModelAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Required; input decoded without tag 1 fails in build().
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String source;

    public LinkMicImp2pGroupListChangeModel(String str) {
        this(str, ByteString.EMPTY);
    }

    /**
     * The unknown-field bytes go to the superclass and are re-emitted by the adapter on encode.
     */
    public LinkMicImp2pGroupListChangeModel(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.source = str;
    }

    @Override // com.squareup.wire.Message
    public LinkMicImp2pGroupListChangeModelBuilder newBuilder() {
        LinkMicImp2pGroupListChangeModelBuilder linkMicImp2pGroupListChangeModelBuilder = new LinkMicImp2pGroupListChangeModelBuilder();
        linkMicImp2pGroupListChangeModelBuilder.source = this.source;
        linkMicImp2pGroupListChangeModelBuilder.addUnknownFields(unknownFields());
        return linkMicImp2pGroupListChangeModelBuilder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicImp2pGroupListChangeModel)) {
            return false;
        }
        LinkMicImp2pGroupListChangeModel linkMicImp2pGroupListChangeModel = (LinkMicImp2pGroupListChangeModel) obj;
        // source is dereferenced directly and must be non-null; differing unknown fields also make
        // messages unequal.
        return unknownFields().equals(linkMicImp2pGroupListChangeModel.unknownFields()) && this.source.equals(linkMicImp2pGroupListChangeModel.source);
    }

    public int hashCode() {
        int i = this.hashCode;
        // The cached value lives in the inherited field; 0 means not yet computed, so a real hash
        // of 0 is recomputed each call.
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        // With source "a" (hash 97) and unknown hash 2, the result is 97 + 74 = 171.
        int hashCode2 = this.source.hashCode() + (hashCode * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", source=");
        sb.append(this.source);
        // Replaces the leading ", " so that source "a" prints as
        // LinkMicImp2pGroupListChangeModel{source=a}.
        StringBuilder replace = sb.replace(0, 2, "LinkMicImp2pGroupListChangeModel{");
        replace.append('}');
        return replace.toString();
    }
}
