/*
 * A mutable builder for LinkMicLayoutParams, filled either by newBuilder or by the adapter's
 * decode. build() requires arch_type, canvas_size, sei_container_info and layout_extra, but
 * accepts empty lists.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicLayoutParamsBuilder extends Message.Builder<LinkMicLayoutParams, LinkMicLayoutParamsBuilder> {
    public ArchType arch_type;
    public List<LinkMicLayoutMixStreamRegionInfo> canvas_regions;
    public LinkMicLayoutCanvasResolution2 canvas_size;
    public LayoutSeiContainerInfo sei_container_info;
    public List<LinkMicSpotInfo2> spot_list;
    public LinkMicLayoutExtra2 layout_extra;

    public LinkMicLayoutParamsBuilder() {
        // Both lists start out from emptyList, so they are non-null from the start, and a message
        // with no tag-2 or tag-5 entries builds with empty lists.
        this.canvas_regions = ListUtils15.emptyList();
        this.spot_list = ListUtils15.emptyList();
    }

    @Override
    public final LinkMicLayoutParams build() {
        if (this.arch_type != null && this.canvas_size != null && this.sei_container_info != null && this.layout_extra != null) {
            return new LinkMicLayoutParams(this.arch_type, this.canvas_regions, this.canvas_size, this.sei_container_info, this.spot_list, this.layout_extra, this.buildUnknownFields());
        } else {
            // The branch for any of the four required fields being null. Each value is paired with
            // its name for the helper, and throw null keeps the branch from returning.
            ListUtils15.buildMissingFieldException(this.arch_type, "arch_type", this.canvas_size, "canvas_size", this.sei_container_info, "sei_container_info", this.layout_extra, "layout_extra");
            throw null;
        }
    }
}
