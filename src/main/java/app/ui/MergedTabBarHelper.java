/*
 * Holds the views of a two-tab bar and sizes it: an activity tab, and a follower tab with an icon,
 * plus badges and indicators. equalizeTabWidths measures both tabs at their natural width with the
 * badges hidden and gives both the larger width. computeExtraPadding works out how far the
 * follower badge reaches past half the room beside the follower text. measureTabLayout combines
 * the two into start and end padding on the scroll view and reports whether the tabs fit. boldTabs
 * is shared state and must be set before equalizeTabWidths runs, because that call picks the font
 * from it. When any view is null, the step that uses it is skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Pair;

public final class MergedTabBarHelper {
    public final TuxTextView activityTabText;
    public final TuxTextView followerTabText;
    public final TuxIconView followerIcon;
    public final AlertBadgeView activityDot;
    public final AlertBadgeView followerDot;
    public final View activityIndicator;
    public final View followerIndicator;
    public final View activityTab;
    public final View followerTab;
    public final HorizontalScrollView tabScrollView;
    /**
     * Selects the text font used while measuring and by the page listener: 42 when true, 32
     * otherwise. measureTabLayout overwrites it on every call.
     */
    public boolean boldTabs;

    public MergedTabBarHelper(TuxTextView activityTabText, TuxTextView followerTabText, TuxIconView followerIcon, AlertBadgeView activityDot, AlertBadgeView followerDot, View activityIndicator, View followerIndicator, View activityTab, View followerTab, HorizontalScrollView tabScrollView) {
        this.activityTabText = activityTabText;
        this.followerTabText = followerTabText;
        this.followerIcon = followerIcon;
        this.activityDot = activityDot;
        this.followerDot = followerDot;
        this.activityIndicator = activityIndicator;
        this.followerIndicator = followerIndicator;
        this.activityTab = activityTab;
        this.followerTab = followerTab;
        this.tabScrollView = tabScrollView;
    }

    /**
     * Returns the total content width, which is both equalized tabs plus the icon width, and
     * whether that content plus padding fits the given scroll view's width. Example: tab width
     * 100, icon 36, base 52, extra 10 and scroll width 400 give content 236, and 2×62+236 = 360 ≤
     * 400, so padding 62 is applied and true returned. At width 350 the first check (360 > 350)
     * drops the extra; then 2×52+236 = 340 fits, so padding 52 is applied.
     */
    public static final Pair<Integer, Boolean> measureTabLayout(MergedTabBarHelper mergedTabBarHelper, int basePadding, HorizontalScrollView scrollView, int iconWidth, boolean isBold) {
        // This is set before measuring because equalizeTabWidths reads it to pick the font, and
        // the font changes the measured widths.
        mergedTabBarHelper.boldTabs = isBold;
        int tabWidth = mergedTabBarHelper.equalizeTabWidths();
        int tabContentWidth = tabWidth * 2 + iconWidth;
        int availableExtra = mergedTabBarHelper.computeExtraPadding(tabWidth);
        int combinedPadding = basePadding;
        // The extra padding is dropped when there is none or when the tabs do not fit with it
        if (availableExtra <= 0 || (basePadding * 2 + tabContentWidth) + (availableExtra * 2) > scrollView.getWidth()) {
            combinedPadding = basePadding;
            availableExtra = 0;
        }
        // combinedPadding always equals basePadding here, so this tests base padding plus whatever
        // extra survived the check above.
        boolean fits = (combinedPadding + availableExtra) * 2 + tabContentWidth <= scrollView.getWidth();
        if (!fits) {
            availableExtra = 0;
        }
        int padding = combinedPadding + availableExtra;
        // The padding goes on the helper's own scroll view, not on the scrollView argument, which
        // only supplies the width. The same value is used at both ends.
        View view = mergedTabBarHelper.tabScrollView;
        if (view != null) {
            view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
        return new Pair<>(Integer.valueOf(tabContentWidth), Boolean.valueOf(fits));
    }

    /**
     * Returns 0 and changes nothing when either tab view is missing; otherwise it returns the
     * shared width, in pixels, given to both tabs.
     */
    public final int equalizeTabWidths() {
        View activityTab = this.activityTab;
        if (activityTab == null) {
            return 0;
        }
        View followerTab = this.followerTab;
        if (followerTab == null) {
            return 0;
        }
        View activityDotView = this.activityDot;
        // The visibilities are saved before hiding so each badge can be put back as it was once
        // measuring is done.
        Integer savedActY = activityDotView != null ? Integer.valueOf(activityDotView.getVisibility()) : null;
        View followerDotView = this.followerDot;
        Integer savedFolY = followerDotView != null ? Integer.valueOf(followerDotView.getVisibility()) : null;
        AlertBadgeView activityBadge = this.activityDot;
        if (activityBadge != null) {
            // GONE (8) keeps the badges out of the natural width, so the equalized width depends
            // only on the tab content without them.
            ViewUtils2.setBadgeVisibility(activityBadge, 8);
        }
        AlertBadgeView followerBadge = this.followerDot;
        if (followerBadge != null) {
            ViewUtils2.setBadgeVisibility(followerBadge, 8);
        }
        int tuxFont = this.boldTabs ? 42 : 32;
        TuxTextView tuxTextView = this.activityTabText;
        if (tuxTextView != null) {
            tuxTextView.setTuxFont(tuxFont);
        }
        TuxTextView tuxTextView2 = this.followerTabText;
        if (tuxTextView2 != null) {
            tuxTextView2.setTuxFont(tuxFont);
        }
        ViewGroup.LayoutParams layoutParams = activityTab.getLayoutParams();
        // WRAP_CONTENT (-2) clears any width fixed by an earlier call; without this, measuring
        // would report the old equalized width.
        layoutParams.width = -2;
        ViewUtils2.setLayoutParams(activityTab, layoutParams);
        ViewGroup.LayoutParams layoutParams2 = followerTab.getLayoutParams();
        layoutParams2.width = -2;
        ViewUtils2.setLayoutParams(followerTab, layoutParams2);
        // Width is measured UNSPECIFIED (mode 0) to get the natural size. Height is forced EXACTLY
        // to the activity tab's current height, so both tabs measure under the same height.
        // Example: natural widths 90 and 110 give both tabs 110.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(activityTab.getHeight(), 1073741824);
        activityTab.measure(unspecifiedSpec, exactHeightSpec);
        followerTab.measure(unspecifiedSpec, exactHeightSpec);
        int max = Math.max(activityTab.getMeasuredWidth(), followerTab.getMeasuredWidth());
        ViewGroup.LayoutParams layoutParams3 = activityTab.getLayoutParams();
        layoutParams3.width = max;
        ViewUtils2.setLayoutParams(activityTab, layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = followerTab.getLayoutParams();
        layoutParams4.width = max;
        ViewUtils2.setLayoutParams(followerTab, layoutParams4);
        AlertBadgeView restoredActivityBadge = this.activityDot;
        if (restoredActivityBadge != null) {
            // The GONE fallback applies only when nothing was saved. Saving and restoring read the
            // same field, so a badge that is present gets its saved value back.
            ViewUtils2.setBadgeVisibility(restoredActivityBadge, savedActY != null ? savedActY.intValue() : 8);
        }
        AlertBadgeView restoredFollowerBadge = this.followerDot;
        if (restoredFollowerBadge != null) {
            ViewUtils2.setBadgeVisibility(restoredFollowerBadge, savedFolY != null ? savedFolY.intValue() : 8);
        }
        int logLevel = LogGate.level;
        Logger2.info("MergedTabBarHelper", "equalizeTabWidths: actW=" + activityTab.getMeasuredWidth() + ", folW=" + followerTab.getMeasuredWidth() + ", maxW=" + max);
        return max;
    }

    /**
     * Returns 0 when the follower badge is missing, not VISIBLE, or measures to zero width.
     * Otherwise it returns how far the badge width plus its start margin exceeds half the room
     * left beside the follower text in a tab of tabWidth. Example: tabWidth 120 and text 80 leave
     * 40, half of which is 20; a badge of 30 with margin 6 gives 36 − 20 = 16, while a badge of 12
     * with margin 4 gives 0.
     */
    public final int computeExtraPadding(int tabWidth) {
        int textWidth = 0;
        View view = this.followerDot;
        if (view == null || view.getVisibility() != 0) {
            return 0;
        }
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(unspecifiedSpec, unspecifiedSpec);
        int measuredWidth = view.getMeasuredWidth();
        if (measuredWidth <= 0) {
            return 0;
        }
        View view2 = this.followerTabText;
        // A missing or hidden text counts as zero width, so the whole tab width counts as free
        // room.
        if (view2 != null && view2.getVisibility() == 0) {
            int textSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            view2.measure(textSpec, textSpec);
            textWidth = view2.getMeasuredWidth();
        }
        View followerDot2 = this.followerDot;
        ViewGroup.LayoutParams layoutParams = followerDot2 != null ? followerDot2.getLayoutParams() : null;
        // Only MarginLayoutParams carry a start margin; any other layout params count as no
        // margin.
        int marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
        int availableWidth = tabWidth - textWidth;
        int totalWidth = measuredWidth + marginStart;
        return Math.max(0, totalWidth - (availableWidth / 2));
    }
}
