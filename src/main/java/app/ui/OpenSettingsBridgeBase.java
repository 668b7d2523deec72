/*
 * Fixes the bridge identity of OpenSettingsBridgeMethod: the name openBulletinSettingsPage with
 * the param bulletinBoardId, PRIVATE access, and the model types OpenSettingsParams and
 * OpenSettingsResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenSettingsBridgeBase extends BaseBridgeMethod6<OpenSettingsParams, OpenSettingsResult> {
    public static final Map<String, Object> ticketMap = SingleEntryMaps.mapOf(new Pair<>("TicketID", "39451"));
    @BridgeMethod(name = "openBulletinSettingsPage", params = "bulletinBoardId")
    public final String name;
    public final AccessLevel access;

    /**
     * Both fields are final and are assigned only here, so the getters always return these values.
     */
    public OpenSettingsBridgeBase() {
        this.name = "openBulletinSettingsPage";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
