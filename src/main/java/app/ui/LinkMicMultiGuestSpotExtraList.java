/*
 * Immutable protobuf message wrapping a single repeated field, extra, which is a list of
 * LinkMicLayoutMultiGuestSpotExtra2 entries under tag 1, alongside unknown-field bytes.
 * LinkMicMultiGuestSpotExtraListAdapter reads and writes it. LinkMicMultiGuestSpotExtraListBuilder
 * gathers entries during decoding, and its build() hands them to the two-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicMultiGuestSpotExtraList extends Message<LinkMicMultiGuestSpotExtraList, LinkMicMultiGuestSpotExtraListBuilder> {
    /**
     * Codec instance that each constructor passes to the Message superclass.
     */
    public static final ProtoAdapter<LinkMicMultiGuestSpotExtraList> ADAPTER = new LinkMicMultiGuestSpotExtraListAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutMultiGuestSpotExtra#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicLayoutMultiGuestSpotExtra2> extra;

    public LinkMicMultiGuestSpotExtraList(List<LinkMicLayoutMultiGuestSpotExtra2> list) {
        this(list, ByteString.EMPTY);
    }

    public LinkMicMultiGuestSpotExtraList(List<LinkMicLayoutMultiGuestSpotExtra2> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // The list is stored through EmptyListHolder.immutableList under the name extra; every
        // later read uses this stored list.
        this.extra = EmptyListHolder.immutableList("extra", list);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMultiGuestSpotExtraList)) {
            return false;
        }
        LinkMicMultiGuestSpotExtraList extraList = (LinkMicMultiGuestSpotExtraList) obj;
        // Equality requires identical unknown-field bytes as well as equal extra lists.
        return unknownFields().equals(extraList.unknownFields()) && this.extra.equals(extraList.extra);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The hash is cached in the inherited hashCode field, with 0 meaning not computed; an
            // unknown-field hash of 2 and a list hash of 3 give 2*37+3 = 77.
            i = (unknownFields().hashCode() * 37) + this.extra.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public LinkMicMultiGuestSpotExtraListBuilder newBuilder() {
        LinkMicMultiGuestSpotExtraListBuilder extraListBuilder = new LinkMicMultiGuestSpotExtraListBuilder();
        // The list goes to the builder through EmptyListHolder.toBuilderList and the unknown
        // fields are carried over, so editing through the builder keeps both parts.
        extraListBuilder.extra = EmptyListHolder.toBuilderList("extra", this.extra);
        extraListBuilder.addUnknownFields(unknownFields());
        return extraListBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.extra.isEmpty()) {
            sb.append(", extra=");
            sb.append(this.extra);
        }
        // When present, the extra part starts with ", ", which the replace turns into the fixed
        // prefix; an empty list leaves only the prefix and the closing brace.
        StringBuilder replace = sb.replace(0, 2, "FuncParamsX7c07d475a1d74a1e{");
        replace.append('}');
        return replace.toString();
    }
}
