/*
 * Binds one sub-level entry from the adapter's level list into a compact badge layout, styled by
 * its position and by the badge data the level carries. The constructor builds the layout as the
 * item view and keeps a typed reference to it. onBind reads the level at the given position from
 * the adapter and then sets, in order, the text typeface, the connector line, the scale, a
 * gradient background with an optional border, the description, the badge text and the icon. The
 * adapter is the shared state: its level list drives the position checks, and its corner radius is
 * applied to every item.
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

public final class LevelBadgeViewHolder extends BaseBadgeViewHolder {
    /**
     * Source of the level list read on every bind and of the corner radius shared by all items.
     */
    public final LevelBadgeAdapter __adapter;
    /**
     * The item view cast to its layout type, or null when the item view is some other type; this
     * is why every use below is null-checked.
     */
    public final UserBadgeLayoutCompact __badgeView;

    /**
     * The layout is created from the parent's context and handed up as the item view, so the
     * instanceof check below matches that same object.
     */
    public LevelBadgeViewHolder(LevelBadgeAdapter adapter, ViewGroup viewGroup) {
        super(new UserBadgeLayoutCompact(viewGroup.getContext()));
        this.__adapter = adapter;
        View itemView = this.itemView;
        this.__badgeView = itemView instanceof UserBadgeLayoutCompact ? (UserBadgeLayoutCompact) itemView : null;
    }

    /**
     * Binds the level at position i; when the lookup gives no level, no view is touched and the
     * layout keeps whatever it showed before.
     */
    @Override
    public final void onBind(int i) {
        BadgeStruct badgeStruct;
        CombineBadgeStruct combineBadgeStruct;
        String str;
        SubLevel subLevel = (SubLevel) ListUtils10.getOrNull(i, this.__adapter.levels);
        if (subLevel != null) {
            UserBadgeLayoutCompact userBadgeLayoutCompact = this.__badgeView;
            SpanUtils.applyTypeface(700, userBadgeLayoutCompact != null ? userBadgeLayoutCompact.getBadgeStr() : null);
            // Only the last position hides the connector line, and every other position shows it.
            // Both branches set it so that a view bound earlier at another position does not keep
            // the old state. With 4 levels, index 3 hides the line and indexes 0 to 2 show it.
            if (i == ((ArrayList) this.__adapter.levels).size() - 1) {
                UserBadgeLayoutCompact userBadgeLayoutCompact2 = this.__badgeView;
                if (userBadgeLayoutCompact2 != null) {
                    View badgeLine = userBadgeLayoutCompact2.getBadgeLine();
                    if (badgeLine != null) {
                        ViewUtils2.setViewVisibility(8, badgeLine);
                    }
                }
            } else {
                UserBadgeLayoutCompact userBadgeLayoutCompact3 = this.__badgeView;
                if (userBadgeLayoutCompact3 != null) {
                    View badgeLine2 = userBadgeLayoutCompact3.getBadgeLine();
                    if (badgeLine2 != null) {
                        ViewUtils2.setViewVisibility(0, badgeLine2);
                    }
                }
            }
            // The first item is drawn at full scale and every later item at 0.72, so index 0 gets
            // 1.0 and index 2 gets 0.72.
            if (i == 0) {
                UserBadgeLayoutCompact userBadgeLayoutCompact4 = this.__badgeView;
                if (userBadgeLayoutCompact4 != null) {
                    userBadgeLayoutCompact4.setItemScale(1.0f);
                }
            } else {
                UserBadgeLayoutCompact userBadgeLayoutCompact5 = this.__badgeView;
                if (userBadgeLayoutCompact5 != null) {
                    userBadgeLayoutCompact5.setItemScale(0.72f);
                }
            }
            // Default colors are picked by position from the fixed highlight list, and a position
            // past that list falls back to its last entry. With 3 entries, item 5 takes the entry
            // at index 2.
            List<BadgeItemInfoAlt> list = HighlightColorsAlt.COLORS;
            BadgeItemInfoAlt badgeItemInfoAlt = (BadgeItemInfoAlt) ListUtils10.getOrNull(i, list);
            if (badgeItemInfoAlt == null) {
                badgeItemInfoAlt = (BadgeItemInfoAlt) ListProtector.get(list, ((ArrayList) list).size() - 1);
            }
            // Start, end and border colors are first parsed from the default entry and may then be
            // replaced by the level's own badge background.
            int parseColor = ColorParser7.parseColor(badgeItemInfoAlt.bgStartColor);
            int parseColor2 = ColorParser7.parseColor(badgeItemInfoAlt.bgEndColor);
            int parseColor3 = ColorParser7.parseColor(badgeItemInfoAlt.borderColor);
            BadgeStruct badgeStruct2 = subLevel.badgeStruct;
            if (!(badgeStruct2 == null || (combineBadgeStruct = badgeStruct2.combineBadgeStruct) == null)) {
                CombineBadgeBackground combineBadgeBackground = combineBadgeStruct.background;
                if (combineBadgeBackground != null) {
                    String str2 = combineBadgeBackground.backgroundColorCode;
                    // A non-empty server background color replaces both gradient stops with the
                    // same value, giving a flat fill instead of the default two-tone gradient.
                    if (!(str2 == null || !ViewUtils.hasText(str2))) {
                        parseColor = ColorParser7.parseColor(combineBadgeBackground.backgroundColorCode);
                        parseColor2 = ColorParser7.parseColor(combineBadgeBackground.backgroundColorCode);
                    }
                    String str3 = combineBadgeBackground.borderColorCode;
                    // A non-empty server border color replaces only the border; the gradient keeps
                    // whatever was chosen above.
                    if (!(str3 == null || !ViewUtils.hasText(str3))) {
                        parseColor3 = ColorParser7.parseColor(combineBadgeBackground.borderColorCode);
                    }
                }
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{parseColor, parseColor2});
            // A border color of 0 (fully transparent) draws no stroke. Any other value adds a 1.5
            // dp border, which the int cast truncates to whole pixels, so 4.5 px becomes 4.
            if (parseColor3 != 0) {
                gradientDrawable.setStroke((int) ResourceUtils4.dpToPx(1.5f), parseColor3);
            }
            // The corner radius comes from the adapter, so every item in the list shares it.
            gradientDrawable.setCornerRadius(this.__adapter.cornerRadius);
            UserBadgeLayoutCompact userBadgeLayoutCompact6 = this.__badgeView;
            if (userBadgeLayoutCompact6 != null) {
                View badgeContainer = userBadgeLayoutCompact6.getBadgeContainer();
                if (badgeContainer != null) {
                    badgeContainer.setBackground(gradientDrawable);
                }
            }
            UserBadgeLayoutCompact userBadgeLayoutCompact7 = this.__badgeView;
            if (userBadgeLayoutCompact7 != null) {
                TextView des = userBadgeLayoutCompact7.getDes();
                if (des != null) {
                    // The level is looked up again by position, and a missing level or null
                    // description shows an empty string rather than null.
                    SubLevel subLevel2 = (SubLevel) ListUtils10.getOrNull(i, this.__adapter.levels);
                    String str4 = (subLevel2 == null || (str = subLevel2.desc) == null) ? "" : str;
                    des.setText(str4);
                }
            }
            // The badge text is hidden when any link in the chain down to the string is null or
            // the string is empty. Otherwise the view is made visible first and then filled with
            // that string.
            if ((badgeStruct = subLevel.badgeStruct) == null || (combineBadgeStruct = badgeStruct.combineBadgeStruct) == null || (str = combineBadgeStruct.str) == null || str.length() == 0) {
                UserBadgeLayoutCompact userBadgeLayoutCompact8 = this.__badgeView;
                if (userBadgeLayoutCompact8 != null) {
                    TitleTextView badgeStr = userBadgeLayoutCompact8.getBadgeStr();
                    if (badgeStr != null) {
                        ViewUtils2.setTitleVisibility(badgeStr, 8);
                    }
                }
            } else {
                UserBadgeLayoutCompact userBadgeLayoutCompact9 = this.__badgeView;
                if (userBadgeLayoutCompact9 != null) {
                    TitleTextView badgeStr2 = userBadgeLayoutCompact9.getBadgeStr();
                    if (badgeStr2 != null) {
                        ViewUtils2.setTitleVisibility(badgeStr2, 0);
                    }
                }
                UserBadgeLayoutCompact userBadgeLayoutCompact10 = this.__badgeView;
                if (userBadgeLayoutCompact10 != null) {
                    TextView badgeStr3 = userBadgeLayoutCompact10.getBadgeStr();
                    if (badgeStr3 != null) {
                        BadgeStruct badgeStruct3 = subLevel.badgeStruct;
                        CombineBadgeStruct combineBadgeStruct2 = badgeStruct3 == null ? null : badgeStruct3.combineBadgeStruct;
                        badgeStr3.setText(combineBadgeStruct2 == null ? null : combineBadgeStruct2.str);
                    }
                }
            }
            // The icon URL comes from the combined badge and is loaded into the badge icon view.
            // Either value may be null when the level has no combined badge or the item view is
            // not the expected layout.
            ImageLoader3 fresco = ImageLoader4.getLoader();
            BadgeStruct badgeStruct4 = subLevel.badgeStruct;
            CombineBadgeStruct combineBadgeStruct3 = badgeStruct4 == null ? null : badgeStruct4.combineBadgeStruct;
            ImageRequestBuilder3 load = fresco.load(combineBadgeStruct3 == null ? null : combineBadgeStruct3.icon);
            UserBadgeLayoutCompact userBadgeLayoutCompact11 = this.__badgeView;
            load.into(userBadgeLayoutCompact11 == null ? null : userBadgeLayoutCompact11.getBadgeIcon());
        }
    }
}
