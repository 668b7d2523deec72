/*
 * Decides whether a server message belongs to a given answer-card protocol. The message must pass
 * the protocol's own feed match and be a non-special, non-self, not-yet-completed message of type
 * 2 or 5. It must then fall into the protocol's slot on two axes: whether its card type is
 * registered as a nimble cell, and whether a DSL template plus a non-empty nimble key exist for
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNimbleConfig;

public final class AnswerCardMatcher {
    public static boolean isAnswerCard(ITakoAnswerCardProtocol protocol, ServerMessage2 request) {
        if (TakoMessageKt.isSpecialState(request.message) || !protocol.matchesFeed(request)) {
            return false;
        }

        Message msg = request.message;
        int msgType = msg.msgType;
        // Only message types 2 and 5 can become answer cards; any other type, or any message sent
        // by the local user, is rejected before the registry and template lookups.
        if (msgType != 2 && msgType != 5) return false;
        if (msg.sender.isSelf) return false;
        if (TakoMessageKt.isCompletedCard(msg)) return false;

        // The nimble cell lookup runs only when the switch value is exactly 1; otherwise isNimble
        // stays false and only protocols whose card type is not 1 can match.
        boolean isNimbleEnabled = ((Number) FeatureSwitch9.enabledValue.getValue()).intValue() == 1;
        boolean isNimble = false;
        if (isNimbleEnabled) {
            var registry = NimbleCardRegistry.instance;
            TakoMixFeed mixFeed = request.message.getMixFeed();
            Integer cardType = mixFeed != null ? mixFeed.cardType : null;
            registry.getClass();
            if (NimbleCardRegistry.findCellType(cardType) != null) {
                isNimble = true;
            }
        }

        // Trace: a type 1 protocol needs isNimble true and then hasTemplateId false; a type 2
        // protocol needs isNimble false and hasTemplateId true; any other type needs both false.
        if (isNimble == (protocol.getCardType() == 1)) {
            TakoMixFeed mixFeed2 = request.message.getMixFeed();
            Integer cardType2 = mixFeed2 != null ? mixFeed2.cardType : null;
            TakoMixFeed mixFeed3 = request.message.getMixFeed();
            TakoNimbleConfig nimbleConfig = mixFeed3 != null ? mixFeed3.nimbleConfig : null;
            var templates = NimbleTemplates2.instance;
            String nimbleKey = nimbleConfig != null ? nimbleConfig.nimbleKey : null;
            templates.getClass();
            // Binding runs before the template lookup below and happens for every message that
            // reaches this point, even when the method then returns false.
            NimbleTemplates2.bindTemplateIdToFile(cardType2, nimbleKey);
            
            boolean hasTemplateId = false;
            if (NimbleTemplates2.getDslJsonByTemplateId(cardType2) != null) {
                String nimbleKey2 = nimbleConfig != null ? nimbleConfig.nimbleKey : null;
                if (StringChecks.isNotEmpty(nimbleKey2)) {
                    hasTemplateId = true;
                }
            }
            
            if (hasTemplateId == (protocol.getCardType() == 2)) {
                return true;
            }
        }

        return false;
    }
}
