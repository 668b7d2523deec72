/*
 * Builds and sends two chat analytics events about quoted messages: the result of scrolling to a
 * quoted message, and a click on a quoted message. Each method first makes sure the service
 * locator is initialized. It then fills a map builder with string values, turning booleans into
 * words or digits and null numbers or ids into empty strings. The built map goes to EventTracker
 * under the event name.
 */
package app.ui;

public final class ChatAnalyticsKt {
    public static final int DEFAULT_VALUE = 0;

    public static void sendScrollResponse(String conversationId, boolean success, int messageInterval) {
        ServiceLocator.INSTANCE.ensureInit();
        ImmutableMapBuilder builder = new ImmutableMapBuilder<>();
        builder.put("enter_from", "chat");
        builder.put("enter_method", "click_quoted_message");
        builder.put("conversation_id", conversationId);

        String scrollStatus;
        if (success) {
            scrollStatus = "success";
        } else {
            scrollStatus = "failed";
        }
        builder.put("scroll_status", scrollStatus);

        // Non-positive intervals are reported as an empty string, e.g. 3 becomes "3" while 0 or -2
        // become "".
        String messageNum = "";
        Integer num = Integer.valueOf(messageInterval);
        if (num.intValue() > 0) {
            String str = num.toString();
            if (str != null) {
                messageNum = str;
            }
        }
        builder.put("scroll_message_num", messageNum);
        EventTracker.trackEventAll("message_scroll_response", builder.build());
    }

    public static void sendClickQuotedMessage(String conversationId, String messageId, Long messageType, String chatType, boolean isSelfChat, String quotedScene, boolean isTransferedItem) {
        ServiceLocator.INSTANCE.ensureInit();
        ImmutableMapBuilder builder = new ImmutableMapBuilder<>();
        builder.put("enter_from", "chat");
        builder.put("conversation_id", conversationId);

        if (messageId == null) {
            messageId = "";
        }
        builder.put("server_message_id", messageId);

        String messageTypeStr = "";
        if (messageType != null) {
            String str = messageType.toString();
            if (str != null) {
                messageTypeStr = str;
            }
        }
        builder.put("message_type", messageTypeStr);
        builder.put("chat_type", chatType);

        String tappable;
        // is_tappable is taken from isSelfChat: true gives "1", false gives "0".
        if (isSelfChat) {
            tappable = "1";
        } else {
            tappable = "0";
        }
        builder.put("is_tappable", tappable);

        // quoted_scene is left out entirely when null or empty, while every other key in this
        // method is always put, even with a null value.
        if (quotedScene != null && StringParser.isNotEmpty(quotedScene)) {
            builder.put("quoted_scene", quotedScene);
        }

        String tiktokLink;
        if (isTransferedItem) {
            tiktokLink = "1";
        } else {
            tiktokLink = "0";
        }
        builder.put("if_tiktok_link", tiktokLink);
        EventTracker.trackEventAll("click_dm_quoted_message", builder.build());
    }
}
