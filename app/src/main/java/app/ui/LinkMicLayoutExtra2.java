/*
 * An immutable protobuf message holding three optional string fields, with value equality, a
 * lazily cached hash, a builder copy and a readable text form. Its static ADAPTER handles the wire
 * form. Whatever unknownFields bytes it is given take part in both equality and hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicLayoutExtra2 extends Message<LinkMicLayoutExtra2, LayoutExtraBuilder> {
    public static final ProtoAdapter<LinkMicLayoutExtra2> ADAPTER = new LayoutExtraAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 3 are plain strings with no REQUIRED label, so each may be null; equals, hashCode
     * and toString all treat null as absent.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String multi_guest_layout_extra;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cohost_layout_extra;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String multi_guest_layout_non_sei_extra;

    /**
     * Convenience form for a message with no extra wire data; it delegates with ByteString.EMPTY
     * as the unknown bytes.
     */
    public LinkMicLayoutExtra2(String multiGuestLayoutExtra, String cohostLayoutExtra, String multiGuestLayoutNonSeiExtra) {
        this(multiGuestLayoutExtra, cohostLayoutExtra, multiGuestLayoutNonSeiExtra, ByteString.EMPTY);
    }

    public LinkMicLayoutExtra2(String multiGuestLayoutExtra, String cohostLayoutExtra, String multiGuestLayoutNonSeiExtra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.multi_guest_layout_extra = multiGuestLayoutExtra;
        this.cohost_layout_extra = cohostLayoutExtra;
        this.multi_guest_layout_non_sei_extra = multiGuestLayoutNonSeiExtra;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicLayoutExtra2)) {
            return false;
        } else {
            LinkMicLayoutExtra2 o = (LinkMicLayoutExtra2)other;
            // Unknown bytes are compared first, then each string goes through Internal.equals,
            // which accepts null on either side. So two messages with all fields null and no
            // unknown bytes are equal.
            return this.unknownFields().equals(o.unknownFields()) &&
                    Internal.equals(this.multi_guest_layout_extra, o.multi_guest_layout_extra) &&
                    Internal.equals(this.cohost_layout_extra, o.cohost_layout_extra) &&
                    Internal.equals(this.multi_guest_layout_non_sei_extra, o.multi_guest_layout_non_sei_extra);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field. A computed value of 0 cannot be told
        // apart from an empty cache, so it is simply recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each null field adds 0 after the multiply by 37. With all three fields null and an
            // unknown-fields hash U, the result is U*37*37*37.
            result = result * 37 + (this.multi_guest_layout_extra != null ? this.multi_guest_layout_extra.hashCode() : 0);
            result = result * 37 + (this.cohost_layout_extra != null ? this.cohost_layout_extra.hashCode() : 0);
            result = result * 37 + (this.multi_guest_layout_non_sei_extra != null ? this.multi_guest_layout_non_sei_extra.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LayoutExtraBuilder newBuilder() {
        // Every field and the unknown bytes are copied into a fresh builder, so edits to the
        // builder leave this message untouched.
        LayoutExtraBuilder builder = new LayoutExtraBuilder();
        builder.multiGuestLayoutExtra = this.multi_guest_layout_extra;
        builder.cohostLayoutExtra = this.cohost_layout_extra;
        builder.multiGuestLayoutNonSeiExtra = this.multi_guest_layout_non_sei_extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", " separator; null fields are skipped
        // entirely.
        if (this.multi_guest_layout_extra != null) {
            builder.append(", multi_guest_layout_extra=").append(this.multi_guest_layout_extra);
        }

        if (this.cohost_layout_extra != null) {
            builder.append(", cohost_layout_extra=").append(this.cohost_layout_extra);
        }

        if (this.multi_guest_layout_non_sei_extra != null) {
            builder.append(", multi_guest_layout_non_sei_extra=").append(this.multi_guest_layout_non_sei_extra);
        }

        // Overwrites the first separator's two characters with the opening label. With every field
        // null the buffer is empty, StringBuilder.replace clamps the end to length 0, and the
        // output is LinkMicLayoutExtra{}.
        builder.replace(0, 2, "LinkMicLayoutExtra{");
        builder.append('}');
        return builder.toString();
    }
}
