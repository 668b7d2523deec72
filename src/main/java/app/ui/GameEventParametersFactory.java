/*
 * Builds analytics parameters for a game challenge card. It combines the local conversation found
 * by session id with fields from the card template and a check of whether the current account
 * created the card. A missing conversation is tolerated: chat type becomes 0, the conversation id
 * an empty string and the member count null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent;

public final class GameEventParametersFactory {
    public static GameMainFlowEventParameters create(String sessionId, String gameId, String triggerType, GameChallengeCardTemplate template) {
        Conversation3 findBySessionId = ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(sessionId);
        // Chat type is 3 only for a found conversation whose type equals the group chat constant.
        // Every other case gives 0.
        int chatType = (findBySessionId == null || ChatTypeConstants.groupChatType != findBySessionId.getConversationType()) ? 0 : 3;
        String conversationId;
        if (findBySessionId == null || (conversationId = findBySessionId.getConversationId()) == null) {
            conversationId = "";
        }
        GameInfoComponent gameInfo = template.gameInfo;
        String resId = gameInfo.resId;
        String gameInfoId = gameInfo.gameId;
        boolean isCreator = ((AccountServiceImpl) ServiceLocator15.INSTANCE.getAccountService2()).isSelf(template.creatorId);
        // Member count is reported only for group chats; otherwise it stays null.
        Integer memberCount = (findBySessionId != null && findBySessionId.isGroupChat()) ? Integer.valueOf(findBySessionId.getMemberCount()) : null;
        int playedUserCount = template.playedUserCount;
        // Score and scorer id come from the first entry of the scores list. An empty list gives
        // null for both.
        GameParticipantScoreComponent firstScore = ListUtils17.firstOrNull(template.scores);
        Double score = firstScore != null ? Double.valueOf(firstScore.score) : null;
        GameParticipantScoreComponent firstScorer = ListUtils17.firstOrNull(template.scores);
        String scorerId = firstScorer != null ? String.valueOf(firstScorer.userId) : null;
        // Two game ids are passed: the one from the template's game info and the gameId argument.
        // The last field is always null.
        return new GameMainFlowEventParameters(conversationId, chatType, resId, gameInfoId, gameId, triggerType, Boolean.valueOf(isCreator), template.taskId, memberCount, Integer.valueOf(playedUserCount), score, scorerId, null);
    }
}
