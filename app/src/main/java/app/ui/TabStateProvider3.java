/*
 * Declares three boolean queries on a tab: visibility, selectability and scrollability.
 */
package app.ui;

public interface TabStateProvider3 {

    boolean isTabVisible();

    boolean isTabSelectable();

    boolean canScroll();
}
