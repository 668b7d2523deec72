/*
 * Immutable protobuf message holding a single repeated field, infos, which is a list of
 * LinkMicForwardStreamStateInfo entries under tag 1, together with any unknown-field bytes.
 * LinkMicForwardStreamInfoListAdapter reads and writes it. LinkMicForwardStreamInfoListBuilder
 * collects entries during decoding, and its build() calls the two-argument constructor;
 * newBuilder() goes the other way when a message needs editing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicForwardStreamInfoList extends Message<LinkMicForwardStreamInfoList, LinkMicForwardStreamInfoListBuilder> {
    /**
     * Shared codec for this type; every constructor passes it to the Message superclass together
     * with the unknown-field bytes.
     */
    public static final ProtoAdapter<LinkMicForwardStreamInfoList> ADAPTER = new LinkMicForwardStreamInfoListAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractForwardStreamStateInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicForwardStreamStateInfo> infos;

    public LinkMicForwardStreamInfoList(List<LinkMicForwardStreamStateInfo> list) {
        this(list, ByteString.EMPTY);
    }

    public LinkMicForwardStreamInfoList(List<LinkMicForwardStreamStateInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // The list is stored through EmptyListHolder.immutableList under the field name infos;
        // equals, hashCode, toString and newBuilder all read this stored list.
        this.infos = EmptyListHolder.immutableList("infos", list);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicForwardStreamInfoList)) {
            return false;
        }
        LinkMicForwardStreamInfoList infoList = (LinkMicForwardStreamInfoList) obj;
        // Two messages are equal only when both the unknown-field bytes and the infos lists match,
        // so the same entries with different unknown fields compare unequal.
        return unknownFields().equals(infoList.unknownFields()) && this.infos.equals(infoList.infos);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; an
        // unknown-field hash of 5 and a list hash of 9 give 5*37+9 = 194, and a result that
        // happens to be 0 is recomputed on every call.
        if (i == 0) {
            i = (unknownFields().hashCode() * 37) + this.infos.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public LinkMicForwardStreamInfoListBuilder newBuilder() {
        LinkMicForwardStreamInfoListBuilder infoListBuilder = new LinkMicForwardStreamInfoListBuilder();
        infoListBuilder.infos = EmptyListHolder.toBuilderList("infos", this.infos);
        infoListBuilder.addUnknownFields(unknownFields());
        return infoListBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.infos.isEmpty()) {
            sb.append(", infos=");
            sb.append(this.infos);
        }
        // The infos part starts with ", ", so replacing the first two characters swaps that
        // separator for the fixed prefix; with an empty list the buffer is empty and the result is
        // just the prefix followed by the closing brace.
        StringBuilder replace = sb.replace(0, 2, "FuncParamsX335fbbab26201cd3{");
        replace.append('}');
        return replace.toString();
    }
}
