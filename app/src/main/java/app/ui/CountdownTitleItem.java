/*
 * List item whose title field is always null; neither constructor sets anything.
 */
package app.ui;

public final class CountdownTitleItem {
    public final String title = null;

    public CountdownTitleItem(int defaultsMask) {
    }

    public CountdownTitleItem() {
        this(0);
    }
}
