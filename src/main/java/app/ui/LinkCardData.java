/*
 * Exposes the ability's current message identity and link list through TakoMessageInfo. Each
 * getter calls getMessage() again, and nothing is cached. Defaults differ by getter: the
 * sub-conversation id and the links come back null when absent, the sub-session id and the message
 * id fall back to "", and the bot and action ids fall back to 0L.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.List;

public final class LinkCardData implements TakoMessageInfo, BindData {
    public final TakoCardAbility cardAbility;

    @Override
    public final String getSubConversationId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                // Returned as stored, so it may be null even when a message exists.
                return message.subConversationId;
            }
        }
        return null;
    }

    @Override
    public final List<TakoLinkItem> getLinks() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    // The feed's list is returned directly, and it is null when the ability,
                    // message or feed is missing or when linkList itself is null.
                    return feed.linkList;
                }
            }
        }
        return null;
    }

    @Override
    public final String getSubSessionId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                String subSessionId = message.subSessionId;
                if (subSessionId != null) {
                    return subSessionId;
                }
            }
        }
        // Unlike getSubConversationId, a missing value here becomes "" rather than null.
        return "";
    }

    @Override
    public final long getBotId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                return message.botId;
            }
        }
        // 0L when there is no ability or message.
        return 0L;
    }

    @Override
    public final long getActionId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                return message.actionId;
            }
        }
        // 0L when there is no ability or message, the same default as getBotId.
        return 0L;
    }

    @Override
    public final String getMessageId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                // The message id is the message's uuid, the same value CardLogParams logs under
                // "messageId".
                String uuid = message.uuid;
                if (uuid != null) {
                    return uuid;
                }
            }
        }
        return "";
    }

    public LinkCardData(TakoCardAbility cardAbility) {
        this.cardAbility = cardAbility;
    }
}
