/*
 * Wire message with final fields that holds three required int64 values, is_zoom_layout, offset_y
 * and scene, under tags 1 to 3, plus preserved unknown fields.
 * LinkMicLayoutCohostLayoutExtraAdapter converts it to and from bytes, and
 * LinkMicLayoutCohostLayoutExtraBuilder assembles and validates it. CohostLayoutExtraParams embeds
 * it as its tag-1 field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutCohostLayoutExtra2 extends Message<LinkMicLayoutCohostLayoutExtra2, LinkMicLayoutCohostLayoutExtraBuilder> {
    public static final ProtoAdapter<LinkMicLayoutCohostLayoutExtra2> ADAPTER = new LinkMicLayoutCohostLayoutExtraAdapter();
    /**
     * Zero defaults for the three fields; build does not substitute them, so each field must still
     * be set before build.
     */
    public static final Long DEFAULT_IS_ZOOM_LAYOUT = 0L;
    public static final Long DEFAULT_OFFSET_Y = 0L;
    public static final Long DEFAULT_SCENE = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long is_zoom_layout;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long offset_y;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long scene;

    /**
     * Passes ByteString.EMPTY, so the message starts with no unknown fields.
     */
    public LinkMicLayoutCohostLayoutExtra2(Long is_zoom_layout, Long offset_y, Long scene) {
        this(is_zoom_layout, offset_y, scene, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutCohostLayoutExtra2)) {
            return false;
        }
        LinkMicLayoutCohostLayoutExtra2 other = (LinkMicLayoutCohostLayoutExtra2) obj;
        // The three Long values compare by value, so equal numbers in different boxes still match;
        // this object's fields are dereferenced directly and assumed non-null.
        return unknownFields().equals(other.unknownFields()) && this.is_zoom_layout.equals(other.is_zoom_layout) && this.offset_y.equals(other.offset_y) && this.scene.equals(other.scene);
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // Each part is folded in with multiplier 37 and the result is cached; e.g. parts 1, 0,
            // 2, 3 give ((1*37+0)*37+2)*37+3 = 50730.
            hash = (((((unknownFields().hashCode() * 37) + this.is_zoom_layout.hashCode()) * 37) + this.offset_y.hashCode()) * 37) + this.scene.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public final LinkMicLayoutCohostLayoutExtraBuilder newBuilder() {
        LinkMicLayoutCohostLayoutExtraBuilder linkMicLayoutCohostLayoutExtraBuilder = new LinkMicLayoutCohostLayoutExtraBuilder();
        linkMicLayoutCohostLayoutExtraBuilder.isZoomLayout = this.is_zoom_layout;
        linkMicLayoutCohostLayoutExtraBuilder.offsetY = this.offset_y;
        linkMicLayoutCohostLayoutExtraBuilder.scene = this.scene;
        linkMicLayoutCohostLayoutExtraBuilder.addUnknownFields(unknownFields());
        return linkMicLayoutCohostLayoutExtraBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", is_zoom_layout=");
        sb.append(this.is_zoom_layout);
        sb.append(", offset_y=");
        sb.append(this.offset_y);
        sb.append(", scene=");
        sb.append(this.scene);
        // Overwrites the leading ", " with the prefix, e.g.
        // LinkMicLayoutCohostLayoutExtra{is_zoom_layout=1, offset_y=300, scene=0}.
        sb.replace(0, 2, "LinkMicLayoutCohostLayoutExtra{");
        sb.append('}');
        return sb.toString();
    }

    public LinkMicLayoutCohostLayoutExtra2(Long is_zoom_layout, Long offset_y, Long scene, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_zoom_layout = is_zoom_layout;
        this.offset_y = offset_y;
        this.scene = scene;
    }
}
