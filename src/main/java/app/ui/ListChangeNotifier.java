/*
 * Hands one conversation list to a member observer's onConversationsChanged; a single instance is
 * reused, so every observer sees the same list.
 */
package app.ui;

import java.util.List;

public final class ListChangeNotifier implements Callback24<GlobalDbMemberObserver> {
    public final List conversations;

    public ListChangeNotifier(final List conversations) {
        super();
        this.conversations = conversations;
    }

    @Override
    public void invoke(final GlobalDbMemberObserver globalDbMemberObserver) {
        globalDbMemberObserver.onConversationsChanged(this.conversations);
    }
}
