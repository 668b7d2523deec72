/*
 * Listener with a no-argument start notice and a notice carrying a list of conversation ids.
 */
package app.ui;

import java.util.List;

public interface ConversationRefreshListener {
   void onStart();

   void onIdsChanged(List<String> conversationIds);
}
