/*
 * Reads the JSON stored under one local-ext key of a conversation and turns it into an ordered map
 * from integer card index to message content. Null is returned when the conversation, its ext map
 * or the key is missing, or when the JSON does not parse. An empty map means the JSON parsed but
 * produced no usable cards.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessageContent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会话卡片解析器
 */
public final class ConversationCardParser {
    public static final int DEFAULT_VALUE = 0;

    public static Map<Integer, FakeMessageContent> parseConversationCard(String conversationId) {
        Conversation conversationObj = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId);
        if (conversationObj == null) {
            return null;
        }
        Map<String, String> localExt = conversationObj.getLocalExt();
        // LinkedHashMap keeps cards in the order in which the JSON keys were iterated.
        HashMap<Integer, FakeMessageContent> cards = new LinkedHashMap<>();
        if (localExt != null) {
            String cardData = localExt.get("s:conversation_card_data");
            if (cardData == null) {
                return null;
            }
            Object parsed;
            try {
                // Parse errors are caught and turned into a failure wrapper, so malformed data
                // yields null instead of throwing.
                parsed = new JSONObject(cardData);
                ResultBox.constructor_impl(parsed);
            } catch (Throwable e) {
                parsed = new ResultFailure(e);
                ResultBox.constructor_impl(parsed);
            }
            JSONObject jsonObject = (JSONObject) (ResultBox.isFailure_impl(parsed) ? null : parsed);
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsonObject.optString(key);
                    // Keys that are not integers fall back to index 0; e.g. keys "a" and "b" both
                    // map to 0, and the later accepted entry replaces the earlier one.
                    Integer intOrNull = NumberParsingJvm.parseIntOrNull(key);
                    int index = intOrNull != null ? intOrNull.intValue() : 0;
                    FakeMessageContent from = FakeMessageContent.Companion.from(index, value);
                    // Entries whose content cannot be built are skipped rather than stored as
                    // null.
                    if (from != null) {
                        cards.put(Integer.valueOf(index), from);
                    }
                }
                return cards;
            }
        }
        return null;
    }
}
