/*
 * Saves a value in MessageDatabase under the key "cid" + conversationId + "bid" + botId. For
 * example, conversation "c1" with bot 42 gives "cidc1bid42".
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase;

public final class ConversationCidStorage {
    public static void storeCid(long botId, String conversationId, String value) {
        MessageDatabase.Companion.storeString(StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder().append("cid").append(conversationId).append("bid").append(botId)), value);
    }
}
