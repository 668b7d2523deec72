/*
 * BotService that knows no bots. Listeners are ignored, lookups give null or an empty list,
 * display names are empty, no id counts as a bot, and command messages are dropped.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Collections;
import java.util.List;

public final class NoOpBotService implements BotService {
    @Override
    public final void addListener(BotInfoListener2 listener) {
    }

    @Override
    public final IMAIBotInfo getBotInfo(long id) {
        return null;
    }

    @Override
    public final String getDisplayName(String name) {
        return "";
    }

    @Override
    public final boolean isBot(String id) {
        return false;
    }

    @Override
    public final List<IMAIBotInfo> getBotInfos(List<Long> list) {
        return Collections.emptyList();
    }

    @Override
    public final void onCommandMessage(BusinessCommandMessage message) {
    }

    @Override
    public final void removeListener(BotInfoListener2 listener) {
    }

    @Override
    public final IMUser toUser(IMAIBotInfo info) {
        return new IMUser();
    }
}
