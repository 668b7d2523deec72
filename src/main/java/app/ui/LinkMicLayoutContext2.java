/*
 * Immutable Wire message describing a layout: an optional string id (tag 1) and a repeated list of
 * LinkMicPosIdentity entries (tag 2), plus unknown fields. LinkMicLayoutContextAdapter decodes
 * into LinkMicLayoutContextBuilder, whose build calls the three-argument constructor, and
 * newBuilder copies the values back out. It is also the nested field of LayoutContextWrapper2,
 * whose equals, hashCode, toString and redaction call into this class.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutContext2 extends Message<LinkMicLayoutContext2, LinkMicLayoutContextBuilder> {
    public static final ProtoAdapter<LinkMicLayoutContext2> ADAPTER = new LinkMicLayoutContextAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String layout_id;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<LinkMicPosIdentity> ui_pos;

    public LinkMicLayoutContext2(String layout_id, List<LinkMicPosIdentity> list) {
        this(layout_id, list, ByteString.EMPTY);
    }

    /**
     * The list goes through ListUtils15.immutableCopyOf, while layout_id is stored as is and may
     * be null.
     */
    public LinkMicLayoutContext2(String layout_id, List<LinkMicPosIdentity> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.layout_id = layout_id;
        this.ui_pos = ListUtils15.immutableCopyOf("ui_pos", list);
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicLayoutContext2)) {
            return false;
        }
        LinkMicLayoutContext2 o = (LinkMicLayoutContext2) other;
        if (unknownFields().equals(o.unknownFields())) {
            // layout_id is optional and may be null on either side, so it is not compared with a
            // direct equals call; ui_pos is compared in order.
            if (!ListUtils15.equalsNullable(this.layout_id, o.layout_id)) {
                return z;
            }
            if (this.ui_pos.equals(o.ui_pos)) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // A null layout_id counts as 0. Parts are combined with a multiplier of 37 in the order
        // unknown fields, layout_id, ui_pos.
        int i = (((unknownFields().hashCode() * 37) + (this.layout_id != null ? this.layout_id.hashCode() : 0)) * 37) + this.ui_pos.hashCode();
        hashCode = i;
        return i;
    }

    @Override
    public LinkMicLayoutContextBuilder newBuilder() {
        LinkMicLayoutContextBuilder builder = new LinkMicLayoutContextBuilder();
        builder.layout_id = this.layout_id;
        builder.ui_pos = ListUtils15.mutableCopyOf("ui_pos", this.ui_pos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Unset or empty fields are left out. With layout_id null and an empty list the buffer
        // stays empty and the result is LinkMicLayoutContext{}. With only ui_pos set, its leading
        // ", " is the part the replace removes.
        if (this.layout_id != null) {
            builder.append(", layout_id=");
            builder.append(this.layout_id);
        }
        if (!this.ui_pos.isEmpty()) {
            builder.append(", ui_pos=");
            builder.append(this.ui_pos);
        }
        builder.replace(0, 2, "LinkMicLayoutContext{");
        builder.append('}');
        return builder.toString();
    }
}
