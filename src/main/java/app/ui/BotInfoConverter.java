/*
 * Converts an AIBotInfo into a TakoBotInfo, preferring the copy held in the stored bot settings
 * and otherwise building one from the bot's own fields. It also parses saved bot-history JSON into
 * a TakoActiveBotHistory, falling back to an empty history.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotHistory;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;

import java.util.ArrayList;
import java.util.List;

public final class BotInfoConverter {

    public static final TakoBotInfo toTakoBotInfo(AIBotInfo bot) {
        // Searches the stored settings response in order by bot id; the first match is returned as
        // it is, with no AIBotInfo fields copied into it.
        List<TakoBotInfo> bots = TakoPrefs.getBotSettingResponse().botInfos;
        TakoBotInfo result = null;
        for (TakoBotInfo item : bots){
            if(item.botId == bot.getBotId())
            {
                result = item;
                break;
            }
        }

        // With no match, a new TakoBotInfo is built from the bot's id, source, name, avatar, start
        // message, type, mode and two flags; every other argument is null, false or a fixed
        // constant.
        if (result == null) {
            long botId = bot.getBotId();
            int botSource = bot.getBotSource();
            String botName = bot.getBotName();
            String botAvatar = bot.getBotAvatar();
            String startMsg = bot.getStartMsg();
            int botType = bot.getBotType();
            int botMode = bot.getBotMode();
            boolean useIndependentDomain = bot.getUseIndependentDomain();
            boolean noHistory = bot.getNoHistory();
            result = new TakoBotInfo(botId, botSource, botName, startMsg, botType, botMode, null, botAvatar, noHistory, useIndependentDomain, null, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 67107904, null);
        }
        return result;
    }

    public static final TakoActiveBotHistory parseBotHistory(String str) {
        // Null or empty input, and any exception from Gson, both give a history wrapping a new
        // empty list instead of propagating an error.
        try {
            if (TextUtils.isEmpty(str)) {
                return new TakoActiveBotHistory(new ArrayList());
            }
            Object obj = JsonConverter.gson()
                    .fromJson(str, TakoActiveBotHistory.class);
            return (TakoActiveBotHistory) obj;
        } catch (Exception e) {
            return new TakoActiveBotHistory(new ArrayList());
        }
    }
}
