/*
 * An immutable layout message that groups an architecture type, a canvas size, an SEI container
 * description, a layout-extra message, and two repeated lists of regions and spots.
 * LinkMicLayoutParamsAdapter encodes and decodes it. LinkMicLayoutParamsBuilder assembles it and
 * requires the four single-valued fields, while either list may be empty. Equality and hashing
 * cover every field plus the unknown bytes, and newBuilder runs both lists through
 * ListUtils15.copyOf before handing them to the builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutParams extends Message<LinkMicLayoutParams, LinkMicLayoutParamsBuilder> {
    public static final ProtoAdapter<LinkMicLayoutParams> ADAPTER = new LinkMicLayoutParamsAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * The default for arch_type is the VAR_LINK_ARCH_TYPE_UNKNOWN constant.
     */
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    /**
     * A repeated field: any number of tag-2 entries, kept in list order, with elements checked by
     * checkNotNullElements in the constructor. spot_list at tag 5 works the same way.
     */
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkMicLayoutMixStreamRegionInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<LinkMicLayoutMixStreamRegionInfo> canvas_regions;
    /**
     * Tags 3, 4 and 6 are required nested messages, each sized, written, read and redacted through
     * its own ADAPTER.
     */
    @WireField(
            tag = 3,
            adapter = "link_mic_sdk.proto.LinkMicLayoutCanvasResolution#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicLayoutCanvasResolution2 canvas_size;
    @WireField(
            tag = 4,
            adapter = "link_mic_sdk.proto.LinkMicLayoutSeiContainerInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LayoutSeiContainerInfo sei_container_info;
    @WireField(
            tag = 5,
            adapter = "link_mic_sdk.proto.LinkMicSpotInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<LinkMicSpotInfo2> spot_list;
    @WireField(
            tag = 6,
            adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicLayoutExtra2 layout_extra;
    /**
     * A required enum at tag 1. It is declared last here, but the adapter writes it first because
     * it works in tag order.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final app.ui.ArchType arch_type;

    public LinkMicLayoutParams(app.ui.ArchType arch_type, List<LinkMicLayoutMixStreamRegionInfo> canvas_regions, LinkMicLayoutCanvasResolution2 canvas_size, LayoutSeiContainerInfo sei_container_info, List<LinkMicSpotInfo2> spot_list, LinkMicLayoutExtra2 layout_extra) {
        this(arch_type, canvas_regions, canvas_size, sei_container_info, spot_list, layout_extra, ByteString.EMPTY);
    }

    public LinkMicLayoutParams(app.ui.ArchType arch_type, List<LinkMicLayoutMixStreamRegionInfo> canvas_regions, LinkMicLayoutCanvasResolution2 canvas_size, LayoutSeiContainerInfo sei_container_info, List<LinkMicSpotInfo2> spot_list, LinkMicLayoutExtra2 layout_extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.arch_type = arch_type;
        this.canvas_regions = ListUtils15.checkNotNullElements("canvas_regions", canvas_regions);
        this.canvas_size = canvas_size;
        this.sei_container_info = sei_container_info;
        this.spot_list = ListUtils15.checkNotNullElements("spot_list", spot_list);
        this.layout_extra = layout_extra;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LinkMicLayoutParams)) {
            return false;
        } else {
            LinkMicLayoutParams other = (LinkMicLayoutParams)o;
            // Single-valued fields are dereferenced directly, relying on build() having rejected
            // nulls. List equality is element by element in order, so the same regions in a
            // different order make two messages unequal.
            return this.unknownFields().equals(other.unknownFields()) &&
                    this.arch_type.equals(other.arch_type) &&
                    this.canvas_regions.equals(other.canvas_regions) &&
                    this.canvas_size.equals(other.canvas_size) &&
                    this.sei_container_info.equals(other.sei_container_info) &&
                    this.spot_list.equals(other.spot_list) &&
                    this.layout_extra.equals(other.layout_extra);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.arch_type.hashCode();
            // List.hashCode depends on element order and on each element's hashCode, which keeps
            // it consistent with the list equality above.
            result = result * 37 + this.canvas_regions.hashCode();
            result = result * 37 + this.canvas_size.hashCode();
            result = result * 37 + this.sei_container_info.hashCode();
            result = result * 37 + this.spot_list.hashCode();
            result = result * 37 + this.layout_extra.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LinkMicLayoutParamsBuilder newBuilder() {
        LinkMicLayoutParamsBuilder builder = new LinkMicLayoutParamsBuilder();
        builder.arch_type = this.arch_type;
        // Lists are not handed over directly but through copyOf, while the nested messages and the
        // enum are passed as they are.
        builder.canvas_regions = ListUtils15.copyOf("canvas_regions", this.canvas_regions);
        builder.canvas_size = this.canvas_size;
        builder.sei_container_info = this.sei_container_info;
        builder.spot_list = ListUtils15.copyOf("spot_list", this.spot_list);
        builder.layout_extra = this.layout_extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", arch_type=").append(this.arch_type);
        // Empty lists are left out of the text, while the required fields always appear. Because
        // arch_type is appended first, the later replace always finds a real separator.
        if (!this.canvas_regions.isEmpty()) {
            builder.append(", canvas_regions=").append(this.canvas_regions);
        }

        builder.append(", canvas_size=").append(this.canvas_size);
        builder.append(", sei_container_info=").append(this.sei_container_info);
        if (!this.spot_list.isEmpty()) {
            builder.append(", spot_list=").append(this.spot_list);
        }

        builder.append(", layout_extra=").append(this.layout_extra);
        // Swaps that leading ", " for the fixed label and closes the text with a brace.
        builder.replace(0, 2, "FuncParamsXaa1dbd46b2cb1290{");
        builder.append('}');
        return builder.toString();
    }
}
