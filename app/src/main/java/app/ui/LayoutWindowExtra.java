/*
 * Immutable Wire message carrying one required int64 field, content_type, at tag 1, plus any
 * unknown fields as raw bytes. LayoutWindowExtraAdapter reads and writes it. newBuilder copies
 * both parts into a LayoutWindowExtraBuilder so that modified copies can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutWindowExtra extends Message<LayoutWindowExtra, LayoutWindowExtraBuilder> {
    public static final ProtoAdapter<app.ui.LayoutWindowExtra> ADAPTER = new LayoutWindowExtraAdapter();
    public static final Long DEFAULT_CONTENT_TYPE = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long content_type;

    public LayoutWindowExtra(Long l) {
        this(l, ByteString.EMPTY);
    }

    public LayoutWindowExtra(Long l, ByteString byteString) {
        super(ADAPTER, byteString);
                this.content_type = l;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LayoutWindowExtra)) {
            return false;
        }
        LayoutWindowExtra layoutCohostLayoutWindowExtra = (LayoutWindowExtra) other;
        // Compares the unknown bytes first, then content_type by value through Long.equals, so two
        // distinct Long objects holding the same number match.
        return unknownFields().equals(layoutCohostLayoutWindowExtra.unknownFields()) && this.content_type.equals(layoutCohostLayoutWindowExtra.content_type);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Combines the unknown-field hash and the content_type hash with multiplier 37 and
            // caches the result in the inherited field, recomputing only while the cache is still
            // 0.
            i = (unknownFields().hashCode() * 37) + this.content_type.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public LayoutWindowExtraBuilder newBuilder() {
        LayoutWindowExtraBuilder layoutCohostLayoutWindowExtraBuilder = new LayoutWindowExtraBuilder();
                layoutCohostLayoutWindowExtraBuilder.contentType = this.content_type;
        layoutCohostLayoutWindowExtraBuilder.addUnknownFields(unknownFields());
        return layoutCohostLayoutWindowExtraBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", content_type=");
        sb.append(this.content_type);
        // Each field is appended with a leading comma and space, and the first two characters are
        // then replaced by the type label. For content_type 5 this gives
        // LinkMicLayoutCohostLayoutWindowExtra{content_type=5}.
        return sb.replace(0, 2, "LinkMicLayoutCohostLayoutWindowExtra{").append('}').toString();
    }
}
