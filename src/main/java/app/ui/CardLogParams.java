/*
 * Adapts a card and its ability to the Lynx data-source and bind interfaces. getLogParams builds a
 * seven-entry logging map from the ability's current message. getRawData and getSchema expose the
 * card's payload strings, substituting "" for null, and isLogEnabled always reports false. Every
 * log field calls cardAbility.getMessage() again instead of caching it, so the values reflect
 * whatever message the ability holds at call time. Either field may be null, and every getter
 * tolerates that.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAnyCard;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt;

import java.util.Map;

import kotlin.Pair;

public final class CardLogParams implements LynxDataSource, BindData {
    /**
     * Source of the raw data and schema strings; when null, both getters return "".
     */
    public final TakoAnyCard card;
    /**
     * Source of every log field except takoCellBubble; when null, those six entries carry null
     * values.
     */
    public final TakoCardAbility cardAbility;

    @Override
    public final Map<String, Object> getLogParams() {
        // One slot per log key in a fixed order, handed to MapUtils.mapOf at the end; a seventh
        // key needs a larger array.
        Pair[] pairs = new Pair[7];
        TakoCardAbility ability = cardAbility;
        String pluginType = null;
        Message message;
        String uuid;
        // messageId is the message's uuid, and it is null when either the ability or its message
        // is missing.
        if (ability != null && (message = ability.getMessage()) != null) {
            uuid = message.uuid;
        } else {
            uuid = null;
        }
        pairs[0] = new Pair<>("messageId", uuid);
        TakoCardAbility ability1 = cardAbility;
        Message message1;
        String msgId;
        if (ability1 != null && (message1 = ability1.getMessage()) != null) {
            msgId = message1.msgId;
        } else {
            msgId = null;
        }
        pairs[1] = new Pair<>("serverMessageId", msgId);
        TakoCardAbility ability2 = cardAbility;
        Message message2;
        TakoMixFeed feed;
        Map<String, String> msgExt;
        Object logId;
        // logId follows message, then mix feed, then the msgExt string map, and reads its "log_id"
        // key; a missing key also yields null. For example, msgExt {"log_id": "abc"} gives logId
        // "abc".
        if (ability2 != null && (message2 = ability2.getMessage()) != null && (feed = message2.getMixFeed()) != null
                && (msgExt = feed.msgExt) != null) {
            logId = msgExt.get("log_id");
        } else {
            logId = null;
        }
        pairs[2] = new Pair<>("logId", logId);
        TakoCardAbility ability3 = cardAbility;
        Message message3;
        Long actionId;
        // actionId stays a boxed Long, so a missing message yields a null entry rather than 0.
        if (ability3 != null && (message3 = ability3.getMessage()) != null) {
            actionId = message3.actionId;
        } else {
            actionId = null;
        }
        pairs[3] = new Pair<>("actionItemId", actionId);
        TakoCardAbility ability4 = cardAbility;
        Message message4;
        String subSessionId;
        if (ability4 != null && (message4 = ability4.getMessage()) != null) {
            subSessionId = message4.subSessionId;
        } else {
            subSessionId = null;
        }
        pairs[4] = new Pair<>("subProcessId", subSessionId);
        TakoCardAbility ability5 = cardAbility;
        // pluginType keeps its initial null unless ability, message, mix feed and pass ext are all
        // present.
        if (ability5 != null) {
            Message message5 = ability5.getMessage();
            if (message5 != null) {
                TakoMixFeed feed1 = message5.getMixFeed();
                if (feed1 != null) {
                    TakoPassExt ext = feed1.ext;
                    if (ext != null) {
                        pluginType = ext.pluginType;
                    }
                }
            }
        }
        pairs[5] = new Pair<>("pluginType", pluginType);
        // takoCellBubble is the constant 1 for every card, whatever the message holds.
        Integer cellBubble = 1;
        pairs[6] = new Pair<>("takoCellBubble", cellBubble);
        return MapUtils.mapOf(pairs);
    }

    @Override
    public final String getRawData() {
        TakoAnyCard anyCard = card;
        // Both a null card and a null rawData fall through to "", so callers never receive null.
        if (anyCard != null) {
            String rawData = anyCard.rawData;
            if (rawData != null) {
                return rawData;
            }
        }
        return "";
    }

    @Override
    public final String getSchema() {
        TakoAnyCard anyCard = card;
        // Same fallback as getRawData: a missing card or schema gives "".
        if (anyCard != null) {
            String schema = anyCard.schema;
            if (schema != null) {
                return schema;
            }
        }
        return "";
    }

    public CardLogParams(TakoAnyCard card, TakoCardAbility cardAbility) {
        this.card = card;
        this.cardAbility = cardAbility;
    }

    @Override
    public final boolean isLogEnabled() {
        // Constant false, independent of the card or its message.
        return false;
    }
}
