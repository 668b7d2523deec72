/*
 * Predicates that classify a bot as third-party and then test further traits of it or its
 * background style.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

public final class BotInfoChecks {

    public static final boolean isThirdPartyBot(AIBotInfo bot) {
        // Third-party means source 2 with any id other than 1; e.g. source 2 with id 1 gives
        // false, and so does source 1 with id 5.
        return bot.getBotSource() == 2 && bot.getBotId() != 1L;
    }

    public static final boolean isThirdPartyBotParams(TakoEnterParams params) {
        return isThirdPartyBot(params.getBotInfo());
    }

    public static final boolean isCsiThirdPartyBot(TakoEnterParams params) {
        // The third-party check runs first, so isCsiBot is read only for third-party bots, and
        // isPlay below follows the same order.
        return isThirdPartyBot(params.getBotInfo()) && params.getBotInfo().isCsiBot();
    }

    public static final boolean isPlayThirdPartyBot(TakoEnterParams params) {
        return isThirdPartyBot(params.getBotInfo()) && params.getBotInfo().isPlay();
    }

    public static final boolean hasBgStyle(AIBotInfo bot) {
        String bgUrl = bot.getBgUrl();
        String bgBasicColor = bot.getBgBasicColor();
        // Both strings must be non-null; the result is true only when both are non-empty, e.g. a
        // URL with an empty colour gives false.
        return bgUrl.length() > 0 && bgBasicColor.length() > 0;
    }
}
