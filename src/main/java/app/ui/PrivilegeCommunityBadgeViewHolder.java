/*
 * Binds a privilege row that shows community badges. The constructor registers lazy lookups for
 * the comment and live badge views, so each view is found only when first requested. bind fills
 * the shared views, then, only when the item has privilege info, toggles both badges from the
 * community identity flags. When the live badge is shown, it paints a rounded gradient background
 * from the first highlight color set and fills the level text and icon from the subscriber level's
 * combined badge struct.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.CombineBadgeStruct;
import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.chatroom.api.SubLevel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PrivilegeCommunityBadgeViewHolder extends SubPrivilegeItemHolder {
    public final DeferredValue commentBadge;
    public final DeferredValue liveBadge;

    public PrivilegeCommunityBadgeViewHolder(View view) {
        super(view);
        // Each provider receives the row view so the lazy value can look up its badge view on
        // first getValue.
        this.commentBadge = LazyFactory.lazy(new CommentBadgeViewProvider(view));
        this.liveBadge = LazyFactory.lazy(new LiveBadgeViewProvider(view));
    }

    @Override
    public final void bind(PrivilegeItem privilegeItem) {
        // The cast assumes only SubPrivilegeItem instances reach this holder; any other type
        // throws ClassCastException.
        SubPrivilegeItem subPrivilegeItem = (SubPrivilegeItem) privilegeItem;
        bindCommonViews(subPrivilegeItem);
        GetSubPrivilegeDetailResponse.Data data = subPrivilegeItem.data;
        if (subPrivilegeItem.privilegeInfo != null) {
            boolean z = true;
            // A missing communityIdentity hides the badge just like a false flag; visibility 0
            // shows the view and 8 removes it from layout.
            boolean z2 = data.communityIdentity != null && data.communityIdentity.shouldShowCommentBadge;
            ViewUtils.setViewVisibility(z2 ? 0 : 8, (View) this.commentBadge.getValue());
            boolean z3 = data.communityIdentity != null && data.communityIdentity.shouldShowLiveBadge;
            if (!z3) {
                z = false;
            }
            ViewUtils.setViewVisibility(z ? 0 : 8, (View) this.liveBadge.getValue());
            // Everything below styles the live badge, so it is skipped entirely when that badge is
            // hidden.
            if (z) {
                View view = this.itemView;
                SubInfo subInfo = data.subInfo;
                SubLevel subLevel = subInfo != null ? subInfo.subLevel : null;
                View findViewById = this.itemView.findViewById(R.id.bg6);
                View findViewById2 = this.itemView.findViewById(R.id.bg_);
                TextView textView = (TextView) view.findViewById(R.id.bgm);
                List<BadgeItemInfoAlt> list = HighlightColorsAlt.COLORS;
                BadgeItemInfoAlt orNull = (BadgeItemInfoAlt) ListUtils.getOrNull(0, list);
                if (orNull == null) {
                    // Falls back to the last color set when the first one is missing.
                    orNull = (BadgeItemInfoAlt) ListProtector.get(list, list.size() - 1);
                }
                // Border and both gradient stops come from the same chosen color set, so the
                // background and outline always match one entry.
                int parseColor = ColorUtils.parseColor(orNull.borderColor);
                int parseColor2 = ColorUtils.parseColor(orNull.bgStartColor);
                int parseColor3 = ColorUtils.parseColor(orNull.bgEndColor);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{parseColor2, parseColor3});
                // When the parsed border color is 0 no stroke is added, leaving only the gradient
                // fill.
                if (parseColor != 0) {
                    gradientDrawable.setStroke(DimensionUtils.toPx(DpConverter.toDp(Double.valueOf(1.5d))), parseColor);
                }
                // Corners use 5 dp converted to pixels, and the stroke above uses 1.5 dp, so both
                // scale with screen density.
                gradientDrawable.setCornerRadius((float) DimensionUtils.toPx(DpConverter.toDp(5)));
                if (findViewById != null) {
                    findViewById.setBackground(gradientDrawable);
                }
                BadgeStruct badgeStruct;
                CombineBadgeStruct combineBadgeStruct;
                String badgeText;
                // The text is hidden when any link from subLevel down to the string is null or the
                // string is empty; for example a level whose badge struct lacks a combined struct
                // hides it.
                if (subLevel == null || (badgeStruct = subLevel.badgeStruct) == null || (combineBadgeStruct = badgeStruct.combineBadgeStruct) == null || (badgeText = combineBadgeStruct.str) == null || badgeText.length() == 0) {
                    if (textView != null) {
                        ViewUtils.setViewVisibilityTo((View) textView, 8);
                    }
                } else if (textView != null) {
                    ViewUtils.setViewVisibilityTo((View) textView, 0);
                    BadgeStruct textBadgeStruct;
                    CombineBadgeStruct textCombineBadgeStruct;
                    // By this branch the whole chain is non-null and the string non-empty, so the
                    // repeated checks always reach str.
                    textView.setText((subLevel == null || (textBadgeStruct = subLevel.badgeStruct) == null || (textCombineBadgeStruct = textBadgeStruct.combineBadgeStruct) == null) ? null : textCombineBadgeStruct.str);
                }
                BadgeStruct iconBadgeStruct;
                CombineBadgeStruct iconCombineBadgeStruct;
                // The icon load runs whether or not the text is shown, passing a null model when
                // the badge chain is broken.
                ImageLoader.newBuilder().withModel((subLevel == null || (iconBadgeStruct = subLevel.badgeStruct) == null || (iconCombineBadgeStruct = iconBadgeStruct.combineBadgeStruct) == null) ? null : iconCombineBadgeStruct.icon).into(findViewById2);
            }
        }
    }
}
