/*
 * Contract for a sink that takes a list of items under a key with an image sender, and can be
 * closed.
 */
package app.ui;

import java.util.List;

public interface ConversationSink2 {
    void close();

    void sendMessages(String key, List items, String extra, ImageMessageSender sender);
}
