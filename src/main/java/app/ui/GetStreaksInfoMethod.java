package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class GetStreaksInfoMethod extends BaseBridgeMethod2<ConversationBridgeParams2, GetStreaksInfoResult> {
    @BridgeMethod(name = "get_streaks_info", params = {"conversationId"}, results = {"streakInfo", "streakPetInfo"})
    public final String name = "get_streaks_info";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = _0Nkk.LIZJ(new Pair<>("TicketID", "35660"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
