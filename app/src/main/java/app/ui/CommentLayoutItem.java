/*
 * Pairs a layout resource id with a mutable selected flag, initially false.
 */
package app.ui;

public final class CommentLayoutItem {

    public final int layoutRes;
    public boolean selected = false;

    public CommentLayoutItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
