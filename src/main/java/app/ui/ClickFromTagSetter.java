/*
 * Shared action that tags a tab item as coming from a click, then triggers that item's click.
 */
package app.ui;

public final class ClickFromTagSetter implements ClickActionListener3 {
    public static final ClickFromTagSetter instance = new ClickFromTagSetter();

    @Override
    public final void apply(TabItem12 tabItem) {
        if (tabItem != null) {
            tabItem.from = "from_click";
        }
        tabItem.click();
    }
}
