/*
 * Wraps ConversationLogger's log-string method as a one-argument function that formats a
 * conversation as its id, name and update time joined by '#'.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConversationLogKeyFunction extends FunctionReferenceBase implements Function1 {
    public ConversationLogKeyFunction(ConversationLogger conversationLogger) {
        super(1, conversationLogger, ConversationLogger.class, "getConversationLogString", "getConversationLogString$im_search_impl_release(Lcom/bytedance/im/core/conversation/core/model/Conversation;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Conversation3 conversation = (Conversation3) obj;
        // Throws a NullPointerException at once if the bound receiver is null.
        receiver.getClass();
        if (conversation == null) {
            return "";
        }
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder().append(conversation.getConversationId()).append('#');
        ConversationCoreInfo4 coreInfo = conversation.getCoreInfo();
        // A missing core info appends the text null: id c1, no core info and time 42 give
        // c1#null#42.
        return StringBuilderUtils.buildString(newStringBuilder.append(coreInfo != null ? coreInfo.getName() : null).append('#').append(conversation.getUpdatedTime()));
    }
}
