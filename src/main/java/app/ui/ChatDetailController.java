package app.ui;

/**
 * The implementations here return null from whichever of getUnreadState or getUserSubscription
 * they lack.
 */
public interface ChatDetailController extends MarkerInterfaceA {
   ConversationSubscription getConversation();

   UnreadState getUnreadState();

   UserSubscription getUserSubscription();

   void register();

   void unregister();
}
