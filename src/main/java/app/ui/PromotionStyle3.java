/*
 * Immutable bundle of promotion row styling. It holds the icon image and size, icon hiding and RTL
 * flip, text and countdown colors, the text font, the title, subtitle and countdown text styles,
 * two backgrounds and several integer margins. Every field is final and is set once in the
 * constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.IconSize;

public final class PromotionStyle3
{
    public final BackgroundData background;
    public final int backgroundMargin;
    public final BackgroundData countDownBackground;
    /**
     * The colors are boxed Integers and may be null.
     */
    public final Integer countDownColor;
    public final int countDownMargin;
    public final TextData3 countDownStyle;
    public final boolean flip;
    /**
     * setPromotionIcon checks hideIcon first, so it hides the icon even when an image is present;
     * flip rotates the icon 180 degrees only in right-to-left layouts.
     */
    public final boolean hideIcon;
    public final Image image;
    /**
     * A null iconSize keeps the icon's current size; its width and height are given in dp.
     */
    public final IconSize iconSize;
    public final int margin;
    public final TextData3 subtitleStyle;
    public final Integer textColor;
    public final int textFont;
    public final TextData3 titleStyle;
    
    public PromotionStyle3(final Image image, final IconSize iconSize, final boolean hideIcon, final boolean flip, final int margin, final Integer textColor, final Integer countDownColor, final int textFont, final TextData3 titleStyle, final TextData3 subtitleStyle, final TextData3 countDownStyle, final BackgroundData background, final int backgroundMargin, final BackgroundData countDownBackground, final int countDownMargin, final boolean reserved) {
        this.image = image;
        this.iconSize = iconSize;
        this.hideIcon = hideIcon;
        this.flip = flip;
        this.margin = margin;
        this.textColor = textColor;
        this.countDownColor = countDownColor;
        this.textFont = textFont;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.countDownStyle = countDownStyle;
        this.background = background;
        this.backgroundMargin = backgroundMargin;
        this.countDownBackground = countDownBackground;
        this.countDownMargin = countDownMargin;
    }
}
