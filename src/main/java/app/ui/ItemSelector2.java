/*
 * Declares one lookup returning the playable list items for a hit region.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemSelector2 {
    List<ListItem> getPlayables(HitRegion hitRegion, RecyclerView recyclerView, List<? extends ListItem> list, int i);
}
