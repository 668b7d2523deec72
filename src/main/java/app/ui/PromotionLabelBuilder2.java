/*
 * Mutable holder for raw label style strings and values, plus static helpers. The helpers turn
 * colours, sizes and border settings into TextData3 or BackgroundData, and return null when the
 * inputs are not enough.
 */
package app.ui;

import android.graphics.Color;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.IconSize;

public final class PromotionLabelBuilder2 {
    public int gravity = -1;
    public Image lightIcon;
    public Image darkIcon;
    public IconSize iconSize;
    public Integer textSize;
    public String textDarkColor;
    public String textLightColor;
    public Integer extraSize;
    public String extraDarkColor;
    public String extraLightColor;
    public String extraText;
    public String countdownDarkColor;
    public String countdownLightColor;
    public Integer countdownSize;
    public String darkBackground;
    public String lightBackground;
    public String borderLightColor;
    public String borderDarkColor;
    public float borderWidth;
    public String countdownBgLightColor;
    public String countdownBgDarkColor;
    public int radius;
    public boolean ignoreIcon;
    public boolean rtlIcon;
    public int gap;
    public int padding;
    public Integer paddingLeft;
    public Integer paddingRight;
    public int extraPosition;
    public boolean hideTextWhenCountdown;
    public String text = "";

    /**
     * Returns null for null, empty or unparseable strings instead of letting Color.parseColor
     * throw. For example, "#FF0000" gives 0xFFFF0000.
     */
    public static Integer parseColor(String colorString) {
        if ((colorString != null && colorString.length() != 0)) {
            try {
                return Color.parseColor(colorString);
            } catch (Exception ignored) {}
        }
        return null;
    }

    public static TextData3 createTextData(Integer fontSize, Integer color, String text) {
        // Returns null unless the text is non-empty and both size and colour are present. The size
        // goes through FontHolder.fontMapper.toFontCode.
        if (text != null && text.length() != 0 && fontSize != null && color != null) {
            return new TextData3(text, FontHolder.fontMapper.toFontCode(fontSize), color);
        }
        return null;
    }

    public static BackgroundData createBorderStyle(float borderWidth, int radius, Integer bgColor, Integer borderColor) {
        // Returns null only when there is no fill colour and no positive border width. A null fill
        // with width 0.5 still gives a border-only background.
        return bgColor == null && borderWidth <= 0.0F ? null : new BackgroundData(borderWidth, radius, bgColor, borderColor);
    }

}
