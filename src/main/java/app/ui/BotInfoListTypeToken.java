/*
 * Captures the generic type List of IMAIBotInfo as a Gson TypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import java.util.List;

public final class BotInfoListTypeToken extends TypeToken<List<? extends IMAIBotInfo>> {
}
