/*
 * Parameter model for the leaderboard call, requiring both a conversationId string and a numeric
 * gameId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface SocialGameLeaderBoardParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "gameId", required = true)
    Number getGameId();
}
