/*
 * Keeps bot lists in a Keva repo named after the current user, with one JSON string per scene
 * under the key "bot_info_<scene>". updateBotInfos merges incoming bots into each scene's list by
 * id, replacing matches and appending the rest, then notifies the listener with only the incoming
 * bots. Lookup and removal by id scan every key in the repo, while clearing erases one scene key
 * and reports the list it held.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import java.util.Collections

/**
 * BotInfo 本地存储：支持 scene 维度对同一 bot 做覆盖更新，而非简单 append。
 */
class KevaBotInfoRepository(
    val listener: BotInfoListener2
) : AIBotDataSource {

    companion object {
        /**
         * 解析 JSON 字符串为 Bot 列表：使用 GSON 的 TypeToken 反序列化 List<IMAIBotInfo>，解析失败返回 null。
         */
        fun parseBotInfoList(json: String?): List<IMAIBotInfo>? {
            return try {
                val type = object : TypeToken<List<IMAIBotInfo>>() {}.type
                // Any parse failure returns null, so callers treat corrupt JSON the same as a
                // missing list.
                GsonUtils.fromJson<List<IMAIBotInfo>>(json, type)
            } catch (e: Exception) {
                AiLogUtils.logDefault()
                null
            }
        }

        fun loadBotInfoList(scene: Int): List<IMAIBotInfo>? {
            val repo = openRepo()
            val json = repo.getString("bot_info_$scene", "")
            // An absent or empty string returns null without parsing.
            return if (json.isNullOrEmpty()) null else parseBotInfoList(json)
        }

        fun openRepo(): Keva {
            // The repo is reopened on each call for whichever user is current at that moment.
            val uid = getCurrentUserId()
            return Keva.getRepo("im_ai_bot_$uid")
        }
    }

    override fun getBotInfo(botId: Long): IMAIBotInfo? {
        val repo = openRepo()
        val keys = repo.allKey
        // The first list that contains the id wins, and keys whose value does not parse are
        // skipped.
        for (key in keys) {
            val json = repo.getString(key, "")
            if (json.isNullOrEmpty()) continue
            val found = parseBotInfoList(json)?.firstOrNull { it.id == botId }
            if (found != null) return found
        }
        return null
    }

    override fun clearBotInfoList(scene: Int) {
        val key = "bot_info_$scene"
        val json = openRepo().getString(key, "")
        // The list is read before the erase so that the listener receives the bots that were
        // removed; a missing or unparsable entry reports an empty list.
        val result = parseBotInfoList(json)
        openRepo().erase(key)
        listener.onBotInfosLoaded(result ?: emptyList())
    }

    override fun removeBotInfo(botId: Long) {
        val repo = openRepo()
        val allKeys = repo.allKey
        // The bot is removed from every scene list that holds it, with one listener call per
        // affected key.
        for (key in allKeys) {
            val json = repo.getString(key, "")
            if (json.isNullOrEmpty()) continue
            val list = parseBotInfoList(json) ?: continue
            val index = list.indexOfFirst { it.id == botId }
            if (index < 0) continue
            val mutable = list.toMutableList()
            val removed = ListProtector.remove(mutable, index) as IMAIBotInfo?
            if (removed != null) {
                repo.storeString(key, GsonUtils.toJson(mutable, false))
                listener.onBotInfosLoaded(Collections.singletonList(removed))
            }
        }
    }

    override suspend fun updateBotInfos(botInfos: List<IMAIBotInfo>) {
        // 按 scene 分组
        val byScene = botInfos.groupBy { it.scene }

        byScene.forEach { (scene, infoList) ->
            val existing: MutableList<IMAIBotInfo> = loadBotInfoList(scene)?.toMutableList() ?: mutableListOf()

            infoList.forEach { newInfo ->
                val index = existing.indexOfFirst { it.id == newInfo.id }
                if (index >= 0) {
                    ListProtector.set(existing, index, newInfo)
                } else {
                    existing.add(newInfo)
                }
            }

            openRepo().storeString("bot_info_$scene", GsonUtils.toJson(existing, false))

            // 只通知本次更新的数据
            listener.onBotInfosUpdated(infoList)
        }
    }
}
