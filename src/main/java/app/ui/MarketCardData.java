/*
 * Supplies a bot-market card with its id and market info from the ability's current message. The
 * id is the message uuid, or "" when missing. The info is the mix feed's botMarketInfo, or null
 * when the ability, message or feed is absent. Both getters call getMessage() again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BotMarketInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class MarketCardData implements BotMarketInfoProvider, BindData {
    public final TakoCardAbility cardAbility;

    @Override
    public final String getMarketId() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                String uuid = message.uuid;
                // A null uuid falls back to "", so getMarketId never returns null.
                if (uuid != null) {
                    return uuid;
                }
            }
        }
        return "";
    }

    @Override
    public final BotMarketInfo getMarketInfo() {
        TakoCardAbility ability = cardAbility;
        if (ability != null) {
            Message message = ability.getMessage();
            if (message != null) {
                TakoMixFeed feed = message.getMixFeed();
                if (feed != null) {
                    // Returned as stored on the feed, so it may itself be null.
                    return feed.botMarketInfo;
                }
            }
        }
        return null;
    }

    public MarketCardData(TakoCardAbility cardAbility) {
        this.cardAbility = cardAbility;
    }
}
