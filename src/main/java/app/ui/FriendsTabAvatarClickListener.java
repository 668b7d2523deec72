/*
 * Handles a tap on the bottom friends-tab avatar. It resolves the host activity, dismisses the
 * avatar tip, records the current aweme id in FriendsLoginState, then opens FRIENDS_TAB through
 * showFriendsTab$default. With no current fragment, the tap is a first entry that may pass landing
 * red-dot info. Otherwise, a red dot or a showing avatar triggers a refresh with code 4 first.
 * Failing that, a long enough gap since the page's last refresh triggers one with code 6. Every
 * path that finds a host activity ends by opening the tab.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility;
import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility;
import com.ss.android.ugc.aweme.friendstab.ui.tab.IFriendsV3PageAbility;
import com.ss.android.ugc.aweme.story.inbox.InsertStory;

public final class FriendsTabAvatarClickListener extends BaseFriendsTabClickListener {
    public final Context context;

    public FriendsTabAvatarClickListener(Context context) {
        this.context = context;
    }

    /**
     * Builds the tab bundle from a flag mask: bit 2 sets enter_method to click_bottom and bit 4
     * drops the landing info, so mask 2 keeps the info and mask 6 discards it.
     */
    public static void showFriendsTab$default(FriendsTabAvatarClickListener friendsTabAvatarClickListener, HostActivity hostActivity, LandingRedDotInfo landingRedDotInfo, int i) {
        String noItemId = null;
        String enterMethod = (i & 2) != 0 ? "click_bottom" : null;
        if ((i & 4) != 0) {
            landingRedDotInfo = null;
        }
        Hox hox = Hox.Companion.from(hostActivity);
        Bundle bundle = new Bundle();
        ViewUtils2.putStringExtra("enter_method", enterMethod, bundle);
        ViewUtils2.putStringExtra("landing_red_uid", landingRedDotInfo != null ? landingRedDotInfo.redDotUid : null, bundle);
        // The item id has no fallback and stays null whenever no landing info is given.
        ViewUtils2.putStringExtra("landing_red_item_id", landingRedDotInfo != null ? landingRedDotInfo.itemId : noItemId, bundle);
        hox.openTab(bundle, "FRIENDS_TAB", false);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FriendsRedDotUser user;
        FriendsRedDotUser user2;
        FriendsRedDotUser user3;
        // The tap does nothing when the context yields no host activity.
        HostActivity hostActivity = ActivityResolver2.resolveHostActivity(this.context);
        if (hostActivity != null) {
            IBottomFriendsTabAvatarAbility tabAvatarAbility = FriendsTabAbilityProvider.getBottomAvatarAbilityFromContext(this.context);
            if (tabAvatarAbility != null) {
                // Hides the tip before the tab opens; a missing avatar ability just skips this.
                tabAvatarAbility.dismissTip();
            }
            AwemeIdProvider currentFragment = AwemeIdProvider.from(hostActivity);
            String currentAwemeId = currentFragment.getCurrentAwemeId();
            if (currentAwemeId == null) {
                // A null id is stored as an empty string, so FriendsLoginState always receives a
                // non-null value.
                currentAwemeId = "";
            }
            FriendsLoginState friendsLoginState = FriendsLoginState.INSTANCE;
            friendsLoginState.setCurrentAwemeId(currentAwemeId);
            IBottomFriendsTabAvatarAbility tabAvatarAbility2 = FriendsTabAbilityProvider.getBottomAvatarAbilityFromContext(this.context);
            UserNewContent content = null;
            // content stays null when there is no ability or no avatar info; every later branch
            // keys off it.
            Social2TabAvatarInfo firstEnterTab = tabAvatarAbility2 == null ? null : tabAvatarAbility2.getAvatarInfo();
            if (firstEnterTab != null) {
                content = firstEnterTab.content;
            }
            Fragment fragment = EventLoggerRegistry.INSTANCE.getCurrentFragment();
            // Having no current fragment in EventLoggerRegistry is treated as the first entry into
            // the tab.
            if (fragment == null) {
                Logger8.logInfo("bottomClick", Companion2.buildString(Companion2.newStringBuilder().append("firstEnter, Avatar:[").append((content == null || (user2 = content.getUser()) == null) ? null : user2.getUid()).append('-').append(content != null ? content.getItemId() : null).append("](Story:").append(content != null ? Boolean.valueOf(content.isStory()) : null).append(')')));
                if (ConfigHolderThirtyFour.isEnabled()) {
                    FriendsV3FeedRepository.initCacheFromDB();
                }
                if (ConfigHolderThirty.isEnabled()) {
                    FeedServiceProvider.INSTANCE.getService().getSkylightCommonService();
                }
                // Landing info is built only for non-story content; story or missing content
                // passes null, and the uid may still be null if content has no user. Mask 2 keeps
                // this info in the bundle.
                showFriendsTab$default(this, hostActivity, (content == null || content.isStory()) ? null : new LandingRedDotInfo((content == null || (user = content.getUser()) == null) ? null : user.getUid(), content.getItemId()), 2);
                return;
            }
            BottomTabLogic2 shortVideoBottomTabsLogic = FeedRouter.INSTANCE.getComponent().redDotLogic();
            boolean reEnterByRedDot;
            // A pending red-dot count on FRIENDS_TAB, or else a showing avatar, marks this tap as
            // a re-entry by red dot.
            if (shortVideoBottomTabsLogic.getRedDotCount("FRIENDS_TAB") > 0) {
                reEnterByRedDot = true;
            } else {
                IBottomFriendsTabAvatarAbility tabAvatarAbility3 = FriendsTabAbilityProvider.getBottomAvatarAbilityFromContext(this.context);
                reEnterByRedDot = tabAvatarAbility3 != null && tabAvatarAbility3.isShowing();
            }
            if (reEnterByRedDot) {
                Logger8.logInfo("bottomClick", Companion2.buildString(Companion2.newStringBuilder().append("reEnterByRedDot, Avatar:[").append((content == null || (user3 = content.getUser()) == null) ? null : user3.getUid()).append('-').append(content != null ? content.getItemId() : null).append("](Story:").append(content != null ? Boolean.valueOf(content.isStory()) : null).append(')')));
                if (content != null) {
                    if (!content.isStory()) {
                        // For non-story content, this config decides the refresh: with landing
                        // info and last argument 1, or with no info and 0.
                        if (FriendsStoryConfigA.isEnabled()) {
                            IFriendsV3RefreshAbility locateAbility = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                            if (locateAbility != null) {
                                FriendsRedDotUser user4 = content.getUser();
                                locateAbility.refresh(4, false, null, new LandingRedDotInfo(user4 != null ? user4.getUid() : null, content.getItemId()), 1);
                            }
                        } else {
                            IFriendsV3RefreshAbility locateAbility2 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                            if (locateAbility2 != null) {
                                locateAbility2.refresh(4, false, null, null, 0);
                            }
                        }
                    } else {
                        // Story content needs an InsertStory; when one is found, login state is
                        // reset and flagged for insertion before the refresh passes that story.
                        InsertStory extractStory = CommentPermissionChecker2.extractStory(content);
                        if (extractStory != null) {
                            friendsLoginState.reset();
                            friendsLoginState.setInsertStory(true);
                            if (((Number) PlayerSettingsHolderU.VALUE.getValue()).intValue() == 1) {
                                // Runs only when this setting equals 1, after reset and
                                // setInsertStory, so it acts on the freshly reset state.
                                friendsLoginState.markRefreshed();
                            }
                            IFriendsV3RefreshAbility locateAbility3 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                            if (locateAbility3 != null) {
                                locateAbility3.refresh(4, false, extractStory, null, 0);
                            }
                        } else {
                            // Without an InsertStory, a refresh runs only when ConfigSetting33
                            // equals 1; the tab opens either way.
                            if (((Number) ConfigSetting33.VALUE.getValue()).intValue() == 1) {
                                IFriendsV3RefreshAbility locateAbility4 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                                if (locateAbility4 != null) {
                                    locateAbility4.refresh(4, false, null, null, 0);
                                }
                            }
                        }
                        showFriendsTab$default(this, hostActivity, null, 6);
                        return;
                    }
                } else if (FriendsStoryConfigB.isEnabled()) {
                    IFriendsV3RefreshAbility locateAbility5 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                    if (locateAbility5 != null) {
                        locateAbility5.refresh(4, false, null, null, 2);
                    }
                } else {
                    IFriendsV3RefreshAbility locateAbility6 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                    if (locateAbility6 != null) {
                        locateAbility6.refresh(4, false, null, null, 0);
                    }
                }
                // Reached by re-entries with non-story or no content; the story branch has already
                // opened the tab and returned.
                showFriendsTab$default(this, hostActivity, null, 6);
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            IFriendsV3PageAbility locateAbility7 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3PageAbility.class, null);
            // Stays 0 when the page ability is missing, so the elapsed time is the whole epoch
            // time and normally exceeds the threshold. E.g. a setting of 5 gives 300000 ms, so a
            // last refresh 6 minutes ago runs the revisit refresh.
            long lastRefreshTime = 0;
            if (locateAbility7 != null) {
                lastRefreshTime = locateAbility7.getLastRefreshTime();
            }
            // Interval setting is in minutes
            if (currentTimeMillis - lastRefreshTime > ((Number) PlayerSettingsHolderAL.VALUE.getValue()).intValue() * 60 * 1000) {
                Logger8.logInfo("bottomClick", "reEnterByRevisit");
                // This config again chooses between last argument 2 and 0 for the revisit refresh.
                if (FriendsStoryConfigB.isEnabled()) {
                    IFriendsV3RefreshAbility locateAbility8 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                    if (locateAbility8 != null) {
                        locateAbility8.refresh(6, false, null, null, 2);
                    }
                } else {
                    IFriendsV3RefreshAbility locateAbility9 = CommentInternalUtils.locateAbility(FragmentAbilityHost.of(fragment, null), IFriendsV3RefreshAbility.class, null);
                    if (locateAbility9 != null) {
                        locateAbility9.refresh(6, false, null, null, 0);
                    }
                }
                showFriendsTab$default(this, hostActivity, null, 6);
                return;
            }
            // A recent refresh with no red dot only opens the tab, without refreshing.
            showFriendsTab$default(this, hostActivity, null, 6);
        }
    }
}
