/*
 * Singleton that forwards all four unread-item operations to one service chosen at construction.
 * The registry lookup is tried first. Otherwise a FriendsUnreadGidsService is created once and
 * shared through ServiceRegistry2.friendsUnreadGidsService, guarded by a lock on
 * IFriendsUnreadService.class.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.service.IFriendsUnreadService;
import com.ss.android.ugc.aweme.service.FriendsUnreadGidsService;

import java.util.List;

public final class FriendsUnreadServiceDelegate implements IFriendsUnreadService {
   public static final FriendsUnreadServiceDelegate INSTANCE = new FriendsUnreadServiceDelegate();
   public final IFriendsUnreadService service;

   public FriendsUnreadServiceDelegate() {
      Object var0 = ServiceRegistry2.getService(IFriendsUnreadService.class, false);
      IFriendsUnreadService var1;
      if(var0 != null) {
         var1 = (IFriendsUnreadService)var0;
      } else {
         // The outer null check skips the lock once the shared instance exists, and the inner
         // check stops two threads that both saw null from each creating one.
         if(ServiceRegistry2.friendsUnreadGidsService == null) {
            synchronized(IFriendsUnreadService.class) {
               if(ServiceRegistry2.friendsUnreadGidsService == null) {
                  ServiceRegistry2.friendsUnreadGidsService = (IFriendsUnreadService)(new FriendsUnreadGidsService());
               }
            }
         }

         var1 = ServiceRegistry2.friendsUnreadGidsService;
      }

      // The choice is fixed for this object's lifetime, so a service registered later is never
      // picked up by INSTANCE.
      this.service = var1;
   }

   @Override
   public final void addItem(UnreadGidItem var1) {
      this.service.addItem(var1);
   }

   @Override
   public final List<UnreadGidItem> getItems() {
      return this.service.getItems();
   }

   @Override
   public final void setItems(List<UnreadGidItem> var1) {
      this.service.setItems(var1);
   }

   @Override
   public final void clear() {
      this.service.clear();
   }
}
