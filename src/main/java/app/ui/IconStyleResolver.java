/*
 * Maps a tips type to a style: only 1 gives INFO_STYLE; null and every other value give
 * DEFAULT_STYLE.
 */
package app.ui;

public final class IconStyleResolver {
    public static final ErrorTipsStyle iconStyleFor(Integer num) {
        if (num != null && num.intValue() == 1) {
            return IconTextTipsView.INFO_STYLE;
        }
        return IconTextTipsView.DEFAULT_STYLE;
    }
}
