/*
 * Callbacks for conversation-list changes: a bulk load as a string-keyed map, single add, update,
 * delete and remove events, position changes and a syncing on/off flag.
 */
package app.ui;

import java.util.Map;

/** Conversation events. */
public interface ConversationListener3 {

  void onConversationsLoaded(Map<String, Conversation3> conversations);

  void onConversationAdded(Conversation3 conversation);

  void onConversationUpdated(Conversation3 conversation);

  void onConversationDeleted(Conversation3 conversation);

  void onConversationRemoved(Conversation3 conversation);

  void onConversationPositionChanged(int position, Conversation3 conversation);

  void onSyncStateChanged(boolean syncing);
}
