/*
 * Decides whether the bot page may be entered. Only third-party bots qualify, and only if the
 * processor protocol applies to the given ability and params.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoAiBotProcessorProtocol;

public final class BotEnterChecker {

    public static boolean canEnterBotPage(ITakoAiBotProcessorProtocol protocol,
                                          TakoEnterParams enterParams,
                                          IMessageAbility ability) {
        // && short-circuits, so shouldApply runs only for third-party bots; enterParams must be
        // non-null.
        return BotInfoChecks.isThirdPartyBot(enterParams.getBotInfo())
                && protocol.shouldApply(ability, enterParams);
    }
}
