/*
 * Immutable Wire message holding a list of LinkMicLinkUser2 entries plus unknown fields.
 * LinkedUserListAdapter decodes by appending entries to a LinkedUserListBuilder's list and then
 * calling build. newBuilder hands out a mutable copy, so edits go through a builder rather than
 * the message.
 */
package app.ui;

import com.squareup.wire.internal.Internal;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

/**
 * Message with one repeated field of LinkMicLinkUser2 entries under tag 1. An empty list is valid.
 */
public final class LinkedUserList extends Message<LinkedUserList, LinkedUserListBuilder> {
    public static final ProtoAdapter<LinkedUserList> ADAPTER = new LinkedUserListAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicLinkUser2> linked_list;

    public LinkedUserList(List<LinkMicLinkUser2> list) {
        this(list, ByteString.EMPTY);
    }

    /**
     * Internal.immutableCopyOf keeps a read-only copy, so later changes to the passed list, such
     * as a builder's list, do not show up in this message.
     */
    public LinkedUserList(List<LinkMicLinkUser2> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.linked_list = Internal.immutableCopyOf("linked_list", list);
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedUserList)) {
            return false;
        }
        LinkedUserList o = (LinkedUserList) other;
        // Unknown fields are compared first, then the lists element by element in order, so the
        // same users in a different order are not equal.
        if (unknownFields().equals(o.unknownFields())) {
            if (this.linked_list.equals(o.linked_list)) {
                isEqual = true;
            }
            return isEqual;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached hash from the superclass; 0 means not yet computed.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // The unknown-field hash times 37, plus the list hash.
        int result2 = (unknownFields().hashCode() * 37) + this.linked_list.hashCode();
        hashCode = result2;
        return result2;
    }

    @Override
    public LinkedUserListBuilder newBuilder() {
        LinkedUserListBuilder builder = new LinkedUserListBuilder();
        // Internal.copyOf gives the builder its own mutable list, so adding to builder.linked_list
        // leaves this message unchanged.
        builder.linked_list = Internal.copyOf("linked_list", this.linked_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing, so the replace below works on an empty buffer and the
        // result is just the fixed label followed by {}.
        if (!this.linked_list.isEmpty()) {
            builder.append(", linked_list=");
            builder.append(this.linked_list);
        }
        builder.replace(0, 2, "FuncParamsX5d972f46d5a12cd0{");
        builder.append('}');
        return builder.toString();
    }
}
