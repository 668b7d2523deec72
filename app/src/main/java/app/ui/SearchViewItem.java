/*
 * A search item that holds one Android View, set at construction.
 */
package app.ui;

import android.view.View;

public final class SearchViewItem extends SearchItemBase {
    public final View view;

    public SearchViewItem(View view) {
        this.view = view;
    }
}
