/*
 * Describes the invite-panel bridge parameters as annotated getters. Each getter maps to one key
 * in the incoming payload, and all nine are marked required. The handler reads them to fill a
 * MultiGuestLiveEvent and the interact service call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface OpenLiveEventInvitePanelParams extends XBaseParamModel {

    @BridgeParamKey(
            isGetter = true,
            keyPath = "id",
            required = true
    )
    String getId();

    /**
     * This map is turned into a JSON string by the handler before it is set on the event.
     */
    @BridgeParamKey(
            isGetter = true,
            keyPath = "organizer",
            required = true
    )
    Map<String, Object> getOrganizer();

    @BridgeParamKey(
            isGetter = true,
            keyPath = "title",
            required = true
    )
    String getTitle();

    /**
     * The payload key is the snake_case "start_time", unlike the camelCase getter; the same
     * applies to "track_info" below.
     */
    @BridgeParamKey(
            isGetter = true,
            keyPath = "start_time",
            required = true
    )
    String getStartTime();

    @BridgeParamKey(
            isGetter = true,
            keyPath = "internalURL",
            required = true
    )
    String getInternalURL();

    @BridgeParamKey(
            isGetter = true,
            keyPath = "shareURL",
            required = true
    )
    String getShareURL();

    @BridgeParamKey(
            isGetter = true,
            keyPath = "track_info",
            required = true
    )
    Map<String, Object> getTrackInfo();

    /**
     * This arrives as a raw map, and the handler converts it to GetLiveEventUserResponse through
     * JSON; if parsing fails, the handler passes null.
     */
    @BridgeParamKey(
            isGetter = true,
            keyPath = "liveEventUserResponse",
            required = true
    )
    Map<String, Object> getLiveEventUserResponse();

    /**
     * The type is Number so that any numeric payload value is accepted; the handler converts it
     * with longValue, which drops fractions.
     */
    @BridgeParamKey(
            isGetter = true,
            keyPath = "unreadRegisteredGuestCount",
            required = true
    )
    Number getUnreadRegisteredGuestCount();
}
