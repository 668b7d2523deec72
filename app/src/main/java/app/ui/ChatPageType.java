/*
 * Maps two page flags to a label: isChat wins and gives "chat", otherwise isChatSetting gives
 * "group_setting", and with neither set the result is "chat_detail".
 */
package app.ui;

public final class ChatPageType {
    public static final int DEFAULT_VALUE = 0;

    public static String getChatPageType(boolean isChatSetting, boolean isChat) {
        int chatPageType = 0;
        if (isChat) {
            chatPageType = 1;
        } else if (isChatSetting) {
            chatPageType = 2;
        }
        if (chatPageType == 1) {
            return "chat";
        } else if (chatPageType == 2) {
            return "group_setting";
        } else {
            return "chat_detail";
        }
    }
}
