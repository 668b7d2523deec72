/*
 * Fetches a content card's parsed message content and reports, rather than throws, when it is
 * missing or the lookup hits a ClassCastException. A caught cast failure is reported with the
 * message type and the class name found in local cache slot 501. Because content then stays null,
 * the failure is reported a second time as a broken card.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

public final class MessageContentParser2 {

    public static <T extends BaseContent> T parseContent(ContentCard<T> card) {
        T content = null;
        try {
            BaseContent raw = BaseContentParserKt.getOrParseJsonContent(card.getItemData().model.message);
            // The cast to T erases to BaseContent, which raw already is, so it cannot throw here.
            // The catch covers a ClassCastException raised inside the parse call.
            content = raw != null ? (T)raw : null;
        } catch (ClassCastException e) {
            // local cache slot 501 holds the cached content object
            Object localCache = card.getItemData().model.message.getLocalCache(501);
            ErrorReporter22.report(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("msgType = ").append(card.getItemData().model.message.getMsgType()).append(" className = ")
                    .append(localCache != null ? localCache.getClass().getName() : null)));
        }

        // Any null result is reported with the message type, including one left by a caught cast
        // failure.
        if (content == null) {
            ErrorReporter22.report("Broken card; msgType = " + card.getItemData().model.message.getMsgType());
        }

        return content;
    }
}
