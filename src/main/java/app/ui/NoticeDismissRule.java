/*
 * Per-type rule, looked up by notice type, that decides whether a chat message can dismiss a
 * notice.
 */
package app.ui;

import java.util.Set;

public interface NoticeDismissRule<T extends ChatNoticeTask> extends NoticeBaseInterface {
   Set<ChatNoticeType> getDismissTypes();

   boolean isDismissible(ChatNoticeType type);

   boolean canDismiss(ChatMessage4 message, ChatNoticeType type);
}
