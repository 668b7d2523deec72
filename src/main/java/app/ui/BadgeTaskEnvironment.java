/*
 * Gives badge tasks per-tab badge info, the current badge count and a tracking hook.
 */
package app.ui;

import java.util.Map;

public interface BadgeTaskEnvironment {
   Map<String, Object> getBadgeInfo(BadgeTabType tabType);

   int getBadgeCount();

   void trackBadge(BadgeTracker tracker);
}
