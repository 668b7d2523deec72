/*
 * Sends emoji game notices for a chat session and maps a notice scene to an inline notice type.
 * Both send methods pass their EmojiGamePoller post to ISocialGameService.ensureGameReady as a
 * callback. If that service is unavailable, nothing is posted. Scene mapping reads the configured
 * scene lists from EmojiGameNoticeScenes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import com.ss.android.ugc.aweme.socialgame.impl.experiment.EmojiGameNoticeScene

class EmojiGameNoticeDispatcher : EmojiGameHelper {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun sendGameStartNotice(info: SessionInfo, content: SystemContent, text: String?) {
        // The post runs only when ensureGameReady invokes this callback for the session.
        pluggableSpi(ISocialGameService::class.java)?.ensureGameReady(info) {
            EmojiGamePoller.postStartNotice(info, content, text)
        }
    }

    override fun sendEmojiGameNotice(
        info: SessionInfo,
        emojiGameInfo: EmojiGameInfo
    ) {
        pluggableSpi(ISocialGameService::class.java)?.ensureGameReady(info) {
            EmojiGamePoller.postGameNotice(info, emojiGameInfo)
        }
    }

    override fun getInlineNoticeType(scene: String?): String? {
        if (scene == null) return null
        val emojiGameNoticeScene: EmojiGameNoticeScene =
            EmojiGameNoticeScenes.sceneConfig.value
        // First-score scenes are checked before new-record scenes, so a scene in both lists yields
        // "first_score_inline". A null list counts as no match.
        return when {
            (emojiGameNoticeScene.firstScoreScene?.contains(scene) == true) -> "first_score_inline"
            (emojiGameNoticeScene.newRecordScene?.contains(scene) == true) -> "new_score_inline"
            else -> null
        }
    }
}
