/*
 * Turns badge data into display objects and layout settings for a badge. createBadge pulls the
 * icon, text, arrow and background images out of a BadgeStruct's combined-badge part into a
 * BadgeModel. buildLayout starts a BadgeLayout from per-type resource dimensions, or copies one
 * from a template, and uses bit flags to decide whether the icon and text show. applyFontStyle
 * then lays font, color and padding settings over an existing layout, keeping the layout's own
 * values wherever the struct has none. getBadgeScale and resolvePaddingPx turn dp values into
 * pixels for a badge type, and getShowStyle picks which show-style field applies to an update
 * type.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.ArrowConfig;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.CombineBadgeBackground;
import com.bytedance.android.live.base.model.user.CombineBadgeStruct;
import com.bytedance.android.live.base.model.user.FontStyle;
import com.bytedance.android.live.base.model.user.PaddingInfo;
import com.bytedance.android.live.base.model.user.StretchableBackgroundImage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class BadgeHelper {

    /**
     * The dark-mode background is used only when it is requested and present, so a missing dark
     * variant falls back to the normal background. Icon, text, the extra string and the arrow icon
     * all come from combineBadgeStruct and are null when it is absent. badgeStruct itself must be
     * non-null because its field is read unconditionally.
     */
    public static BadgeModel createBadge(boolean useDarkBackground, BadgeStruct badgeStruct) {
        CombineBadgeBackground background = null;
        CombineBadgeStruct combineBadgeStruct = badgeStruct.combineBadgeStruct;
        if (useDarkBackground && combineBadgeStruct != null && combineBadgeStruct.backgroundDarkMode != null) {
            background = combineBadgeStruct != null ? combineBadgeStruct.backgroundDarkMode : null;
        } else {
            background = combineBadgeStruct != null ? combineBadgeStruct.background : null;
        }
        CombineBadgeStruct privateCombineBadgeStruct = badgeStruct.combineBadgeStruct;
        ImageModel icon = privateCombineBadgeStruct != null ? privateCombineBadgeStruct.icon : null;
        CharSequence text = BadgeTextFormatter.fromBadgeText((privateCombineBadgeStruct != null ? privateCombineBadgeStruct.text : null));

        String str;
        if (privateCombineBadgeStruct != null) {
            str = privateCombineBadgeStruct.str;
        } else {
            str = null;
        }
        // The background image follows the dark or normal choice made above, unlike the
        // stretchable image below.
        ImageModel icon2 = background != null ? background.image : null;
        ImageModel arrowIcon;
        ArrowConfig arrowConfig;
        // The arrow icon stays null unless both the combined struct and its arrowConfig exist.
        if (privateCombineBadgeStruct != null && (arrowConfig = privateCombineBadgeStruct.arrowConfig) != null) {
            arrowIcon = arrowConfig.icon;
        } else {
            arrowIcon = null;
        }
        // The stretchable image always comes from the normal (non dark mode) background.
        StretchableBackgroundImage stretchableImage = null;
        if (privateCombineBadgeStruct != null) {
            CombineBadgeBackground normalBackground = privateCombineBadgeStruct.background;
            if (normalBackground != null) {
                stretchableImage = normalBackground.stretchableBackgroundImage;
            }
        }
        return new BadgeModel(icon, text, str, icon2, arrowIcon, stretchableImage);
    }

    /**
     * Converts a dp count to whole pixels. A null value counts as 0, and the int cast truncates
     * the float from dp2px toward zero, so a result of 10.75 becomes 10.
     */
    public static int resolvePaddingPx(BadgeHelper helper, Integer value) {
        return (int) DisplayUtils3.dp2px(value != null ? value.intValue() : 0);
    }

    /**
     * Returns the ratio of a type's badge height to the au0 dimension, which applyFontStyle uses
     * to scale a configured badge width. Type 1 uses the badge height for the current mode, types
     * 3 and 10 use the amf dimension, and every other type gets 1. For example, a 32 px height
     * over a 40 px au0 gives 0.8.
     */
    public static float getBadgeScale(int type, boolean isDarkMode) {
        if (type == 1) {
            return ((float) PublicScreenUiStyle.getBadgeHeight(isDarkMode)) / ((float) DisplayUtils3.getDimensionPx(R.dimen.au0));
        }
        if (type == 3) {
            return ((float) DisplayUtils3.getDimensionPx(R.dimen.amf)) / ((float) DisplayUtils3.getDimensionPx(R.dimen.au0));
        }
        if (type != 10) {
            return 1;
        }
        return ((float) DisplayUtils3.getDimensionPx(R.dimen.amf)) / ((float) DisplayUtils3.getDimensionPx(R.dimen.au0));
    }

    /**
     * Picks the show-style field that matches the update type. Types 1, 3, 6, 8, 9 and 10 read
     * publicScreenShowStyle, type 4 reads rankListOnlineAudienceShowStyle, and types 0 and 7 read
     * personalCardShowStyle. Any other type, a missing combined struct or a null field yields 0.
     * badgeStruct is dereferenced only for the matched types.
     */
    public static int getShowStyle(int badgeUpdateType, BadgeStruct badgeStruct) {
        CombineBadgeStruct combineBadgeStruct;
        switch (badgeUpdateType) {
            case 1:
            case 9:
                combineBadgeStruct = badgeStruct.combineBadgeStruct;
                if (!(combineBadgeStruct == null || combineBadgeStruct.publicScreenShowStyle == null)) {
                    return combineBadgeStruct.publicScreenShowStyle.intValue();
                }
                break;
            case 3:
                combineBadgeStruct = badgeStruct.combineBadgeStruct;
                if (!(combineBadgeStruct == null || combineBadgeStruct.publicScreenShowStyle == null)) {
                    return combineBadgeStruct.publicScreenShowStyle.intValue();
                }
                break;
            case 4:
                combineBadgeStruct = badgeStruct.combineBadgeStruct;
                if (!(combineBadgeStruct == null || combineBadgeStruct.rankListOnlineAudienceShowStyle == null)) {
                    return combineBadgeStruct.rankListOnlineAudienceShowStyle.intValue();
                }
                break;
            case 0:
            case 7:
                combineBadgeStruct = badgeStruct.combineBadgeStruct;
                if (!(combineBadgeStruct == null || combineBadgeStruct.personalCardShowStyle == null)) {
                    return combineBadgeStruct.personalCardShowStyle.intValue();
                }
                break;
            case 6:
            case 8:
            case 10:
                combineBadgeStruct = badgeStruct.combineBadgeStruct;
                if (!(combineBadgeStruct == null || combineBadgeStruct.publicScreenShowStyle == null)) {
                    return combineBadgeStruct.publicScreenShowStyle.intValue();
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Lays the combined-badge font, color and padding settings over layout in place. Each value
     * falls back to what the layout already holds, so passing a null struct leaves the layout
     * unchanged. layout.type and layout.darkMode should be set first, because the badge-width
     * scale is derived from them.
     */
    public static void applyFontStyle(BadgeLayout layout, CombineBadgeStruct combineBadgeStruct) {
        FontStyle fontStyle;
        int fontSize;
        // Size and width come from the same fontStyle, so both are replaced together or both are
        // kept.
        if (combineBadgeStruct != null && (fontStyle = combineBadgeStruct.fontStyle) != null) {
            fontSize = fontStyle.fontSize;
        } else {
            fontSize = layout.fontSize;
        }
        layout.fontSize = fontSize;
        FontStyle widthStyle;
        int fontWidth;
        if (combineBadgeStruct != null && (widthStyle = combineBadgeStruct.fontStyle) != null) {
            fontWidth = widthStyle.fontWidth;
        } else {
            fontWidth = layout.fontWidth;
        }
        layout.fontWidth = fontWidth;
        BadgeHelper helper = BadgeLayout.helper;
        FontStyle colorStyle;
        String fontColor;
        if (combineBadgeStruct != null && (colorStyle = combineBadgeStruct.fontStyle) != null) {
            fontColor = colorStyle.fontColor;
        } else {
            fontColor = null;
        }
        // Colors go through parseColorOr, so an empty or unparseable code keeps the layout's
        // current color instead of throwing.
        layout.fontColor = parseColorOr(layout.fontColor, fontColor);
        CombineBadgeBackground background;
        String backgroundColorCode;
        // Background and border colors are read from the normal background only, never from
        // backgroundDarkMode.
        if (combineBadgeStruct != null && (background = combineBadgeStruct.background) != null) {
            backgroundColorCode = background.backgroundColorCode;
        } else {
            backgroundColorCode = null;
        }
        layout.backgroundColor = parseColorOr(layout.backgroundColor, backgroundColorCode);
        CombineBadgeBackground borderBackground;
        String borderColorCode;
        if (combineBadgeStruct != null && (borderBackground = combineBadgeStruct.background) != null) {
            borderColorCode = borderBackground.borderColorCode;
        } else {
            borderColorCode = null;
        }
        layout.borderColor = parseColorOr(layout.borderColor, borderColorCode);
        // Padding is applied only when paddingNewFont exists and useSpecific is true. The
        // horizontal and vertical rules are then checked separately, and rule values other than
        // those tested leave the matching paddings as they were.
        if (combineBadgeStruct != null) {
            PaddingInfo paddingInfo = combineBadgeStruct.paddingNewFont;
            if (paddingInfo != null && paddingInfo.useSpecific) {
                PaddingInfo widthPadding = combineBadgeStruct.paddingNewFont;
                // Horizontal rule 0 fixes the badge width and the middle gap and keeps the left
                // and right paddings. For example, badgeWidth 20 at scale 0.8 becomes dp2px(16),
                // truncated to an int.
                if (widthPadding != null && widthPadding.horizontalPaddingRule == 0) {
                    layout.useSpecificPadding = widthPadding.useSpecific;
                    layout.badgeWidthPx = (int) DisplayUtils3.dp2px((widthPadding != null ? widthPadding.badgeWidth : 0)
                            * getBadgeScale(layout.type, layout.darkMode));
                    PaddingInfo middlePadding = combineBadgeStruct.paddingNewFont;
                    layout.middlePaddingPx = resolvePaddingPx(helper,
                            middlePadding != null ? Integer.valueOf(middlePadding.middlePadding) : null);
                }
                PaddingInfo horizontalPadding = combineBadgeStruct.paddingNewFont;
                // Horizontal rule 1 sets the middle, left and right paddings but leaves
                // badgeWidthPx and useSpecificPadding untouched.
                if (horizontalPadding != null && horizontalPadding.horizontalPaddingRule == 1) {
                    layout.middlePaddingPx = resolvePaddingPx(helper, horizontalPadding.middlePadding);
                    PaddingInfo leftPadding = combineBadgeStruct.paddingNewFont;
                    layout.leftPaddingPx = resolvePaddingPx(helper,
                            leftPadding != null ? Integer.valueOf(leftPadding.leftPadding) : null);
                    PaddingInfo rightPadding = combineBadgeStruct.paddingNewFont;
                    layout.rightPaddingPx = resolvePaddingPx(helper,
                            rightPadding != null ? Integer.valueOf(rightPadding.rightPadding) : null);
                }
                PaddingInfo verticalPadding = combineBadgeStruct.paddingNewFont;
                // Vertical rule 1 sets the icon's top and bottom paddings and nothing else.
                if (verticalPadding != null && verticalPadding.verticalPaddingRule == 1) {
                    layout.iconTopPaddingPx = resolvePaddingPx(helper, verticalPadding.iconTopPadding);
                    PaddingInfo bottomPadding = combineBadgeStruct.paddingNewFont;
                    layout.iconBottomPaddingPx = resolvePaddingPx(helper,
                            bottomPadding != null ? Integer.valueOf(bottomPadding.iconBottomPadding) : null);
                }
            }
        }
    }

    /**
     * Returns the parsed ARGB value of color, or fallback when color is null, empty or rejected by
     * Color.parseColor. For example, "#FF0000" gives 0xFFFF0000, while "not-a-color" throws inside
     * the try and is swallowed, so fallback is returned.
     */
    public static int parseColorOr(int fallback, String color) {
        try {
            if (!(color == null || color.length() == 0)) {
                fallback = Color.parseColor(color);
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    /**
     * Builds a BadgeLayout for one badge type. Without a template, height, margin, paddings and
     * colors come from the per-type resource values below. With a template, all of those are
     * copied from it and the per-type values are discarded. In both cases the flag-derived
     * visibility and the boolean arguments come from the caller. badgeModel must be non-null.
     */
    public final BadgeLayout buildLayout(String text, int type, int flags, boolean layoutFlag, boolean styleFlag,
            boolean hideMargin, BadgeLayout template, boolean displayFlag, BadgeModel badgeModel, boolean highlighted,
            boolean useLargeHeight, List<Long> ids, boolean darkMode, boolean trailingFlag) {
        // Right padding is 4 dp for every type. It is the only non-zero padding for types without
        // a case, such as 2 or 5.
        int rightPadding = resolvePaddingPx(this, 4);
        int marginPx = 0;
        int extraSpacingPx = 0;
        int leftPadding = 0;
        int iconTopPadding = 0;
        int iconBottomPadding = 0;
        int height = 0;
        int middlePadding = 0;
        // As an ARGB int, -1 is opaque white and 0 is fully transparent. Only type 7 replaces
        // these with resource colors.
        int backgroundColor = -1;
        int borderColor = 0;
        // Types 1, 3, 6, 8, 9 and 10 get the au1 margin unless hideMargin is set. Types 0, 4 and 7
        // get icon top and bottom paddings instead. Type 7 alone adds extra spacing plus resource
        // background and border colors.
        switch (type) {
            case 0:
                height = DisplayUtils3.getDimensionPx(R.dimen.rr);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.s0);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                iconTopPadding = DisplayUtils3.getDimensionPx(R.dimen.s0);
                iconBottomPadding = DisplayUtils3.getDimensionPx(R.dimen.s0);
                break;
            case 1:
                height = PublicScreenUiStyle.getBadgeHeight(darkMode);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            case 3:
                // Type 3 switches between the au0 and amf heights on useLargeHeight, the same pair
                // that getBadgeScale divides.
                height = DisplayUtils3.getDimensionPx(useLargeHeight ? R.dimen.au0 : R.dimen.amf);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            case 4:
                height = DisplayUtils3.getDimensionPx(R.dimen.ri);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.s4);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                iconTopPadding = DisplayUtils3.getDimensionPx(R.dimen.rp);
                iconBottomPadding = DisplayUtils3.getDimensionPx(R.dimen.rp);
                break;
            case 6:
                height = DisplayUtils3.getDimensionPx(R.dimen.ri);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            case 7:
                height = DisplayUtils3.getDimensionPx(R.dimen.rn);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.s4);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                iconTopPadding = DisplayUtils3.getDimensionPx(R.dimen.s0);
                iconBottomPadding = DisplayUtils3.getDimensionPx(R.dimen.s0);
                extraSpacingPx = DisplayUtils3.getDimensionPx(R.dimen.atd);
                backgroundColor = DisplayUtils3.getColor(R.color.di);
                borderColor = DisplayUtils3.getColor(R.color.aj);
                break;
            case 8:
                height = DisplayUtils3.getDimensionPx(R.dimen.rh);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            case 9:
                height = DisplayUtils3.getDimensionPx(R.dimen.ri);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            case 10:
                height = DisplayUtils3.getDimensionPx(R.dimen.amf);
                marginPx = hideMargin ? 0 : DisplayUtils3.getDimensionPx(R.dimen.au1);
                leftPadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx);
                break;
            default:
                break;
        }
        // Flag bits decide which parts show. Bit 8 shows the icon only if the model has one, bit 1
        // shows text only if it is non-empty, and bits 2 and 4 pass straight through. For flags 9
        // with an icon and the text "Lv", the first and third constructor arguments are true and
        // the second and fourth are false.
        boolean hasIcon = badgeModel.icon != null;
        boolean hasText = text != null && text.length() != 0;
        BadgeLayout layout;
        if (template != null) {
            layout = new BadgeLayout(hasIcon && (flags & 8) == 8, (flags & 2) == 2, hasText && (flags & 1) == 1,
                    (flags & 4) == 4, layoutFlag, styleFlag, displayFlag, template.marginPx, template.extraSpacingPx,
                    template.leftPaddingPx, template.rightPaddingPx, template.iconTopPaddingPx,
                    template.iconBottomPaddingPx, template.heightPx, template.type, template.badgeWidthPx,
                    template.middlePaddingPx, template.useSpecificPadding, template.fontSize, template.fontWidth,
                    template.fontColor, template.highlighted, template.backgroundColor, template.borderColor,
                    template.ids, template.useLargeHeight, template.darkMode, trailingFlag);
        } else {
            // The last argument marks the constructor parameters that keep their default values.
            layout = new BadgeLayout(hasIcon && (flags & 8) == 8, (flags & 2) == 2, hasText && (flags & 1) == 1,
                    (flags & 4) == 4, layoutFlag, styleFlag, displayFlag, marginPx, extraSpacingPx, leftPadding,
                    rightPadding, iconTopPadding, iconBottomPadding, height, type, middlePadding, backgroundColor,
                    borderColor, ids, useLargeHeight, darkMode, trailingFlag, 2260992);
        }
        // These four fields are reassigned after either branch, so a template's highlighted, type,
        // useLargeHeight and ids never survive.
        layout.highlighted = highlighted;
        layout.type = type;
        layout.useLargeHeight = useLargeHeight;
        layout.ids = ids;
        return layout;
    }
}
