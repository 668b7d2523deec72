/*
 * Defines the openCoHostInvitePanel bridge method's fixed metadata: its name, private access
 * level, and parameter and result model classes. Request handling is left to concrete subclasses,
 * because the class is abstract.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CoHostInvitePanelMethod extends BaseBridgeMethod6<CoHostInvitePanelParams, CoHostInvitePanelResult> {

    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The annotation lists the exact key names that the parameter and result interfaces bind, so a
     * renamed key must change in both places.
     */
    @BridgeMethodDef(
        name = "openCoHostInvitePanel",
        params = {
            "uid",
            "isFriend",
            "autoCohostUIDs",
            "enterFrom",
            "autoCohostSourceType",
            "notOpenPanelWhenAutoCohostFailure",
            "autoCohostRoomIDs",
            "showAnimationForAutoCohostUser"
        },
        results = {"autoCohostSuccess"}
    )
    public final String name = "openCoHostInvitePanel";

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends CoHostInvitePanelParams> provideParamModel() {
        return CoHostInvitePanelParams.class;
    }

    @Override
    public final Class<? extends CoHostInvitePanelResult> provideResultModel() {
        return CoHostInvitePanelResult.class;
    }

    /**
     * Holds a single fixed entry, built once when the class loads.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "36632"));
}
