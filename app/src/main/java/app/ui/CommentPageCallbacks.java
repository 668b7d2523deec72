/*
 * Page-level actions for a comment page: collapse, expand, dismiss, and a notice that the page has
 * collapsed.
 */
package app.ui;

public interface CommentPageCallbacks {
    void collapsePage();
    void dismissPage();
    void expandPage();
    void onPageCollapsed();
}
