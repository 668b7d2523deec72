/*
 * Styles a MutualTagView to show why a friend is recommended, based on a MatchedFriendStruct. It
 * resets the view, shows it and counts the mutual users. It then sets the description margin, a
 * rounded themed background, icon and text sizes, padding and theme colors. With mutual users it
 * hands the mutual struct to the view to render. Without them it shows only the title, up to three
 * lines, and hides the extra view and the helper. A null view does nothing, and a null struct
 * leaves the view only reset.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FriendReasonBinder {
    public static void bind(MutualTagView mutualTagView, MatchedFriendStruct struct) {
        if (mutualTagView != null) {
            LiveDataUtils2.reset(mutualTagView);
            if (struct != null) {
                ViewVisibility4.setVisibility(0, mutualTagView);
                MutualStruct mutualStruct = struct.getMMutualStruct();
                List<MutualUser> userList;
                int size;
                // A missing mutual struct or a missing user list counts as zero users, so both
                // cases take the no-mutual-users path.
                if (mutualStruct != null && (userList = mutualStruct.getUserList()) != null) {
                    size = userList.size();
                } else {
                    size = 0;
                }
                boolean hasMutualUsers = size > 0;
                // Leave room on the right of the description only when mutual users are shown
                if (!hasMutualUsers) {
                    View tvDesc = mutualTagView.getTvDesc();
                    if (tvDesc != null) {
                        ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = 0;
                        }
                        // A margin change on existing layout params only shows after another
                        // layout pass, so a layout is requested after each change.
                        tvDesc.requestLayout();
                    }
                } else {
                    View tvDesc = mutualTagView.getTvDesc();
                    // Converts 4 dp to pixels and rounds it, because the margin field takes a
                    // whole number of pixels.
                    int rightMargin = DimensionUtils2.round(DpConverter2.dpToPx(4));
                    if (tvDesc != null) {
                        ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = rightMargin;
                        }
                        tvDesc.requestLayout();
                    }
                }
                // Enables the helper before its colors are set and before the bind or hide branch
                // below uses it.
                mutualTagView.structHelper.enabled = true;
                // A new drawable is built on each bind, so a background from an earlier bind is
                // replaced rather than changed.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(DpConverter2.dpToPx(2));
                bg.setColor(ThemeUtils.resolveColor(R.attr.bq, mutualTagView.getContext()));
                mutualTagView.setRootBackground(bg);
                mutualTagView.setIconSize(DimensionUtils2.round(DpConverter2.dpToPx(16)), DimensionUtils2.round(DpConverter2.dpToPx(13)));
                mutualTagView.setTuxTextSize(DimensionUtils2.round(DpConverter2.dpToPx(12)));
                MutualTagView.setTagPadding(mutualTagView, DimensionUtils2.round(DpConverter2.dpToPx(5)), DimensionUtils2.round(DpConverter2.dpToPx(2)), DimensionUtils2.round(DpConverter2.dpToPx(5)), DimensionUtils2.round(DpConverter2.dpToPx(2)));
                mutualTagView.getTvDesc().setTextColor(ThemeUtils.resolveColor(R.attr.a0u, mutualTagView.getContext()));
                mutualTagView.getTvDesc().setTuxFont(72);
                int primaryColor = ThemeUtils.resolveColor(R.attr.by, mutualTagView.getContext());
                int secondaryColor = ThemeUtils.resolveColor(R.attr.a0t, mutualTagView.getContext());
                // Both colors are stored on the helper before bindMutualStruct runs below, so they
                // are already in place when it renders.
                mutualTagView.structHelper.primaryTextColor = primaryColor;
                mutualTagView.structHelper.secondaryTextColor = secondaryColor;
                if (hasMutualUsers) {
                    mutualTagView.bindMutualStruct(struct.getMMutualStruct(), 4);
                } else {
                    // The flags 0 and 8 are the standard View.VISIBLE and View.GONE: the title
                    // stays visible, and the extra view and helper take no space.
                    ViewUtils2.setVisible(mutualTagView.titleView, 0);
                    mutualTagView.titleView.setMaxLines(3);
                    ViewUtils2.setVisible(mutualTagView.extraView, 8);
                    ViewUtils2.setHelperVisibility(mutualTagView.structHelper, 8);
                }
                // Runs on both branches, so the reason text is always shown, whatever the mutual
                // user count.
                mutualTagView.getTvDesc().setText(struct.getRecommendReason());
            }
        }
    }
}
