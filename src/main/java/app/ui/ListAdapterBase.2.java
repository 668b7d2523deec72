/*
 * Base RecyclerView adapter that keeps the SpaceItem list it is given, by reference, for
 * subclasses to count and index into.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ListAdapterBase extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final ArrayList<SpaceItem> items;

    public ListAdapterBase(ArrayList<SpaceItem> items) {
        super();
        this.items = items;
    }
}
