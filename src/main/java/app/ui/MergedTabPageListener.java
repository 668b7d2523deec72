/*
 * Reacts to the pager settling on a page of the merged notification screen. For a newly selected
 * position it restyles the two tabs of the fragment's tab helper and scrolls the tab bar toward
 * the chosen tab. It also hides that tab's badge, tells the notice-count service to mark the
 * matching filter type read, and swaps the two source strings in CurrentNoticeHolder. Position 0
 * is treated as the activity tab and every other position as the follower tab.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.notification.v2.MergedNotificationFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MergedTabPageListener extends PageChangeListenerBase {
    public final MergedNotificationFragment fragment;

    public MergedTabPageListener(MergedNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        MergedNotificationFragment mergedNotificationFragment = this.fragment;
        // Selecting the current page again does nothing, so read-marking and the source strings
        // run only when the selection actually changes.
        if (position != mergedNotificationFragment.selectedTab) {
            // Stored before any styling, so the fragment's selection is updated even when the tab
            // helper or its views are missing.
            mergedNotificationFragment.selectedTab = position;
            boolean tabSelected = position == 0;
            MergedTabBarHelper tabBarHelper = mergedNotificationFragment.tabHolder;
            if (tabBarHelper != null) {
                TuxTextView activityTabText = tabBarHelper.activityTabText;
                if (activityTabText != null) {
                    TextView followerTabText = tabBarHelper.followerTabText;
                    if (followerTabText != null) {
                        Context context = activityTabText.getContext();
                        // Both theme colors must resolve. If either is null, or either tab text is
                        // missing, none of the color, font, icon tint or indicator changes below
                        // is applied.
                        Integer selectedColor = ThemeAttrResolverIm.resolveColor(R.attr.a0r, context);
                        if (selectedColor != null) {
                            int selected = selectedColor;
                            Integer unselectedColor = ThemeAttrResolverIm.resolveColor(R.attr.a0u, context);
                            if (unselectedColor != null) {
                                int unselected = unselectedColor;
                                activityTabText.setTextColor(tabSelected ? selected : unselected);
                                followerTabText.setTextColor(tabSelected ? unselected : selected);
                                // The font comes from boldTabs as left by the last layout pass, so
                                // both texts keep the size the tab bar was measured with.
                                int tuxFont = tabBarHelper.boldTabs ? 42 : 32;
                                TuxTextView activityTabText2 = tabBarHelper.activityTabText;
                                if (activityTabText2 != null) {
                                    activityTabText2.setTuxFont(tuxFont);
                                }
                                TuxTextView followerTabText2 = tabBarHelper.followerTabText;
                                if (followerTabText2 != null) {
                                    followerTabText2.setTuxFont(tuxFont);
                                }
                                TuxIconView followerIcon = tabBarHelper.followerIcon;
                                if (followerIcon != null) {
                                    followerIcon.setTintColor(tabSelected ? unselected : selected);
                                }
                                View activityIndicator = tabBarHelper.activityIndicator;
                                if (activityIndicator != null) {
                                    // Only the selected tab's indicator is VISIBLE (0); the other
                                    // one is GONE (8).
                                    ViewUtils2.setViewVisibility(tabSelected ? 0 : 8, activityIndicator);
                                }
                                View followerIndicator = tabBarHelper.followerIndicator;
                                if (followerIndicator != null) {
                                    ViewUtils2.setViewVisibility(tabSelected ? 8 : 0, followerIndicator);
                                }
                            }
                        }
                    }
                }
            }
            MergedTabBarHelper tabBarHelper2 = mergedNotificationFragment.tabHolder;
            if (tabBarHelper2 != null) {
                HorizontalScrollView scrollView = tabBarHelper2.tabScrollView;
                // A zero width means no layout has happened yet, so no scrolling is attempted.
                if (scrollView != null && scrollView.getWidth() > 0) {
                    if (tabSelected) {
                        scrollView.scrollTo(0, 0);
                    } else {
                        View childAt = scrollView.getChildAt(0);
                        if (childAt != null) {
                            // Scrolls to the far end, which is the child's width minus the width
                            // inside the padding, floored at 0. Example: width 400 with 52 padding
                            // on each side leaves 296, so a 360-wide child gives scrollX 64 and a
                            // 250-wide child gives 0.
                            int view = (scrollView.getWidth() - scrollView.getPaddingLeft()) - scrollView.getPaddingRight();
                            int width = childAt.getWidth() - view;
                            if (width < 0) {
                                width = 0;
                            }
                            scrollView.scrollTo(width, 0);
                        }
                    }
                }
            }
            MergedTabBarHelper tabBarHelper3 = mergedNotificationFragment.tabHolder;
            if (tabBarHelper3 != null) {
                if (tabSelected) {
                    AlertBadgeView activityDot = tabBarHelper3.activityDot;
                    if (activityDot != null) {
                        // Only the selected tab's badge is cleared; the other tab's badge is left
                        // as it is.
                        ViewUtils2.setBadgeVisibility(activityDot, 8);
                    }
                } else {
                    AlertBadgeView followerDot = tabBarHelper3.followerDot;
                    if (followerDot != null) {
                        ViewUtils2.setBadgeVisibility(followerDot, 8);
                    }
                }
            }
            MergedNotificationState state = (MergedNotificationState) mergedNotificationFragment.getMergedViewModel2().getState();
            NoticeCountUtils.getService().markRead(ClearOccasion.Normal, new int[]{tabSelected ? state.activityFilterType : state.followerFilterType});
            // The two strings are set as a pair, so otherSource always names the tab that was not
            // selected.
            CurrentNoticeHolder.createdSource = tabSelected ? "new_activities" : "merged_activity_follower";
            CurrentNoticeHolder.otherSource = tabSelected ? "merged_activity_follower" : "new_activities";
            int logLevel = LogGate.level;
            Logger2.info("MergedNotificationFragment", "onTabSelected position=" + position);
        }
    }
}
