/*
 * Mutable staging area that decode and newBuilder fill. build checks only biz_source before
 * passing every field and the collected unknown bytes to the OutsideLayoutInfoModel2 constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class OutsideLayoutInfoModelBuilder extends Message.Builder<OutsideLayoutInfoModel2, OutsideLayoutInfoModelBuilder> {
    public BizPipelineSource2 bizSource;
    public List<Long> consumerList;
    public LinkMicLayoutState2 layoutState;
    public List<LinkMicSpotInfo2> spotList;
    public List<LinkMicPosIdentity> uiPosList;

    public OutsideLayoutInfoModelBuilder() {
        // All three lists are created up front because decode appends to them without null checks.
        this.spotList = EmptyListHolder.newMutableList();
        this.uiPosList = EmptyListHolder.newMutableList();
        this.consumerList = EmptyListHolder.newMutableList();
    }

    @Override
    public final OutsideLayoutInfoModel2 build() {
        final BizPipelineSource2 bizSource = this.bizSource;
        // layoutState may be null and the lists may be empty. Only a missing biz_source stops the
        // build.
        if (bizSource != null) {
            return new OutsideLayoutInfoModel2(this.bizSource, this.layoutState, this.spotList, this.uiPosList, this.consumerList, this.buildUnknownFields());
        }
        EmptyListHolder.missingRequiredFields(bizSource, "biz_source");
        throw null;
    }
}
