/*
 * Supplies the look of a rank entrance: seven getters return StatefulShapeDrawable styles, and
 * seven return ints for border width, icon margin, widths, top padding, text colour and text size.
 */
package app.ui;

public interface RankStyleProvider {
    StatefulShapeDrawable getBackgroundStyle();

    StatefulShapeDrawable getBorderStyle();

    int getBorderWidth();

    StatefulShapeDrawable getDividerStyle();

    StatefulShapeDrawable getFadeStyle();

    StatefulShapeDrawable getForegroundStyle();

    StatefulShapeDrawable getHighlightStyle();

    int getIconMargin();

    StatefulShapeDrawable getLayoutStyle();

    int getMaxWidth();

    int getMinWidth();

    int getPaddingTop();

    int getTextColor();

    int getTextSize();
}
