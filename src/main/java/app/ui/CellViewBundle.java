/*
 * Holder pairing a cell view with its search-tree entry; presenter is not set by the constructor
 * and starts null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class CellViewBundle {
    public CellPresenter presenter;
    public final SearchTreeEntry entry;
    public final View view;

    public CellViewBundle(Context context, View view, SearchTreeEntry searchTreeEntry) {
        this.view = view;
        this.entry = searchTreeEntry;
    }
}
