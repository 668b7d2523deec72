package app.ui;

/**
 * Contract for the title part of a description: show, hide and refresh the title, report its line
 * limit and text size, measure it on a TextLayoutView, and take expanded, show-more and line-range
 * state.
 */
public interface DescTextController {

    void hideTitle();

    void refreshTitle();

    void setExpandedFlag(boolean expand);

    void setShowMore(boolean showMore);

    void setTitleVisible(boolean visible);

    void showTitle();

    int getLineLimit();

    int measureTitleLines(TextLayoutView view);

    float getTitleTextSize();

    void setLineRange(int minLines, int maxLines);

    float measureTitleWidth(TextLayoutView view);

    void updateState(boolean expanded, boolean truncated);
}
