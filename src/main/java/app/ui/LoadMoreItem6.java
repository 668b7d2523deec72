/*
 * A loading-row list item that passes "loading" to TextItem13.
 */
package app.ui;

public final class LoadMoreItem6 extends TextItem13 {

    public LoadMoreItem6() {
        super("loading");
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
