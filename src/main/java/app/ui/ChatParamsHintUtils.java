/*
 * Adds analytics extras to enter-chat event params from a row's hint and last message. hint_type
 * comes from the hint's content type. message_type comes from the message analytics utils, and
 * message_type_v2 and content_type come from the message's type info. A key is written only when
 * its source objects are non-null, so missing data leaves the map unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils;

public final class ChatParamsHintUtils {

    public static final int $stable = 0;

    public static void appendHintParams(EnterChatParams params, ChatHintVO chatHintVO, ChatMessage4 message) {
        String messageType;
        String hintType;
        if (!(chatHintVO == null || (hintType = ContentTypeEventResolver.getContentTypeEventValue(chatHintVO)) == null)) {
            params.getEnterChatEventExtraParams().put("hint_type", hintType);
        }
        if (message != null) {
            IMessageAnalyticsUtils.Companion.getClass();
            IMessageAnalyticsUtils messageAnalyticsUtils = IMessageAnalyticsHolder.getMessageAnalyticsUtils();
            if (!(messageAnalyticsUtils == null || (messageType = messageAnalyticsUtils.getMessageType(message)) == null)) {
                params.getEnterChatEventExtraParams().put("message_type", messageType);
            }
            // The utils are looked up again, so a null from one lookup skips only its own keys.
            IMessageAnalyticsUtils messageAnalyticsUtils2 = IMessageAnalyticsHolder.getMessageAnalyticsUtils();
            AnalyticsInfo messageTypeInfo = messageAnalyticsUtils2 != null ? messageAnalyticsUtils2.getMessageTypeInfo(message, null) : null;
            if (messageTypeInfo != null) {
                params.getEnterChatEventExtraParams().put("message_type_v2", messageTypeInfo.messageTypeV2);
                params.getEnterChatEventExtraParams().put("content_type", messageTypeInfo.contentType);
            }
        }
    }
}
