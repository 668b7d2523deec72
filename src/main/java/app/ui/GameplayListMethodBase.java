/*
 * Abstract bridge method declaration for getGameplayList. It fixes the method name, a private
 * access level, and the param and result model classes the bridge uses to build its models,
 * leaving handle to subclasses such as GameplayListHandler. The declared result key "gameplayData"
 * matches the key on GameplayResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GameplayListMethodBase extends BaseBridgeMethod6<GameplayListParamModel, GameplayResultModel> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair("TicketID", "36834"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodInfo(name = "getGameplayList", params = {""}, results = {"gameplayData"})
    public final String name = "getGameplayList";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends GameplayListParamModel> provideParamModel() {
        return GameplayListParamModel.class;
    }

    @Override
    public final Class<? extends GameplayResultModel> provideResultModel() {
        return GameplayResultModel.class;
    }
}
