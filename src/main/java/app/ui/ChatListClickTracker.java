/*
 * Maps selector actions to chat-list analytics strings. Item selection sends select_chat or
 * unselect_chat according to the item's current-selected flag. Search bar, add and back clicks
 * each send their own string, and other actions are ignored.
 */
package app.ui;

public final class ChatListClickTracker extends EmptyChatListener {
    @Override
    public final void onAction(ContactAction uu) {
        if (uu instanceof ItemSelectedEvent) {
            boolean disabled = ((ItemSelectedEvent) uu).item.isCurrentSelected;
            String str = disabled ? "unselect_chat" : "select_chat";
            // Throws NullPointerException if the analytics instance is null, before the static
            // send runs.
            ChatListAnalytics.instance.getClass();
            ChatListAnalytics.sendAddToStarredAction(str);
            return;
        }
        if (uu instanceof SearchBarClickAction) {
            ChatListAnalytics.instance.getClass();
            String str2 = "click_search_bar";
            ChatListAnalytics.sendAddToStarredAction(str2);
            return;
        }
        if (uu instanceof ContactActionEvent) {
            ChatListAnalytics.instance.getClass();
            String str3 = "click_add";
            ChatListAnalytics.sendAddToStarredAction(str3);
            return;
        }
        if (uu instanceof BackClickAction) {
            ChatListAnalytics.instance.getClass();
            String str4 = "click_back_btn";
            ChatListAnalytics.sendAddToStarredAction(str4);
            return;
        }
    }
}
