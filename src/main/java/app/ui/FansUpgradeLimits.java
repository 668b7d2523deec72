/*
 * Shares static upgrade state: a TreeSet of FansClubRecord, null until some code assigns it, and a
 * cap read once from a creator-team setting at class load.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorCelebrationRecentlyUpgradedMembersLimit;

import java.util.TreeSet;

public final class FansUpgradeLimits {
  public static TreeSet<FansClubRecord> recentlyUpgradedMembers;
  public static final int maxUpgraded = LiveCreatorCelebrationRecentlyUpgradedMembersLimit.INSTANCE.maxValue();
}
