/*
 * Single shared observer value, passed to ContactRepository.notifyListeners whenever the inbox
 * must reload.
 */
package app.ui;

public final class InboxRefreshEvent implements ChatListObserver {
   public static final InboxRefreshEvent INSTANCE;

   static {
      InboxRefreshEvent event = new InboxRefreshEvent();
      INSTANCE = event;
   }
}
