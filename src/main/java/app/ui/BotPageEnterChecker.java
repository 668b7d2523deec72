/*
 * Decides whether a bot page may be entered. Third-party bots are refused at once; any other bot
 * defers to the processor protocol's shouldApply check, given the message ability and the enter
 * params.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class BotPageEnterChecker {

    public static boolean canEnterBotPage(ITakoNormalProcessorProtocol iTakoNormalProcessorProtocol, TakoEnterParams takoEnterParams, IMessageAbility iMessageAbility) {
        if (BotInfoChecks.isThirdPartyBot(takoEnterParams.getBotInfo())) {
            return false;
        }
        return iTakoNormalProcessorProtocol.shouldApply(iMessageAbility, takoEnterParams);
    }
}
