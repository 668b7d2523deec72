/*
 * Contract for creating, deleting, looking up and bulk-updating AI bots; the bulk update follows
 * the Kotlin suspend convention of taking a continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import java.util.List;

import kotlin.Unit;

public interface AIBotDataSource {
    Unit createBot(int botType);

    Unit deleteBot(long botId);

    IMAIBotInfo getBotInfo(long botId);

    Object updateBots(List<IMAIBotInfo> bots, Continuation<? super Unit> continuation);
}
