/*
 * Turns emoji-game links and emoji game info into a matching game configuration, builds the game's
 * web URL and launches the game. resolveGamePath takes the path straight from the link or decodes
 * the embedded game info. It then goes through getGameItemConfig, which filters the configured
 * game list by emoji or sticker match and passes the candidates to getEmojiGameItemConfig for the
 * per-user rollout check. launchGame gathers game, chat and current-user values into a
 * SparkContext, tracks the click and starts SparkLauncher2. The game list, base URL and experiment
 * store all come from EmojiGameConfigHolder.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameItemConfig
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import java.net.URLEncoder

object EmojiGameHelper2 {

    /**
     * Returns null when the link does not have the expected scheme and host, or when parsing or
     * matching throws. Returns an empty string for a game link that has no game_path and whose
     * decoded game_info matches no configured game.
     */
    fun resolveGamePath(url: String, uid: String?): String? {
        return try {
            val uri = Uri.parse(url)
            if (uri.scheme == "aweme" && uri.host == "social_game") {
                uri.getQueryParameter("game_path") ?: run {
                    val gameInfo = uri.getQueryParameter("game_info")
                    val emojiGame = GsonHelper2.fromJson(gameInfo, EmojiGameInfo::class.java)
                    emojiGame?.let { getGameItemConfig(it, uid) }?.path ?: ""
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Candidates keep the order of the configured game list, and the first one that passes the
     * user check wins. Type 0 is an emoji and type 1 a sticker. Any other type gives null, as does
     * a missing emoji or sticker.
     */
    fun getGameItemConfig(info: EmojiGameInfo, uid: String?):EmojiGameItemConfig?{
        val type = info.emojiType
        return when (type) {
            0 -> {
                val emoji = info.emoji ?: return null
                val cfg = EmojiGameConfigHolder.getConfig().gameList.filter {
                    // Both alternatives need a valid emoji. A match entry of type 0 must equal the
                    // normalized emoji, while any entry of type 4 accepts every valid emoji.
                    EmojiTextUtils.isValidEmoji(emoji) &&
                            (it.matchList.any {
                                it.type == 0 && it.text == EmojiTextUtils.normalizeEmoji(emoji)
                            } || (it.matchList.any { it.type == 4 } && EmojiTextUtils.isValidEmoji(emoji)))
                }
                getEmojiGameItemConfig(cfg, uid)
            }
            1 -> {
                val stickerStruct = info.stickerStruct ?: return null
                val cfg = EmojiGameConfigHolder.getConfig().gameList.filter {
                    // Type 2 entries match the sticker id, type 1 entries match the sticker set
                    // id, and any type 3 entry accepts every sticker.
                    it.matchList.any { it.type == 2 && it.text == stickerStruct.stickerId } ||
                    it.matchList.any { it.type == 1 && it.text == stickerStruct.stickerSetId } ||
                    it.matchList.any { it.type == 3 }
                }
                getEmojiGameItemConfig(cfg, uid)
            }
            else -> {
                null
            }
        }
    }

    /**
     * A null uid, or the current user's own uid, returns the first candidate unchecked. For anyone
     * else, an item qualifies only if it is fully launched or its experiment hit set contains the
     * uid. An empty or all-failing list gives null.
     */
    private fun getEmojiGameItemConfig(cfg: List<EmojiGameItemConfig>, uid: String?): EmojiGameItemConfig? {
        for (item in cfg) {
            if (uid == null) {
                return item
            }
            if (uid == getCurrentUser()?.uid) {
                return item
            }
            if (item.isFullyLaunch == 1) {
                return item
            }
            val path = item.path
            // For path dice, the key becomes emoji_game_experiment.hit_map.dice.
            val key = "emoji_game_experiment.hit_map.$path"
            val experimentStore = EmojiGameConfigHolder.getExperimentStore()
            val hit = ExpHitManager.getHitSet(experimentStore, key)
            if (hit?.contains(uid) == true) {
                return item
            }
        }
        return null
    }

    /**
     * The base URL is encoded, the path is appended as is, then the encoded fallback query
     * follows. For path dice, the bundle part html/dice.html is encoded to html%2Fdice.html inside
     * that query. A missing base URL gives null.
     */
    fun buildGameUrl(path: String):String? {
        val baseUrl = EmojiGameConfigHolder.getConfig().baseUrl
        if (baseUrl == null) {
            return null
        }
        val baseUrlEncoded = URLEncoder.encode(baseUrl, "UTF-8")
        val fallbackUrl = "?gecko_channel=tiktok_game_projects&gecko_bundle=${"html/%s.html".format(path)}"
        val fallbackUrlEncoded = URLEncoder.encode(fallbackUrl, "UTF-8")
        return "aweme://webview?url=$baseUrlEncoded$path$fallbackUrlEncoded"
    }

    fun launchGame(
        context: Context,
        url: String,
        emojiGame: EmojiGameInfo,
        sessionInfo: SessionInfo,
        extraParam: Map<String, Any?>,
        itemConfig: EmojiGameItemConfig?
    ) {
        val sparkContext = com.bytedance.hybrid.spark.SparkContext()
        // A non-empty debug URL from the settings replaces the given one
        val debugUrl = SettingsManager2.getPrimaryProvider().getString(31744, "emoji_game_url_debug", "", false).let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                SettingsManager2.getPrimaryProvider().getString(31744, "emoji_game_url_debug", "", false)
            }
        } ?: url
        sparkContext.LJJLIIIJL(debugUrl)
        // Only emoji and sticker games carry their content. A null emoji or sticker, or any other
        // type, adds nothing, and a null normalized emoji or sticker URL is passed as an empty
        // string.
        when (emojiGame.emojiType) {
            0 -> {
                emojiGame.emoji?.let {
                    sparkContext.LJJL(EmojiTextUtils.normalizeEmoji(it) ?: "", "emoji_text")
                }
            }
            1 -> {
                emojiGame.stickerStruct?.let {
                    sparkContext.LJJL(it.stickerUrl ?: "", "sticker_url")
                }
            }
        }
        // LJJL receives the value first and the key second, while LJJJLL below takes the key first
        // and the value second.
        sparkContext.LJJL(chatAvatarOf(ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(sessionInfo.conversationId), sessionInfo), "chat_avatar")
        sparkContext.LJJL(getCurrentUser()?.avatarThumb?.urlList?.let { it.getOrNull(0)} ?: "", "current_user_avatar")
        sparkContext.LJJL(getCurrentUser()?.nickname ?: "", "current_user_name")
        sparkContext.LJJL(getCurrentUser()?.uid ?: "", "current_user_id")
        sparkContext.LJJL(sessionInfo.conversationId, "conversation_id")
        // Falls back to en when the language service is unavailable.
        val current = pluggableSpi(ILanguageService::class.java)?.appLanguage ?: "en"
        sparkContext.LJJL(current, "app_locale")
        sparkContext.LJJL(System.currentTimeMillis().toString(), "click_entrance_timestamp")
        // Without an item config, the played check uses id 0.
        sparkContext.LJJL(PlayedStateStore.isPlayed(itemConfig?.id ?: 0).not(), "is_first_play")
        val mobParams = mutableMapOf<String, Any?>()
        // Session params are put after the caller's extras, so on a shared key the session value
        // replaces the extra.
        mobParams.putAll(extraParam)
        mobParams.putAll(SessionAnalyticsParams.buildSessionParams(sessionInfo))
        sparkContext.LJJL(mobParams, "mob_params")
        sparkContext.LJJL(when {
            sessionInfo.isSingleChat -> "private"
            sessionInfo.isGroupChat -> "group"
            else -> ""
        }, "chat_type")
        sparkContext.LJJL(sessionInfo.singleChatFromUser?.displayName ?: "", "chat_name")
        // Per-game config entries come after the fixed values above, and entries with a null key
        // or value are skipped.
        itemConfig?.config?.forEach { (key, value) ->
            if (key == null || value == null) return@forEach
            sparkContext.LJJL(value, key)
        }

        sparkContext.LJJJLL("hide_nav_bar", "1")
        sparkContext.LJJJLL("disable_swipe", "1")
        sparkContext.LJJJLL("trans_status_bar", "1")
        itemConfig?.customQueryParams?.forEach { (key, value) ->
            if (key == null || value == null) return@forEach
            sparkContext.LJJJLL(key, value)
        }
        sparkContext.LJJJJLL(
            EmojiGameBridge(itemConfig, extraParam),
        )
        // The click is tracked before the game is launched, with game_id empty when no item config
        // matched.
        EventTracker43.trackEventAll("ttsocial_chat_emoji_game_click", ParamsBuilder().apply {
            putString("game_id", itemConfig?.id?.toString() ?: "")
            putAllMap(SessionAnalyticsParams.buildSessionParams(sessionInfo))
            putAllMap(extraParam)
        }.params)
        SparkLauncher2(context, sparkContext).launch()
    }

    /**
     * Returns an empty string when any step is missing: the conversation, the contact service, the
     * contact, the avatar or its URL list. Chats that are neither single nor group also give an
     * empty string. Otherwise it returns the contact's first avatar URL.
     */
    private fun chatAvatarOf(
        conversation: Conversation?,
        sessionInfo: SessionInfo
    ) : String {
        if (conversation == null) {
            return ""
        }
        val contact: BaseContact? = if (sessionInfo.isSingleChat) {
            ContactUtilServiceHolder.instance.contactUtilService?.getIMContact(conversation) ?: return ""
        } else if (sessionInfo.isGroupChat) {
            ContactUtilServiceHolder.instance.contactUtilService?.getConversation(conversation) ?: return ""
        } else {
            return ""
        }
        return contact?.displayAvatar?.let { it.urlList?.getOrNull(0) } ?: ""
    }

    private var loaded = false

}
