/*
 * Shared home tab type for the hot page, named homepage_hot.
 */
package app.ui;

public final class HotHomeTab extends HomeTabType {
    public static final HotHomeTab INSTANCE = new HotHomeTab();

    public HotHomeTab() {
        super("homepage_hot");
    }
}
