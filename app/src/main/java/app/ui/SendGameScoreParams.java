/*
 * Parameter model for sendGameScoreToFriend: conversation, score, game, recipient user IDs, and an
 * emoji text and type. Every field is marked optional, so any of them may be missing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelMarker
public interface SendGameScoreParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = false)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "emojiText", required = false)
    String getEmojiText();

    @BridgeProperty(isGetter = true, keyPath = "emojiType", required = false)
    Number getEmojiType();

    @BridgeProperty(isGetter = true, keyPath = "gameId", required = false)
    Number getGameId();

    @BridgeProperty(isGetter = true, keyPath = "score", required = false)
    Number getScore();

    /**
     * The String element type of the user-ID list is given through primitiveClassType, since the
     * List type is erased at runtime.
     */
    @BridgeProperty(isGetter = true, keyPath = "uidList", primitiveClassType = String.class, required = false)
    List<String> getUidList();
}
