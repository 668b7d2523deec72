/*
 * Pushes one external link-mic layout update from the host proxy down to its LinkMicLayoutLayer,
 * and serves as the Runnable used to retry that push. updateLayout reads the proxy's parent view
 * and defers once while the parent still measures 0x0. When the measured size has changed, it can
 * refresh the parent container. It then converts the layout state, spots, identity keys and
 * consumer filter into an OutsideLayoutInfoModel. The retry flag and the last seen size live on
 * this instance.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateParentSizeLost;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common.MultiGuestLayoutExtra_ProtoEncoder;
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra_ProtoEncoder;
import alrelin.linkmic.common.MultiGuestSpotExtra_ProtoEncoder;
import alrelin.linkmic.common.MultiGuestSpotNonSeiExtra_ProtoEncoder;
import alrelin.linkmic.common.PosIdentity;

public final class LinkMicLayoutUpdater implements Runnable {
    
    public final LayoutLayerProxy host;
    
    public final ExternalLinkMicUpdateLayoutInfo updateInfo;
    
    public final IdPair layoutSize;
    
    public final LayoutArchType archInfo;
    
    /**
     * Set just before the single deferred retry is handed to HandlerHook.viewPost; nothing here
     * clears it, so a parent that is still 0x0 on the retry is processed as is.
     */
    public boolean posted;
    
    /**
     * Size seen on the previous run. Both start at 0, so with the size-fix setting on, the first
     * run with a nonzero parent calls updateParentContainerView, while a run at 0x0 does not.
     */
    public int lastWidth;
    public int lastHeight;
    
    public final void updateLayout() {
        LayoutLayerProxy host = this.host;
        ViewGroup viewParent = host.parentView;
        Logger26.info(host.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("try call update layout to rust, layout_key:").append(this.updateInfo.layoutState.layoutKey).append(", viewParent:").append(viewParent != null ? Integer.valueOf(viewParent.hashCode()) : null).append(", attached:").append(viewParent != null ? Boolean.valueOf(viewParent.isAttachedToWindow()) : null).append(", size:").append(viewParent != null ? Integer.valueOf(viewParent.getWidth()) : null).append('x').append(viewParent != null ? Integer.valueOf(viewParent.getHeight()) : null).append(", postFlag:").append(this.posted).append(", source=").append(this.layoutSize)));
        // With no parent view, the method only logs and sends nothing to the layer.
        if (viewParent != null) {
            int newWidth = viewParent.getWidth();
            int newHeight = viewParent.getHeight();
            // Retry once after the parent has been laid out.
            if (newWidth == 0 && newHeight == 0) {
                // Only a fully 0x0 parent defers; a size like 0x720 goes straight on.
                if (!this.posted) {
                    this.posted = true;
                    HandlerHook.viewPost(viewParent, this);
                    return;
                }
            }
            // Refreshes the parent container only when the setting is enabled and the size differs
            // from the last run, for example 1080x1920 after 720x1280.
            if (LinkMicFixUpdateParentSizeLost.INSTANCE.isEnable() && (this.lastWidth != newWidth || this.lastHeight != newHeight)) {
                host.updateParentContainerView(viewParent, null, false, LinkMicLayoutUtils2.newIdTaggedWrapper("internalUpdateLayout"));
            }
            this.lastWidth = newWidth;
            this.lastHeight = newHeight;
            BizPipelineSource bizSource = LinkMicLayoutConverters.toRtcSize(this.layoutSize);
            LayoutConfig7 layoutState = this.updateInfo.layoutState;
            // Copies the layout id, key and type, and passes both extra messages through
            // AbsInfoSerializer.encode with their matching proto encoders.
            LinkMicLayoutState mappedLayoutState = new LinkMicLayoutState(layoutState.layoutId, layoutState.layoutKey, AbsInfoSerializer.encode(layoutState.multiGuestLayoutExtra, new MultiGuestLayoutExtra_ProtoEncoder()), layoutState.layoutType, AbsInfoSerializer.encode(layoutState.multiGuestLayoutNonSeiExtra, new MultiGuestLayoutNonSeiExtra_ProtoEncoder()));
            List<LayoutPosition> positions = this.updateInfo.positions;
            // Builds one spot info per position, in order; a position without an identity gets a
            // null spot position.
            ArrayList<LinkMicSpotInfo> spotInfos = new ArrayList<LinkMicSpotInfo>(CollectionUtils2.initialCapacity(positions, 10));
            for (LayoutPosition position : positions) {
                PosIdentity posIdentity = position.identity;
                spotInfos.add(new LinkMicSpotInfo(position.spotId, posIdentity != null ? LinkMicMapper.toSpotPosition(posIdentity) : null, AbsInfoSerializer.encode(position.multiGuestSpotExtra, new MultiGuestSpotExtra_ProtoEncoder()), position.spotType, AbsInfoSerializer.encode(position.multiGuestSpotNonSeiExtra, new MultiGuestSpotNonSeiExtra_ProtoEncoder())));
            }
            List<PosIdentity> identities = this.updateInfo.identities;
            ArrayList<PosIdentityKey> spotPositions;
            // An explicit identity list is mapped item by item as given, while the fallback
            // derives keys from the positions and skips null identities and null mapped keys.
            if (identities != null) {
                spotPositions = new ArrayList<>(CollectionUtils2.initialCapacity(identities, 10));
                for (PosIdentity item : identities) {
                    spotPositions.add(LinkMicMapper.toSpotPosition(item));
                }
            } else {
                spotPositions = new ArrayList<>();
                for (LayoutPosition position : this.updateInfo.positions) {
                    PosIdentity identity = position.identity;
                    if (identity != null) {
                        PosIdentityKey key = LinkMicMapper.toSpotPosition(identity);
                        if (key != null) {
                            spotPositions.add(key);
                        }
                    }
                }
            }
            ConsumerType consumerType = this.updateInfo.consumerType;
            List consumers;
            // ALL is sent as an empty consumer list; any other type becomes a one-element list
            // holding its value as a Long.
            if (consumerType == ConsumerType.ALL) {
                consumers = EmptyList2.INSTANCE;
            } else {
                consumers = ListUtils16.listOf(new Long[]{Long.valueOf(consumerType.getValue())});
            }
            OutsideLayoutInfoModel layoutInfo = new OutsideLayoutInfoModel(bizSource, mappedLayoutState, spotInfos, spotPositions, consumers);
            LinkMicLayoutLayer layer = host.layoutLayer;
            // Without a layout layer, the model is built but not delivered, though the size fields
            // above have already been updated.
            if (layer != null) {
                layer.updateLayoutInfo(this.archInfo.getLinkArchType(), layoutInfo);
            }
        }
    }

    @Override
    public final void run() {
        // Traces the run. A throwable that ExceptionFilter does not handle is rethrown, and the
        // end marker is then skipped.
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.internalUpdateLayout$runnable$1");
        try {
            updateLayout();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.internalUpdateLayout$runnable$1");
    }

    public LinkMicLayoutUpdater(
            LayoutLayerProxy host,
            ExternalLinkMicUpdateLayoutInfo updateInfo,
            IdPair layoutSize,
            LayoutArchType archInfo
    ) {
        this.host = host;
        this.updateInfo = updateInfo;
        this.layoutSize = layoutSize;
        this.archInfo = archInfo;
    }
}
