/*
 * Mutable page state: the notification list starts as EmptyList.INSTANCE and may be replaced,
 * while each instance owns its own WidgetStateStore.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.notification.NotificationFragmentInjectProtocol;

import java.util.List;

public final class NotificationPageState {
   public List<? extends NotificationFragmentInjectProtocol> notifications;
   public final WidgetStateStore stateStore;

   public NotificationPageState() {
      this.notifications = EmptyList.INSTANCE;
      this.stateStore = new WidgetStateStore();
   }
}
