/*
 * Binds the gameJumpToApp bridge name to its parameter and result model interfaces and marks the
 * call as SECURE access. Subclasses supply the jump handling, while the final getters keep the
 * name, access and models fixed.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GameJumpMethod extends BaseBridgeMethod6<GameJumpParamModel, GameJumpResultModel> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "30962"));
    /**
     * The params list mirrors the key paths of GameJumpParamModel and results names the response
     * key of GameJumpResultModel; keep them in step when adding a field.
     */
    @BridgeMethodDeclaration(name = "gameJumpToApp", params = {"deeplink", "url", "packageName", "jumpType", "roomID", "taskID",
            "audienceUID", "anchorID", "appID", "gameID", "gameName", "_jsb_secure_dataflow_id"}, results = "response")
    public final String name = "gameJumpToApp";
    public final AccessLevel access = AccessLevel.SECURE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends GameJumpParamModel> provideParamModel() {
        return GameJumpParamModel.class;
    }

    @Override
    public final Class<? extends GameJumpResultModel> provideResultModel() {
        return GameJumpResultModel.class;
    }
}
