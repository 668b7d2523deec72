/*
 * Builds a PromotionStyle3 for a promotion label. When a config is found, the config values and
 * the label's text and icons are copied into a PromotionLabelBuilder2. Each colour and the icon
 * are then resolved for the current theme, and the parsed values feed createTextData and
 * createBorderStyle. Without any config, a fixed default style is returned whose backgrounds use
 * theme attributes. ThemeUtils.isDarkMode is queried again for each resolved value.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.IconSize;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.LabelColor;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionLabelSingleConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class PromotionLabelConverter {

    /**
     * 将PromotionLabel转换为布局数据，优先使用label内部的样式配置，
     * 其次使用外部传入的配置，缺省时使用默认配置
     */
    public static PromotionStyle3 toLabelLayout(PromotionLabel label, Context context, PromotionLabelSingleConfig config) {
        PromotionLabelSingleConfig effectiveConfig = label.getPromotionLabelSingleConfig();
        effectiveConfig = effectiveConfig != null ? effectiveConfig : config;
        // When both the label config and the argument are null, the else branch returns the fixed
        // defaults.
        if (effectiveConfig != null) {
            PromotionLabelBuilder2 builder = new PromotionLabelBuilder2();
            String text = label.getText();
            // A null label text is stored as "", which createTextData still rejects, so the label
            // then has no main text part.
            builder.text = text == null ? "" : text;
            LabelColor textColor = effectiveConfig.textColor;
            builder.textSize = effectiveConfig.textFont;
            // A missing LabelColor leaves both its light and dark strings null, and parseColor
            // later turns them into null.
            builder.textLightColor = textColor != null ? textColor.light : null;
            builder.textDarkColor = textColor != null ? textColor.dark : null;
            builder.extraText = label.getExtraText();
            LabelColor extraColor = effectiveConfig.extraColor;
            Integer extraPosition = effectiveConfig.extraPosition;
            builder.extraSize = effectiveConfig.extraFont;
            builder.extraLightColor = extraColor != null ? extraColor.light : null;
            builder.extraDarkColor = extraColor != null ? extraColor.dark : null;
            // A missing extraPosition defaults to 0, the same value the default branch passes.
            builder.extraPosition = extraPosition != null ? extraPosition.intValue() : 0;
            LabelColor bgColor = effectiveConfig.bgColor;
            builder.lightBackground = bgColor != null ? bgColor.light : null;
            builder.darkBackground = bgColor != null ? bgColor.dark : null;
            LabelColor countdownBgColor = effectiveConfig.countdownBgColor;
            builder.countdownBgLightColor = countdownBgColor != null ? countdownBgColor.light : null;
            builder.countdownBgDarkColor = countdownBgColor != null ? countdownBgColor.dark : null;
            builder.radius = effectiveConfig.radius;
            LabelColor borderColor = effectiveConfig.borderColor;
            Float borderWidth = effectiveConfig.borderWidth;
            builder.borderLightColor = borderColor != null ? borderColor.light : null;
            builder.borderDarkColor = borderColor != null ? borderColor.dark : null;
            // A missing border width becomes 0, so createBorderStyle drops a background unless a
            // fill colour resolves.
            builder.borderWidth = borderWidth != null ? borderWidth.floatValue() : 0.0f;
            // Icons come from the label itself, never from the config. label.getIcon() is read
            // once for each theme variant.
            LabelIcon lightLabelIcon = label.getIcon();
            Image lightIcon = lightLabelIcon != null ? lightLabelIcon.getLightIcon() : null;
            LabelIcon darkLabelIcon = label.getIcon();
            Image darkIcon = darkLabelIcon != null ? darkLabelIcon.getDarkIcon() : null;
            builder.lightIcon = lightIcon;
            builder.darkIcon = darkIcon;
            // Layout values are copied as given. paddingLeft and paddingRight stay nullable, while
            // padding is a plain int.
            builder.gravity = effectiveConfig.gravity;
            builder.iconSize = effectiveConfig.iconSize;
            builder.ignoreIcon = effectiveConfig.ignoreIcon;
            builder.rtlIcon = effectiveConfig.rtlIcon;
            builder.gap = effectiveConfig.gap;
            builder.padding = effectiveConfig.padding;
            builder.paddingLeft = effectiveConfig.paddingLeft;
            builder.paddingRight = effectiveConfig.paddingRight;
            builder.hideTextWhenCountdown = effectiveConfig.hideTextWhenCountDown;
            LabelColor countdownColor = effectiveConfig.countdownColor;
            builder.countdownSize = effectiveConfig.countdownFont;
            builder.countdownLightColor = countdownColor != null ? countdownColor.light : null;
            builder.countdownDarkColor = countdownColor != null ? countdownColor.dark : null;

            // 深色模式优先使用 dark 颜色，缺失时回退到 light 颜色
            Integer textColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                textColorValue = PromotionLabelBuilder2.parseColor(builder.textDarkColor);
                if (textColorValue == null) {
                    textColorValue = PromotionLabelBuilder2.parseColor(builder.textLightColor);
                }
            } else {
                textColorValue = PromotionLabelBuilder2.parseColor(builder.textLightColor);
            }
            // Only the text colour has a theme fallback, R.attr.vp. It is used when no configured
            // string parses in the active theme.
            if (textColorValue == null) {
                textColorValue = ThemeAttrResolver2.resolveColorAttr(R.attr.vp, context);
            }

            Integer extraColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                extraColorValue = PromotionLabelBuilder2.parseColor(builder.extraDarkColor);
                if (extraColorValue == null) {
                    extraColorValue = PromotionLabelBuilder2.parseColor(builder.extraLightColor);
                }
            } else {
                extraColorValue = PromotionLabelBuilder2.parseColor(builder.extraLightColor);
            }
            // Extra text takes the text colour when its own strings are missing or unparseable.
            // For example, a light-mode extraLightColor of "bogus" fails parseColor, so the text
            // colour is used.
            if (extraColorValue == null) {
                extraColorValue = textColorValue;
            }

            Integer countdownColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                countdownColorValue = PromotionLabelBuilder2.parseColor(builder.countdownDarkColor);
                if (countdownColorValue == null) {
                    countdownColorValue = PromotionLabelBuilder2.parseColor(builder.countdownLightColor);
                }
            } else {
                countdownColorValue = PromotionLabelBuilder2.parseColor(builder.countdownLightColor);
            }
            // Countdown text falls back to the text colour in the same way.
            if (countdownColorValue == null) {
                countdownColorValue = textColorValue;
            }

            // Fill colours have no further fallback. A null fill together with zero border width
            // means no background at all.
            Integer bgColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                bgColorValue = PromotionLabelBuilder2.parseColor(builder.darkBackground);
                if (bgColorValue == null) {
                    bgColorValue = PromotionLabelBuilder2.parseColor(builder.lightBackground);
                }
            } else {
                bgColorValue = PromotionLabelBuilder2.parseColor(builder.lightBackground);
            }

            Integer countdownBgColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                countdownBgColorValue = PromotionLabelBuilder2.parseColor(builder.countdownBgDarkColor);
                if (countdownBgColorValue == null) {
                    countdownBgColorValue = PromotionLabelBuilder2.parseColor(builder.countdownBgLightColor);
                }
            } else {
                countdownBgColorValue = PromotionLabelBuilder2.parseColor(builder.countdownBgLightColor);
            }

            // This border colour is shared by both backgrounds built below.
            Integer borderColorValue;
            if (ThemeUtils.isDarkMode(context)) {
                borderColorValue = PromotionLabelBuilder2.parseColor(builder.borderDarkColor);
                if (borderColorValue == null) {
                    borderColorValue = PromotionLabelBuilder2.parseColor(builder.borderLightColor);
                }
            } else {
                borderColorValue = PromotionLabelBuilder2.parseColor(builder.borderLightColor);
            }

            // Dark mode prefers the dark icon and falls back to the light one. Light mode never
            // uses the dark icon, so icon is null when only a dark icon exists.
            Image icon;
            if (ThemeUtils.isDarkMode(context)) {
                icon = builder.darkIcon;
                if (icon == null) {
                    icon = builder.lightIcon;
                }
            } else {
                icon = builder.lightIcon;
            }

            TextData3 textData = PromotionLabelBuilder2.createTextData(builder.textSize, textColorValue, builder.text);
            Integer extraSize = builder.extraSize;
            // Extra text uses its own font size when given, otherwise the main text size. If both
            // are null, there is no extra text part.
            TextData3 extraTextData = PromotionLabelBuilder2.createTextData(extraSize == null ? builder.textSize : extraSize, extraColorValue, builder.extraText);
            Integer countdownSize = builder.countdownSize;
            TextData3 countdownTextData;
            // This is built directly because createTextData rejects empty text. The countdown
            // entry exists whenever countdownSize is set and a countdown colour resolved.
            if (countdownSize != null && countdownColorValue != null) {
                countdownTextData = new TextData3("", FontHolder.fontMapper.toFontCode(countdownSize), countdownColorValue);
            } else {
                countdownTextData = null;
            }
            // Both backgrounds share border width, radius and border colour, and differ only in
            // their fill: the countdown fill versus the label fill.
            BackgroundData countdownBackground = PromotionLabelBuilder2.createBorderStyle(builder.borderWidth, builder.radius, countdownBgColorValue, borderColorValue);
            BackgroundData labelBackground = PromotionLabelBuilder2.createBorderStyle(builder.borderWidth, builder.radius, bgColorValue, borderColorValue);
            // Argument positions must match the PromotionStyle3 constructor, which the default
            // branch repeats with constants. Swapping neighbouring ints such as padding and gap
            // still compiles but passes the wrong values.
            return new PromotionStyle3(icon, builder.iconSize, builder.ignoreIcon, builder.rtlIcon, builder.padding,
                    builder.paddingLeft, builder.paddingRight, builder.gap, textData, extraTextData, countdownTextData,
                    countdownBackground, builder.extraPosition, labelBackground, builder.gravity, builder.hideTextWhenCountdown);
        } else {
            // The fresh builder has null icons, empty text and null extra text. So here icon
            // resolves to null, and all three createTextData calls return null.
            PromotionLabelBuilder2 builder = new PromotionLabelBuilder2();
            Image icon;
            if (ThemeUtils.isDarkMode(context)) {
                icon = builder.darkIcon;
                if (icon == null) {
                    icon = builder.lightIcon;
                }
            } else {
                icon = builder.lightIcon;
            }
            IconSize iconSize = new IconSize(12, 12);
            IconSize countdownIconSize = new IconSize(12, 12);
            // 83 goes where config font sizes go, but with empty text the result is still null.
            TextData3 textData = PromotionLabelBuilder2.createTextData(83, ThemeAttrResolver2.resolveColorAttr(R.attr.vp, context), builder.text);
            TextData3 extraTextData = PromotionLabelBuilder2.createTextData(83, ThemeAttrResolver2.resolveColorAttr(R.attr.vp, context), builder.extraText);
            TextData3 countdownTextData = PromotionLabelBuilder2.createTextData(83, ThemeAttrResolver2.resolveColorAttr(R.attr.vp, context), null);
            // Border width 0.5 is positive, so both default backgrounds are always created. They
            // use radius 4, fill from R.attr.w8 and border from R.attr.wa.
            BackgroundData countdownBackground = PromotionLabelBuilder2.createBorderStyle(0.5f, 4,
                    ThemeAttrResolver2.resolveColorAttr(R.attr.w8, context), ThemeAttrResolver2.resolveColorAttr(R.attr.wa, context));
            BackgroundData labelBackground = PromotionLabelBuilder2.createBorderStyle(0.5f, 4,
                    ThemeAttrResolver2.resolveColorAttr(R.attr.w8, context), ThemeAttrResolver2.resolveColorAttr(R.attr.wa, context));
            // Default layout: icon size 12×12, both icon flags false, padding 4 with left and
            // right 4, gap 3, extra position 0, vertical centring, and text kept during the
            // countdown.
            return new PromotionStyle3(icon, iconSize, false, false, 4, 4, 4, 3, textData, extraTextData,
                    countdownTextData, countdownBackground, 0, labelBackground, android.view.Gravity.CENTER_VERTICAL, false);
        }
    }
}
