/*
 * Looks up bot info for the session id held in SmartReplyServiceImpl.sessionId through
 * IMAIBotInfoFacade.listBots. fetchBotInfo passes the first cached bot to the callback immediately
 * when the cache list is non-empty; otherwise it launches DoActionWithBotInfo on a scope built on
 * the IO dispatcher, giving it the callback and the holder of the cached list. findBotInfo answers
 * synchronously: the first cached bot, else the first local bot, else null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BotInfoProvider {
    public static final int DEFAULT_VALUE = 0;

    // Uses the cached bot list when it has entries, otherwise launches DoActionWithBotInfo
    public static void fetchBotInfo(Function1 action) {
        // The ObjectRef wraps the list so the launched coroutine receives the same holder this
        // method fills.
        ObjectRef<List<IMAIBotInfo>> second = new ObjectRef<>();
        IMAIBotInfoFacade imaiBotInfoFacade = IMAIBotInfoFacade.INSTANCE;
        SmartReplyServiceImpl.INSTANCE.getClass();
        int i = SmartReplyServiceImpl.sessionId;
        BotInfoSource botInfoSource = BotInfoSource.CACHE;
        imaiBotInfoFacade.getClass();
        List<IMAIBotInfo> list = IMAIBotInfoFacade.listBots(i, botInfoSource);
        List<IMAIBotInfo> item = list;
        second.element = item;
        if (CollectionChecks.isNotEmpty(item)) {
            List item2 = second.element;
            action.invoke(item2 != null ? ListUtils10.getOrNull(0, item2) : null);
        } else {
            // The callback is not called here; it is handed to DoActionWithBotInfo along with the
            // holder, whose element is the empty or null cache result.
            CoroutineLauncher.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new DoActionWithBotInfo(null, action, second), 3);
        }
    }

    public static IMAIBotInfo findBotInfo() {
        IMAIBotInfoFacade imaiBotInfoFacade = IMAIBotInfoFacade.INSTANCE;
        SmartReplyServiceImpl.INSTANCE.getClass();
        int i = SmartReplyServiceImpl.sessionId;
        BotInfoSource botInfoSource = BotInfoSource.CACHE;
        imaiBotInfoFacade.getClass();
        IMAIBotInfo firstOrNull;
        List<IMAIBotInfo> resp = IMAIBotInfoFacade.listBots(i, botInfoSource);
        // When the cache list is null or its firstOrNull gives null, the same session id is
        // queried again with BotInfoSource.LOCAL.
        if (resp != null && (firstOrNull = (IMAIBotInfo) ListUtils10.firstOrNull(resp)) != null) {
            return firstOrNull;
        } else {
            List botList = IMAIBotInfoFacade.listBots(i, BotInfoSource.LOCAL);
            // No local list gives null; a local list gives its firstOrNull result, which may
            // itself be null.
            if (botList == null) {
                return null;
            }
            firstOrNull = (IMAIBotInfo) ListUtils10.firstOrNull(botList);
        }
        return firstOrNull;
    }
}
