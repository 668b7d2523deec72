/*
 * Declares the bridge metadata for the invite-panel method: its name, its private access level,
 * and the parameter and result model classes the bridge uses to read input and build output.
 * OpenLiveEventInvitePanelMethod extends this class and supplies the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenLiveEventInvitePanelMethodBase extends IdlBridgeMethod<OpenLiveEventInvitePanelParams, OpenLiveEventInvitePanelResult> {

    public static final Map<String, Object> DEFAULT_PARAMS = PairMaps.mapOf(
            new Pair<>("TicketID", "35375")
    );

    @Override
    public final AccessLevel getAccess() {
        return AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return "openLiveEventInviteGuestPanel";
    }

    @Override
    public final Class<? extends OpenLiveEventInvitePanelParams> provideParamModel() {
        return OpenLiveEventInvitePanelParams.class;
    }

    @Override
    public final Class<? extends OpenLiveEventInvitePanelResult> provideResultModel() {
        return OpenLiveEventInvitePanelResult.class;
    }

    /**
     * The annotation lists nine parameter keys, and they match the nine keyPath values declared in
     * OpenLiveEventInvitePanelParams; add or rename keys in both places.
     */
    @BridgeMethodAnnotation(name = "openLiveEventInviteGuestPanel", params = {"unreadRegisteredGuestCount", "id", "liveEventUserResponse", "organizer", "title", "start_time", "internalURL", "shareURL", "track_info"})
    public final String name;

    public final AccessLevel accessLevel;

    /**
     * These fields repeat the values that getName and getAccess return, so change both together.
     */
    public OpenLiveEventInvitePanelMethodBase() {
        this.name = "openLiveEventInviteGuestPanel";
        this.accessLevel = AccessLevel.PRIVATE;
    }
}
