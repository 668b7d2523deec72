/*
 * Collects LinkMicLayoutData2 fields while decoding or copying. build requires the source, the
 * layout and the version, while the two lists may stay empty.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicLayoutDataBuilder extends Message.Builder<LinkMicLayoutData2, LinkMicLayoutDataBuilder> {
    public BizPipelineSource2 bizSource;
    public LinkMicLayoutState2 layout;
    public List<LinkMicSpotInfo2> spotList;
    public List<LinkMicPosIdentity> uiPosList;
    public Long version;

    public LinkMicLayoutDataBuilder() {
        // decode appends to these lists directly, so they are created here rather than left null.
        this.spotList = EmptyListHolder.newMutableList();
        this.uiPosList = EmptyListHolder.newMutableList();
    }

    @Override
    public final LinkMicLayoutData2 build() {
        final BizPipelineSource2 bizSource = this.bizSource;
        // Only the three single-valued fields are checked. The lists are passed on whatever their
        // size.
        if (bizSource == null || this.layout == null || this.version == null) {
            EmptyListHolder.missingRequiredFields(bizSource, "biz_source", this.layout, "layout", this.version, "version");
            throw null;
        }
        return new LinkMicLayoutData2(this.bizSource, this.layout, this.spotList, this.uiPosList, this.version, this.buildUnknownFields());
    }
}
