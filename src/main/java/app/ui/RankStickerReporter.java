/*
 * Builds and sends a monitor event describing a rank sticker's scene change by comparing the
 * current model with the next one. Nothing is built or sent unless the monitor setting is on. The
 * description carries scene name, rank name and user type; the same eight model values go into
 * both extra and data, and data also carries the room id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerMonitorEventSetting;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

public final class RankStickerReporter {
    public static final int DEFAULT_SCENE = 0;

    public static void reportInvalidateScene(
            DataChannel channel,
            RankStickerModel current,
            RankStickerModel next,
            RankTypeV2 rankType,
            String sceneName
    ) {
        // Checked first so that no JSON work is done while monitoring is off.
        if (!LiveRankStickerMonitorEventSetting.INSTANCE.getValue()) {
            return;
        }

        JSONObject description = new JSONObject();
        JSONObject extra = new JSONObject();
        JSONObject data = new JSONObject();

        // -1 marks a missing model or settle info, so a null current model yields -1 for all four
        // current values.
        int currentScene = -1;
        RankStickerSettleInfo currentSettle;
        // The assignment inside the condition reads settleInfo once, and only after current has
        // passed its null check.
        if (current != null && (currentSettle = current.settleInfo) != null) {
            currentScene = currentSettle.settleScene;
        }

        int newScene = -1;
        RankStickerSettleInfo nextSettle;
        if (next != null && (nextSettle = next.settleInfo) != null) {
            newScene = nextSettle.settleScene;
        }

        long currentScore = -1L;
        if (current != null) {
            currentScore = current.score;
        }

        long newScore = -1L;
        if (next != null) {
            newScore = next.score;
        }

        long currentRank = -1L;
        if (current != null) {
            currentRank = current.rank;
        }

        long newRank = -1L;
        if (next != null) {
            newRank = next.rank;
        }

        long currentSettleRank = -1L;
        if (current != null) {
            currentSettleRank = current.settleRank;
        }

        long newSettleRank = -1L;
        if (next != null) {
            newSettleRank = next.settleRank;
        }

        String userType;
        // A null channel counts as an ordinary user and also leaves the room id at 0.
        if (channel != null && LiveUtilsKt.isAnchor(channel)) {
            userType = "anchor";
        } else {
            userType = "user";
        }

        long roomId = 0L;
        if (channel != null) {
            roomId = LiveUtilsKt.getChannelId(channel);
        }

        JsonUtils9.putString("scenario_name", sceneName, description);
        // rankType must be non-null, since its rankName is read without a check.
        JsonUtils9.putString("rank_name", rankType.rankName, description);
        JsonUtils9.putString("user_type", userType, description);

        // putInt takes the value before the key, whereas putLong takes the key first.
        JsonUtils9.putInt(currentScene, "current_settle_scene", extra);
        JsonUtils9.putInt(newScene, "new_settle_scene", extra);
        JsonUtils9.putLong("current_score", currentScore, extra);
        JsonUtils9.putLong("new_score", newScore, extra);
        JsonUtils9.putLong("current_rank", currentRank, extra);
        JsonUtils9.putLong("new_rank", newRank, extra);
        JsonUtils9.putLong("current_settle_rank", currentSettleRank, extra);
        JsonUtils9.putLong("new_settle_rank", newSettleRank, extra);

        // The eight extra values are repeated here, and data alone gets the room id.
        JsonUtils9.putInt(currentScene, "current_settle_scene", data);
        JsonUtils9.putInt(newScene, "new_settle_scene", data);
        JsonUtils9.putLong("current_score", currentScore, data);
        JsonUtils9.putLong("new_score", newScore, data);
        JsonUtils9.putLong("current_rank", currentRank, data);
        JsonUtils9.putLong("new_rank", newRank, data);
        JsonUtils9.putLong("current_settle_rank", currentSettleRank, data);
        JsonUtils9.putLong("new_settle_rank", newSettleRank, data);
        JsonUtils9.putLong("cur_room_id", roomId, data);

        // When the monitor logger is null, the built objects are dropped and nothing is sent.
        EventLogger33 logger = ServiceLocator26.getService(ILoggerService.class).getMonitorLogger();
        if (logger != null) {
            logger.monitorEvent("revenue_rank", "ttlive_rank_sticker_invalidate_scene", description, extra, data);
        }
    }
}
