/*
 * Sends analytics events for the recent activity card through the ActivityScheduler callbacks.
 * Cover, dismiss and emoji clicks share one click_activity_card event that differs only in its
 * action value. Hint clicks log click_activity_hint. showActivityCard hands show_activity_card to
 * the caller's EventSender instead of EventLogger13. Each event carries the activity type as post
 * or repost.
 */
package app.ui;

import android.util.ArrayMap;

import kotlin.Pair;

public final class RecentActivityNotifier implements ActivityScheduler {
   public static final RecentActivityNotifier INSTANCE = new RecentActivityNotifier();

   public static void sendActivityClickEvent(RecentActivityNotifier notifier, RecentActivityType type, String action) {
      Companion.INSTANCE.initialize();
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair<>("activity_type", getActivityTypeName(type));
      pairs[1] = new Pair<>("action", action);
      EventLogger13.trackEventAll("click_activity_card", PairArrayMapperCopy.toArrayMapCopy(pairs));
   }

   public static String getActivityTypeName(RecentActivityType type) {
      switch (type) {
         case RECENT_ACTIVITY_POST:
            return "post";
         case RECENT_ACTIVITY_REPOST:
            return "repost";
         default:
            // Any type other than post or repost throws NoWhenBranchException, so a new
            // RecentActivityType needs a case here before any event for it is sent.
            throw new NoWhenBranchException();
      }
   }

   @Override
   public final void onCoverClick(RecentActivityType type) {
      sendActivityClickEvent(this, type, "click_cover");
   }

   @Override
   public final void onDismissClick(RecentActivityType type) {
      sendActivityClickEvent(this, type, "click_dismiss");
   }

   @Override
   public final void onEmojiClick(RecentActivityType type) {
      sendActivityClickEvent(this, type, "click_emoji");
   }

   @Override
   public final void onHintClick(RecentActivityType type) {
      Pair[] pairs = new Pair[1];
      pairs[0] = new Pair<>("activity_type", getActivityTypeName(type));
      ArrayMap<String, String> params = PairArrayMapperCopy.toArrayMapCopy(pairs);
      Companion.INSTANCE.initialize();
      EventLogger13.trackEventAll("click_activity_hint", params);
   }

   @Override
   public final void showActivityCard(RecentActivityType type, EventSender sender) {
      Pair[] pairs = new Pair[1];
      pairs[0] = new Pair<>("activity_type", getActivityTypeName(type));
      sender.sendEvent("show_activity_card", PairArrayMapperCopy.toArrayMapCopy(pairs));
   }
}
