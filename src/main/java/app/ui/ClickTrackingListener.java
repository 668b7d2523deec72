/*
 * On an item click, writes "click" into the shared holder and then selects the tab. The write
 * comes first, so anything triggered by select already reads "click".
 */
package app.ui;

public final class ClickTrackingListener implements ClickActionListener3 {
    public final ValueHolder<String> $clickHolder;

    public ClickTrackingListener(ValueHolder<String> valueHolder) {
        this.$clickHolder = valueHolder;
    }

    @Override
    public final void onItemClick(TabItem12 tabItem) {
        this.$clickHolder.element = "click";
        tabItem.select();
    }
}
