/*
 * Reacts to multi-guest layout events from MultiLiveRTCLayoutChannel by recomputing the bottom
 * section held in the shared BottomSectionSpec. From the layout mode and guest count it decides
 * whether the section shrinks to a grid height or uses a floating gift-tray layout. It writes
 * those flags and the pixel height into the host, then passes a DataRequest with a matching
 * priority to the context's data channel. Last, it asks the host to re-resolve its constraint with
 * the new layout and reports a style number (0, 1 or 2), tagged as anchor or room.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.android.livesdk.layer.LiveFixPadMultiGuestPsHeightSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class AnchorModeObserver extends DataChannelSceneObserver<MultiLiveRTCLayoutChannel, LayoutEvent2> {
    public final BottomSectionSpec host;
    public final boolean isAnchor;

    public AnchorModeObserver(BottomSectionSpec owner, boolean isAnchor) {
        super(true);
        this.host = owner;
        this.isAnchor = isAnchor;
    }

    @Override
    public final Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, LayoutEvent2 layout) {
        Logger26.info("InteractiveZoneBottomGroupTop", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("type: ").append(layout.mode).append(", guestCount: ").append(layout.guestCount).append(", btmEmptyViewHeight: ").append(layout.bottomEmptyViewHeight).append(", guestWindowWidth: ").append(layout.guestWindowWidth)));
        // GRID_FIX counts as a grid whatever the guest count, while plain GRID needs at least one
        // guest; for example, GRID with guestCount 0 is not a grid layout.
        boolean isGridLayout = layout.mode == LayoutMode7.GRID_FIX || (layout.mode == LayoutMode7.GRID && layout.guestCount > 0);
        boolean isFloating = false;
        boolean shrink = false;
        // Tablets also take the shrink branch, unless the pad height setting is on and the mode is
        // NORMAL.
        if (isGridLayout || (DeviceChecker2.isTablet() && (!LiveFixPadMultiGuestPsHeightSetting.INSTANCE.getValue() || layout.mode != LayoutMode7.NORMAL))) {
            int guestCount = layout.guestCount;
            // The default height is the host's bottom height passed through hideOffset; the
            // branches below may replace it.
            int h = (int) ViewHider.hideOffset(host.getBottomHeight());
            if (DeviceChecker2.isTablet()) {
                // Tablets use a fixed 240 before the pixel conversion, whatever the mode.
                h = 240;
            } else {
                switch (layout.mode) {
                    case GRID_FIX:
                        if (guestCount > 0) {
                            h = BottomSectionSpec.computeMaxHeight(layout.bottomEmptyViewHeight);
                            break;
                        } else {
                            h = (int) ViewHider.hideOffset(host.getBottomHeight());
                            break;
                        }
                    case GRID:
                        if (layout.guestCount > 0) {
                            h = BottomSectionSpec.computeMaxHeight(layout.bottomEmptyViewHeight);
                        }
                        break;
                    default:
                        h = (int) ViewHider.hideOffset(host.getBottomHeight());
                        break;
                }
            }
            // h is converted with DisplayUtils3.toPixels before it is stored, and sectionHeightPx
            // is later sent as the request value.
            host.sectionHeightPx = (int) DisplayUtils3.toPixels(h);
            shrink = true;
        }
        // This is written on every event, so a layout that is not a grid clears an earlier shrink.
        host.multiLiveShrink = shrink;
        BottomSectionSpec bottomSectionSpec = host;
        LayoutMode7 layoutMode = layout.mode;
        // Floating follows the same rule as grid: FLOATING_FIX always counts, FLOATING only with
        // at least one guest.
        if (layoutMode == LayoutMode7.FLOATING_FIX || (layoutMode == LayoutMode7.FLOATING && layout.guestCount > 0)) {
            isFloating = true;
        }
        bottomSectionSpec.hasGiftTray = isFloating;
        DataChannel dataChannel = context.getDataChannel();
        DataRequest dataRequest = new DataRequest();
        // Shrink wins over the gift tray when both flags are set; with neither flag set, NORMAL
        // priority carries the plain bottom height.
        if (host.multiLiveShrink) {
            // wide is true only above four guests: 5 guests give true, 4 give false.
            dataRequest.wide = layout.guestCount > 4;
            dataRequest.priority = Priority9.MULTI_GRID;
            dataRequest.value = (int) host.sectionHeightPx;
        } else if (host.hasGiftTray) {
            dataRequest.priority = Priority9.MULTI_PANEL;
            dataRequest.value = host.getBottomHeight();
        } else {
            dataRequest.priority = Priority9.NORMAL;
            dataRequest.value = host.getBottomHeight();
        }
        dataChannel.SS0(EventKey4.class, dataRequest);
        // The constraint is resolved after the request is sent, with no cross-room state and with
        // the current layout.
        host.resolveConstraint(props, null, layout);
        FeatureScope callerType = isAnchor ? FeatureScope.ANCHOR : FeatureScope.ROOM;
        // The style uses the same precedence as the request: 1 for shrink, 2 for floating, 0
        // otherwise.
        Integer style = 0;
        if (host.multiLiveShrink) {
            style = 1;
        } else if (host.hasGiftTray) {
            style = 2;
        }
        BottomSectionSpec.reportLayoutStyle(callerType, style);
    }
}
