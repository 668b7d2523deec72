/*
 * Hooks into the page lifecycle of one emoji game, described by an EmojiGameItemConfig plus string
 * extras. Load failures are sent as a social_game_load_failed event. Context creation and
 * destruction flip EmojiGameHelper2.gameStarted and, when EmojiGameDisableAlveVex.enabled is set,
 * update the social_emoji_game push registration. Creation also records the game as played. A
 * missing config or id counts as id 0 for the played record and as an empty game_id in the event.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.im.push.api.IMPushApi;
import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameItemConfig;

import java.util.Map;

public final class EmojiGameBridge extends KitLinkedNode {
    public final EmojiGameItemConfig config;
    public final Map<String, String> extras;

    public EmojiGameBridge(EmojiGameItemConfig config, Map<String, String> extras) {
        this.config = config;
        this.extras = extras;
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String message, String errorType) {
        Map<String, String> extras2 = this.extras;
        EmojiGameItemConfig config2 = this.config;
        String str = "";
        Integer id;
        String num;
        // game_id is empty when the config or its id is null.
        if (config2 == null || (id = config2.id) == null || (num = id.toString()) == null) {
            num = "";
        }
        String reason = errorType == null ? "" : errorType;
        ParamsBuilder builder = new ParamsBuilder();
        builder.putString("game_id", num);
        // A missing enter_method in extras is sent as an empty value instead of being left out.
        String str2 = extras2.get("enter_method");
        if (str2 == null) {
            str2 = str;
        }
        builder.putString("enter_method", str2);
        builder.putString("error_reason", reason);
        // The id string is parsed back to an int for the played lookup, and the result is sent as
        // 1 or 0.
        int parseInt = CastIntegerProtector.parseInt(num);
        builder.putInt(PlayedStateStore.hasPlayed(parseInt) ? 1 : 0, "is_existing_player");
        EventTracker4.trackEventAll("social_game_load_failed", builder.params);
    }

    @Override
    public final void onContextCreate(SparkContext sparkContext) {
        EmojiGameHelper2.INSTANCE.getClass();
        EmojiGameHelper2.gameStarted = true;
        if (EmojiGameDisableAlveVex.enabled) {
            IMPushApi iMPushApi = IMPushApi.INSTANCE;
            iMPushApi.getClass();
            // Create registers with 1 and true, and onContextDestroy reverses this with 0 and
            // false under the same flag.
            IMPushServiceProvider.get().getPushRegistrar().updateRegistration(1, "social_emoji_game", "social_emoji_game", true);
        }
        EmojiGameItemConfig emojiGameItemConfig = this.config;
        int playedId = 0;
        Integer id;
        int gameId;
        if (emojiGameItemConfig != null && (id = emojiGameItemConfig.id) != null) {
            gameId = id;
        } else {
            gameId = 0;
        }
        // The flag is written only when hasPlayed is false. For id 42 the key text is has_played
        // with 42 appended.
        if (!PlayedStateStore.hasPlayed(gameId)) {
            EmojiGameItemConfig currentConfig = this.config;
            if (currentConfig != null) {
                Integer currentId = currentConfig.id;
                if (currentId != null) {
                    // Without a config or id, the stored key uses 0.
                    playedId = currentId;
                }
            }
            PlayedStateStore.getKeva().storeBoolean(StringBuilderUtils.buildKey(StringBuilderUtils.newBuilder().append("has_played").append(playedId)), true);
        }
    }

    @Override
    public final void onContextDestroy(SparkContext sparkContext) {
        EmojiGameHelper2.INSTANCE.getClass();
        // Undoes the gameStarted flag that onContextCreate set.
        EmojiGameHelper2.gameStarted = false;
        if (EmojiGameDisableAlveVex.enabled) {
            IMPushApi iMPushApi = IMPushApi.INSTANCE;
            iMPushApi.getClass();
            IMPushServiceProvider.get().getPushRegistrar().updateRegistration(0, "social_emoji_game", "social_emoji_game", false);
        }
    }
}
