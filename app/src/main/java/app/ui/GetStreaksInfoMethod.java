/*
 * Declares the abstract bridge method "get_streaks_info", whose annotation names one
 * "conversationId" parameter and two results. Parameters arrive as ConversationBridgeParams2 and
 * results go out as GetStreaksInfoResult, so a subclass must supply the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetStreaksInfoMethod extends BaseBridgeMethod<ConversationBridgeParams2, GetStreaksInfoResult> {
    @BridgeMethodInfo(name = "get_streaks_info", params = {"conversationId"}, results = {"streakInfo", "streakPetInfo"})
    public final String name = "get_streaks_info";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = MapsKt.mapOf(new Pair<>("TicketID", "35660"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
