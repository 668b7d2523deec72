/*
 * Fills one row of a level list with a badge layout whose look depends on the row's position and
 * on the sub-level's own badge data. The constructor makes the layout the item view and caches it
 * under its concrete type. onBind fetches the sub-level from the shared adapter and applies, step
 * by step, a typeface, the divider line, the row scale, a background gradient and border, the
 * description text, the badge label and the icon. The adapter's level list and corner radius are
 * the state that every bound row reads.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.CombineBadgeBackground;
import com.bytedance.android.live.base.model.user.CombineBadgeStruct;
import com.bytedance.android.livesdk.chatroom.api.SubLevel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class LevelBadgeViewHolderV2 extends BaseBadgeViewHolderV2 {
    /**
     * Adapter whose level list is read on every bind and whose corner radius is applied to each
     * row's background.
     */
    public final LevelBadgeAdapterV2 __adapter;
    /**
     * The item view as a badge layout, or null if the item view has another type; every access
     * below checks for null because of this.
     */
    public final UserBadgeLayout __badgeView;

    /**
     * The badge layout is built from the parent's context and becomes the item view, which the
     * cast below then picks up.
     */
    public LevelBadgeViewHolderV2(LevelBadgeAdapterV2 adapter, ViewGroup viewGroup) {
        super(new UserBadgeLayout(viewGroup.getContext()));
        this.__adapter = adapter;
        View itemView = this.itemView;
        this.__badgeView = itemView instanceof UserBadgeLayout ? (UserBadgeLayout) itemView : null;
    }

    /**
     * Binds the level at position i, doing nothing at all when no level is found there, so the row
     * keeps its previous content.
     */
    @Override
    public final void onBind(int i) {
        BadgeStruct badgeStruct;
        CombineBadgeStruct combineBadgeStruct;
        String str;
        SubLevel subLevel = (SubLevel) ListUtils10.getOrNull(i, this.__adapter.levels);
        if (subLevel != null) {
            UserBadgeLayout userBadgeLayout = this.__badgeView;
            SpanUtils.applyTypeface(700, userBadgeLayout != null ? userBadgeLayout.getBadgeStr() : null);
            // The divider line is hidden only on the final row and shown on the rest. It is set in
            // both cases so a reused view does not carry over the other state. For 5 levels, index
            // 4 hides it and indexes 0 to 3 show it.
            if (i == ((ArrayList) this.__adapter.levels).size() - 1) {
                UserBadgeLayout userBadgeLayout2 = this.__badgeView;
                if (userBadgeLayout2 != null) {
                    View badgeLine = userBadgeLayout2.getBadgeLine();
                    if (badgeLine != null) {
                        ViewUtils2.setViewVisibility(8, badgeLine);
                    }
                }
            } else {
                UserBadgeLayout userBadgeLayout3 = this.__badgeView;
                if (userBadgeLayout3 != null) {
                    View badgeLine2 = userBadgeLayout3.getBadgeLine();
                    if (badgeLine2 != null) {
                        ViewUtils2.setViewVisibility(0, badgeLine2);
                    }
                }
            }
            // Row 0 keeps scale 1.0 and every later row shrinks to 0.72, so row 3 is drawn at
            // 0.72.
            if (i == 0) {
                UserBadgeLayout userBadgeLayout4 = this.__badgeView;
                if (userBadgeLayout4 != null) {
                    userBadgeLayout4.setItemScale(1.0f);
                }
            } else {
                UserBadgeLayout userBadgeLayout5 = this.__badgeView;
                if (userBadgeLayout5 != null) {
                    userBadgeLayout5.setItemScale(0.72f);
                }
            }
            // Default colors are chosen by position from the fixed highlight list. Rows beyond its
            // end reuse the final entry, so with 2 entries row 4 takes the entry at index 1.
            List<BadgeItemInfo> list = HighlightColors.COLORS;
            BadgeItemInfo badgeItemInfo = (BadgeItemInfo) ListUtils10.getOrNull(i, list);
            if (badgeItemInfo == null) {
                badgeItemInfo = (BadgeItemInfo) ListProtector.get(list, ((ArrayList) list).size() - 1);
            }
            // The defaults are parsed first so that the badge's own background can override them
            // afterwards.
            int parseColor = SubOnlyVideoSheetHelper.parseColor(badgeItemInfo.bgStartColor);
            int parseColor2 = SubOnlyVideoSheetHelper.parseColor(badgeItemInfo.bgEndColor);
            int parseColor3 = SubOnlyVideoSheetHelper.parseColor(badgeItemInfo.borderColor);
            BadgeStruct badgeStruct2 = subLevel.badgeStruct;
            if (!(badgeStruct2 == null || (combineBadgeStruct = badgeStruct2.combineBadgeStruct) == null)) {
                CombineBadgeBackground combineBadgeBackground = combineBadgeStruct.background;
                if (combineBadgeBackground != null) {
                    String str2 = combineBadgeBackground.backgroundColorCode;
                    // When the badge supplies a non-empty background color, both gradient ends
                    // become that color, which turns the gradient into a single solid fill.
                    if (!(str2 == null || !ViewUtils.hasText(str2))) {
                        parseColor = SubOnlyVideoSheetHelper.parseColor(combineBadgeBackground.backgroundColorCode);
                        parseColor2 = SubOnlyVideoSheetHelper.parseColor(combineBadgeBackground.backgroundColorCode);
                    }
                    String str3 = combineBadgeBackground.borderColorCode;
                    // A non-empty badge border color overrides only the border and leaves the fill
                    // alone.
                    if (!(str3 == null || !ViewUtils.hasText(str3))) {
                        parseColor3 = SubOnlyVideoSheetHelper.parseColor(combineBadgeBackground.borderColorCode);
                    }
                }
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{parseColor, parseColor2});
            // The stroke is skipped when the border color is 0, which is fully transparent.
            // Otherwise it is 1.5 dp converted to pixels and truncated by the int cast, so 3.0
            // stays 3 and 4.5 becomes 4.
            if (parseColor3 != 0) {
                gradientDrawable.setStroke((int) ResourceUtils4.dpToPx(1.5f), parseColor3);
            }
            // The shared corner radius comes from the adapter, so all rows are rounded alike.
            gradientDrawable.setCornerRadius(this.__adapter.cornerRadius);
            UserBadgeLayout userBadgeLayout6 = this.__badgeView;
            if (userBadgeLayout6 != null) {
                View badgeContainer = userBadgeLayout6.getBadgeContainer();
                if (badgeContainer != null) {
                    badgeContainer.setBackground(gradientDrawable);
                }
            }
            UserBadgeLayout userBadgeLayout7 = this.__badgeView;
            if (userBadgeLayout7 != null) {
                TextView des = userBadgeLayout7.getDes();
                if (des != null) {
                    // The description re-reads the level by position and falls back to an empty
                    // string when the level or its description is missing.
                    SubLevel subLevel2 = (SubLevel) ListUtils10.getOrNull(i, this.__adapter.levels);
                    String str4 = (subLevel2 == null || (str = subLevel2.desc) == null) ? "" : str;
                    des.setText(str4);
                }
            }
            // The label is hidden if the badge, the combined badge or its string is missing, or if
            // the string is empty. Otherwise it is made visible and given that string.
            if ((badgeStruct = subLevel.badgeStruct) == null || (combineBadgeStruct = badgeStruct.combineBadgeStruct) == null || (str = combineBadgeStruct.str) == null || str.length() == 0) {
                UserBadgeLayout userBadgeLayout8 = this.__badgeView;
                if (userBadgeLayout8 != null) {
                    TitleTextView badgeStr = userBadgeLayout8.getBadgeStr();
                    if (badgeStr != null) {
                        ViewUtils2.setTitleVisibility(badgeStr, 8);
                    }
                }
            } else {
                UserBadgeLayout userBadgeLayout9 = this.__badgeView;
                if (userBadgeLayout9 != null) {
                    TitleTextView badgeStr2 = userBadgeLayout9.getBadgeStr();
                    if (badgeStr2 != null) {
                        ViewUtils2.setTitleVisibility(badgeStr2, 0);
                    }
                }
                UserBadgeLayout userBadgeLayout10 = this.__badgeView;
                if (userBadgeLayout10 != null) {
                    TextView badgeStr3 = userBadgeLayout10.getBadgeStr();
                    if (badgeStr3 != null) {
                        BadgeStruct badgeStruct3 = subLevel.badgeStruct;
                        CombineBadgeStruct combineBadgeStruct2 = badgeStruct3 == null ? null : badgeStruct3.combineBadgeStruct;
                        badgeStr3.setText(combineBadgeStruct2 == null ? null : combineBadgeStruct2.str);
                    }
                }
            }
            // The combined badge's icon, if any, is loaded into the icon view. The URL or the
            // target may be null when the badge data or the layout is absent.
            ImageLoader3 fresco = ImageLoader4.getLoader();
            BadgeStruct badgeStruct4 = subLevel.badgeStruct;
            CombineBadgeStruct combineBadgeStruct3 = badgeStruct4 == null ? null : badgeStruct4.combineBadgeStruct;
            ImageRequestBuilder3 load = fresco.load(combineBadgeStruct3 == null ? null : combineBadgeStruct3.icon);
            UserBadgeLayout userBadgeLayout11 = this.__badgeView;
            load.into(userBadgeLayout11 == null ? null : userBadgeLayout11.getBadgeIcon());
        }
    }
}
