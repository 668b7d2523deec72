/*
 * Contract for a bottom tab layout. It reports its height, tab counts and indices, exposes corner
 * and background holders, hides or resets itself, and builds preload tasks per PageStyle.
 */
package app.ui;

public interface BottomTabLayoutHost {
    int getBottomTabHeight();

    int getSelectedIndex();

    ValueHolder7 getBackgroundHolder();

    ValueHolder7 getBottomCornerRect();

    ValueHolder7 getCornerRadius();

    void hide();

    void reset();

    ValueTriple<SystemScreenLayoutParams, LayoutParamsData, PreloadTaskHandle> createPreloadTask(PageStyle pageStyle);

    int getTabCount();

    int getTabIndex();

    int getVisibleCount();

    void setPreloadListener(PageStyle pageStyle);
}
