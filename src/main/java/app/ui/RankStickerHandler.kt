/*
 * Handles rank sticker capsule messages in the comment list: it decides from the message scene
 * whether the sticker is enabled, adds the rank value and the music creator type to report data,
 * and for anchors posts a game rank tip on the data channel. Rank values come from RankDataHolder,
 * keyed by the rank type derived from the scene.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.GameRankTipsMessageEvent
import com.bytedance.android.livesdk.livesetting.rank.LiveMusicSpotlightSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.rank.api.RankTypeV2

class RankStickerHandler(val host: RankStickerContext) : BaseMessageHandler() {
    /**
     * A null or empty scene is disabled; each of the four known scenes is gated by its own flag,
     * and any other scene is disabled.
     */
    override fun isSceneEnabled(context: CommentAdapterHost, message: CapsuleMessage): Boolean =
        when {
            message.scene.isNullOrEmpty() -> false
            message.scene == "hourly_rank_sticker" -> RankCacheKeys.HOURLY_RANK_STICKER.value
            message.scene == "daily_rank_sticker" -> RankCacheKeys.DAILY_RANK_STICKER.value
            "game_daily_rank_sticker" == message.scene -> RankCacheKeys.GAME_DAILY_RANK_STICKER.value
            "class_rank_sticker" == message.scene -> AppSettingsHolder3.CLASS_RANK_STICKER.value
            else -> false
        }

    override fun fillRankExtras(params: BizParams, rankData: MutableMap<String, String>) {
        val message = params.message
        // When the scene maps to no rank type, rank_in_daily is left out; music_anchor_type is
        // likewise set only when a creator type name exists.
        val rankType: RankTypeV2? = RankStickerUtils.rankTypeFromName(message?.scene)
        if (rankType != null) {
            val rankValue = RankDataHolder.getRankValue(rankType.type, false)
            rankData["rank_in_daily"] = rankValue.toString()
        }

        val creatorTypeName = LiveMusicSpotlightSetting.getCreatorTypeName()
        if (creatorTypeName != null) {
            rankData["music_anchor_type"] = creatorTypeName
        }

    }

    override fun sendGameRankTips(params: BizParams) {

        if (!ViewUtils.isAnchor(host.dataChannel)) {
            return
        }

        val message = params.message
        // The non-null assertion makes a missing message throw here rather than return; only game
        // daily stickers produce tips.
        if (message!!.scene != "game_daily_rank_sticker") {
            return
        }

        // Tips are only sent while all of these sticker flags are off
        if (RankCacheKeys.HOURLY_RANK_STICKER.value ||
            RankCacheKeys.DAILY_RANK_STICKER.value ||
            RankCacheKeys.EXTRA_RANK_STICKER.value ||
            RankCacheKeys.GAME_DAILY_RANK_STICKER.value ||
            AppSettingsHolder3.CLASS_RANK_STICKER.value
        ) {
            return
        }
        val cls: Class<GameRankTipsMessageEvent> = GameRankTipsMessageEvent::class.java
        // The tip is stored on the data channel under the event class, bundling the message with
        // the current game daily rank value.
        val rankValue = RankDataHolder.getRankValue(RankTypeV2.GAME_DAILY_RANK.type, false)
        host.dataChannel.put(
            cls,
            GameRankTipsMessage(message, rankValue)
        )
    }

    /**
     * Fills the same two keys by the same rules as fillRankExtras.
     */
    override fun fillRankExtrasCompat(params: BizParams, rankData: MutableMap<String, String>) {
        val message = params.message
        val rankType = RankStickerUtils.rankTypeFromName(message?.scene)
        if (rankType != null) {
            val rankValue = RankDataHolder.getRankValue(rankType.type, false)
            rankData["rank_in_daily"] = rankValue.toString()
        }
        val musicType = LiveMusicSpotlightSetting.getCreatorTypeName()
        if (musicType != null) {
            rankData["music_anchor_type"] = musicType
        }
    }
}
