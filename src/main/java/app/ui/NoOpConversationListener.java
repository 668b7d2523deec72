/*
 * SendListener whose six callbacks all have empty bodies, so every conversation, send, failure,
 * sync, error and load event passed to it is dropped.
 */
package app.ui;

import java.util.List;

public final class NoOpConversationListener implements SendListener {
    @Override public void onConversationChanged(ImConversation conversation, ImMessage message) {}
    @Override public void onMessageSent(ImConversation conversation, ImMessage message) {}
    @Override public void onMessageFailed(ImConversation conversation, ImMessage message) {}
    @Override public void onSyncComplete() {}
    @Override public void onMessageEvent(ImConversation conversation, ImMessage message, ImApiError error) {}

    @Override public void onMessagesLoaded(ImConversation conversation, List messages) {}
}
