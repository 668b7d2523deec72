/*
 * Single-method contract for dispatching a list of content items for a chat page.
 */
package app.ui;

import java.util.List;

public interface ContentDispatcher {
    void dispatch(ChatPageContext chatPageContext, List<? extends ContentItem> list, ChatListUpdaterConfig chatListUpdaterConfig, String str);
}
