/*
 * Declares the abstract bridge method "click_streak_pet_panel_cta", which takes clickType,
 * clickData and cid and returns clickType, cid, serverStatusCode and serverStatusMsg.
 * StatusResultCallback writes the two server fields into this method's result type and then
 * reports success.
 */
package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class ClickStreakPetPanelCtaMethod extends BaseBridgeMethod2<ClickStreakPetPanelCtaParams, ClickStreakPetPanelCtaResult> {
    @BridgeMethod(name = "click_streak_pet_panel_cta", params = {"clickType", "clickData", "cid"}, results = {"clickType", "cid", "serverStatusCode", "serverStatusMsg"})
    public final String name = "click_streak_pet_panel_cta";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = _0Nkk.LIZJ(new Pair<>("TicketID", "35356"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
