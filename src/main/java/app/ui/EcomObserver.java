/*
 * Handles cross-room link state changes for BottomSectionSpec. It stores the event as sceneState
 * and resolves it on the video resolver. Then it sends a DataRequest and reports a layout style,
 * both chosen by whether co-hosting is enabled. The constraint is re-resolved with sceneState only
 * when the resolver returns true.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class EcomObserver extends DataChannelSceneObserver<LinkCrossRoomStateChangeEvent, CrossRoomLinkEvent> {
    public final BottomSectionSpec host;
    public final boolean isAnchor;

    public EcomObserver(BottomSectionSpec owner, boolean isAnchor) {
        super(true);
        this.host = owner;
        this.isAnchor = isAnchor;
    }

    @Override
    public final Class<LinkCrossRoomStateChangeEvent> getType() {
        return LinkCrossRoomStateChangeEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, CrossRoomLinkEvent event) {
        // The event is stored before resolving, so the later resolveConstraint call receives this
        // event.
        host.sceneState = event;
        BottomSectionSpec bottomSectionSpec = host;
        boolean isCoHost = bottomSectionSpec.videoResolver.resolveLinkCrossRoomEvent(event, false, BottomSectionSpec.isCoHostActive(), false, host.extraSpacing);
        // coHostEnabled is read only after resolveLinkCrossRoomEvent has run on this event.
        if (host.videoResolver.coHostEnabled) {
            DataChannel dataChannel = context.getDataChannel();
            DataRequest dataRequest = new DataRequest();
            dataRequest.priority = Priority9.COHOST;
            // COHOST priority carries the resolver's overallTopSpacing as its value.
            dataRequest.value = host.videoResolver.overallTopSpacing;
            dataChannel.SS0(EventKey4.class, dataRequest);
            BottomSectionSpec bottomSectionSpec2 = host;
            FeatureScope callerType = isAnchor ? FeatureScope.ANCHOR : FeatureScope.ROOM;
            // Style 1 marks the co-host layout, tagged as anchor or room according to isAnchor.
            Integer style = 1;
            bottomSectionSpec2.getClass();
            BottomSectionSpec.reportLayoutStyle(callerType, style);
        } else {
            // Otherwise a DataRequest is sent with its fields left at their starting values, and
            // style 0 is reported.
            context.getDataChannel().SS0(EventKey4.class, new DataRequest());
            BottomSectionSpec bottomSectionSpec3 = host;
            FeatureScope callerType2 = isAnchor ? FeatureScope.ANCHOR : FeatureScope.ROOM;
            Integer style2 = 0;
            bottomSectionSpec3.getClass();
            BottomSectionSpec.reportLayoutStyle(callerType2, style2);
        }
        if (isCoHost) {
            host.resolveConstraint(props, host.sceneState, null);
        }
    }
}
