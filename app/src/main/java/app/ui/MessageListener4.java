/*
 * Declares callbacks for a single message and for a sorted message list.
 */
package app.ui;

import java.util.List;

public interface MessageListener4 {
    void onMessage(ChatMessage4 chatMessage4);

    void onMessagesSorted(List<? extends ChatMessage4> list);
}
