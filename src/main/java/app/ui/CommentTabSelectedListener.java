/*
 * Reacts to comment panel tab changes by passing the selection state to the action bar assem and
 * restyling icons. When the time-sort experiment is on and the source is not gated, the action
 * icon is enabled and tinted as active only on the first tab. When the source is gated, the first
 * tab's own icon is tinted instead, and choosing any other tab scrolls the comment page to the
 * top.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.actionbar.CommentPageActionBarAssem;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility;
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentTabSelectedListener implements TabSelectListener {
    /**
     * Supplies the action icon, tab layout and comment source, all read again on each selection.
     */
    public final CommentPageActionBarAssem actionBarAssem;
    /**
     * Used only to find the host scope when looking up the comment page ability.
     */
    public final CommentTabLayout tabLayout;

    public CommentTabSelectedListener(CommentPageActionBarAssem actionBarAssem, CommentTabLayout tabLayout) {
        this.actionBarAssem = actionBarAssem;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onTabSelected(TabSelectEvent3 tabData) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onTabSelected tab ").append(tabData.position));
        actionBarAssem.updateTab(tabData, true);
        CommentContextSource source = actionBarAssem.getCommentContextSource();
        // A null source passes null to the experiment check.
        boolean timeSortEnabled = CommentTimeSortFeatExp.isEnabled(source != null ? source.getCommonModel() : null);
        if (timeSortEnabled) {
            CommentGate2 gate = CommentGate2.INSTANCE;
            CommentContextSource commentSource = actionBarAssem.getCommentContextSource();
            gate.getClass();
            if (!CommentGate2.isSourceGated(commentSource)) {
                View anchor = actionBarAssem.actionIcon;
                if (anchor != null) {
                    // Only tab 0 keeps the action icon clickable.
                    anchor.setEnabled(tabData.position == 0);
                }

                int themeAttr = tabData.position == 0 ? R.attr.a0t : R.attr.a0u;

                TuxIconView tuxIconView = actionBarAssem.actionIcon;
                if (tuxIconView != null) {
                    tuxIconView.setTintColorRes(themeAttr);
                }
            }
        }
        CommentGate2 gate = CommentGate2.INSTANCE;
        CommentContextSource commentSource = actionBarAssem.getCommentContextSource();
        gate.getClass();
        // This gate check is the opposite of the one above, so at most one of the two styling
        // blocks runs.
        if (CommentGate2.isSourceGated(commentSource)) {
            // This local shadows the field and reads the assem's own tab layout.
            CommentTabLayout tabLayout = actionBarAssem.tabLayout;
            if (tabLayout != null) {
                TabSelectEvent3 firstTab = tabLayout.getTabAt(0);
                if (firstTab != null) {
                    View tabView = firstTab.tabView;
                    TuxIconView existingIcon = tabView != null ? (TuxIconView)tabView.findViewById(R.id.w86) : null;
                    if (existingIcon != null) {
                        int themeAttr = tabData.position == 0 ? R.attr.a0r : R.attr.a0u;
                        existingIcon.setTintColorRes(themeAttr);
                    }
                }
            }
            // Leaving the first tab resets the page scroll; if no ability is found, the step is
            // skipped.
            if (tabData.position != 0) {
                ICommentPageAbility ability = AbilityRegistry.getAbility(AbilityScope.hostOf(this.tabLayout, null), ICommentPageAbility.class, null);
                if (ability != null) {
                    ability.scrollToTop();
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabSelectEvent3 tabData) {
        // Mirrors onTabSelected with false and skips all icon handling.
        this.actionBarAssem.updateTab(tabData, false);
    }

    @Override
    public final void onTabReselected() {
    }
}
