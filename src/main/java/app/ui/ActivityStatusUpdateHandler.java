/*
 * Applies a map of follow-state events, keyed by user uid, to the loader's active contacts and
 * updates each item's followed flag. Only when at least one flag actually changed does it hand a
 * new ActivityStatusSuspendLambda to _0nC6.LIZLLL with the loader's scope.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class ActivityStatusUpdateHandler implements MapCallback2 {
   public final ActiveContactsLoader module;

   public ActivityStatusUpdateHandler(ActiveContactsLoader module) {
      this.module = module;
   }

   @Override
   public Unit onComplete(Map statusMap) {
      boolean changed = false;
      for (UserPowerItem item : this.module.activeContacts) {
         FollowStateEvent event = (FollowStateEvent) statusMap.get(item.user.getUid());
         // A contact whose uid is absent from the map keeps its current flag.
         if (event != null) {
            boolean following = AffinityMapper.isFollowing(event);
            if (item.followed != following) {
               item.followed = following;
               changed = true;
            }
         }
      }

      // If no flag changed, nothing further is started.
      if (!changed) {
         return Unit.INSTANCE;
      }

      ActiveContactsLoader loader = this.module;
      _0nC6.LIZLLL(loader.scope, null, null, new ActivityStatusSuspendLambda(loader, null), 3);
      return Unit.INSTANCE;
   }
}
