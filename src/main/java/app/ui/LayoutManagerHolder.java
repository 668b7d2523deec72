/*
 * Holds a comment recycler view with two cell item lists that start empty, and a layout manager
 * that stays null until it is assigned.
 */
package app.ui;

import com.bytedance.ies.powerlist.layout.core.PowerLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class LayoutManagerHolder {
    public final CommentRecyclerView host;
    public final List<CellItem> items;
    public final List<CellItem> chunks;
    public PowerLayoutManager layoutManager;

    public LayoutManagerHolder(CommentRecyclerView host) {
        this.host = host;
        this.items = new ArrayList();
        this.chunks = new ArrayList();
    }
}
