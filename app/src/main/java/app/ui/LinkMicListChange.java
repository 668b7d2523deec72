/*
 * Immutable Wire message holding a packed list of 64-bit values, a required enum source and an
 * optional nested LinkMicListChangeExtraInfo. Instances come from LinkMicListChangeBuilder or from
 * LinkMicListChangeAdapter, which also encodes them. Unknown fields read from the wire stay with
 * the message and take part in equals, hashCode and newBuilder copies. As a result,
 * newBuilder().build() is a round trip that gives an equal message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicListChange extends Message<LinkMicListChange, LinkMicListChangeBuilder> {
    public static final ProtoAdapter<LinkMicListChange> ADAPTER = new LinkMicListChangeAdapter();

    public static final long serialVersionUID = 0L;

    public static final LinkMicListChangeSource DEFAULT_SOURCE = LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED
    )
    public final List<Long> list_change_type;

    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkMicListChangeSource#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicListChangeSource source;

    @WireField(
            tag = 3,
            adapter = "link_mic_sdk.proto.LinkMicListChangeExtraInfo#ADAPTER"
    )
    public final LinkMicListChangeExtraInfo extra_info;

    public LinkMicListChange(List<Long> list_change_type, LinkMicListChangeSource source, LinkMicListChangeExtraInfo extra_info) {
        this(list_change_type, source, extra_info, ByteString.EMPTY);
    }

    public LinkMicListChange(List<Long> list_change_type, LinkMicListChangeSource source, LinkMicListChangeExtraInfo extra_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list passes through EmptyListHolder.immutableList, tagged with its field name.
        // newBuilder pairs this with mutableCopy for the reverse direction.
        this.list_change_type = EmptyListHolder.immutableList("list_change_type", list_change_type);
        this.source = source;
        this.extra_info = extra_info;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicListChange)) {
            return false;
        }
        LinkMicListChange o = (LinkMicListChange)other;
        // source is dereferenced without a null check, so this relies on the builder's rule that
        // it is set. extra_info is optional and is compared through EmptyListHolder.equals.
        // Unknown fields count too, so two messages that differ only in unrecognised tags are
        // unequal.
        return unknownFields().equals(o.unknownFields()) && this.list_change_type.equals(o.list_change_type) && this.source.equals(o.source) && EmptyListHolder.equals(this.extra_info, o.extra_info);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next part. With unknown-field hash u,
            // list hash l, source hash s and extra hash e, the result is ((u*37+l)*37+s)*37+e in
            // wrapping int arithmetic, and a null extra_info adds 0.
            result = result * 37 + this.list_change_type.hashCode();
            result = result * 37 + this.source.hashCode();
            result = result * 37 + (this.extra_info != null ? this.extra_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicListChangeBuilder newBuilder() {
        LinkMicListChangeBuilder builder = new LinkMicListChangeBuilder();
        builder.listChangeType = EmptyListHolder.mutableCopy("list_change_type", this.list_change_type);
        builder.source = this.source;
        builder.extraInfo = this.extra_info;
        // Copying the unknown fields into the builder keeps them when the builder is built again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.list_change_type.isEmpty()) builder.append(", list_change_type=").append(this.list_change_type);
        builder.append(", source=").append(this.source);
        if (this.extra_info != null) builder.append(", extra_info=").append(this.extra_info);
        // Every appended part starts with ", ", and this call swaps the leading separator for the
        // opening label. source is always appended, so the buffer always holds at least those two
        // characters.
        builder.replace(0, 2, "FuncParamsXfb4391f10d09f414{");
        builder.append('}');
        return builder.toString();
    }
}
