/*
 * Looks up a conversation by id in the TIKTOK_SOCIAL_IM store and returns the value stored under
 * the given key in its ext map.
 */
package app.ui;

import java.util.Map;

public final class ConversationExtUtils {
    /**
     * Never returns null: a missing conversation, core info, ext map or key each yields an empty
     * string.
     */
    public static final String getConversationExt(String str, String str2) {
        ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
        Conversation conversation = ConversationManagerCompanion.getStore(imBizType).getConversation(str);
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    String str3 = ext.get(str2);
                    if (str3 == null) {
                        str3 = "";
                    }
                    return str3;
                }
            }
        }
        return "";
    }
}
