/*
 * Declares the abstract bridge method "click_streak_pet_invite_cta" over
 * ClickStreakPetInviteCtaParams and ClickStreakPetInviteCtaResult. Its annotation lists five
 * parameters and five results; three of the results echo parameters, and serverStatusCode and
 * source are new. The static map is built from a single Pair through _0Nkk.LIZJ.
 */
package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class ClickStreakPetInviteCtaMethod extends BaseBridgeMethod2<ClickStreakPetInviteCtaParams, ClickStreakPetInviteCtaResult> {
    @BridgeMethod(name = "click_streak_pet_invite_cta", params = {"clickType", "cid", "enterFrom", "clickTimestamp", "invitationPanelSource"}, results = {"clickType", "cid", "enterFrom", "serverStatusCode", "source"})
    public final String name = "click_streak_pet_invite_cta";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = _0Nkk.LIZJ(new Pair<>("TicketID", "38911"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
