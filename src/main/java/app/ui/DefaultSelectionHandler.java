/*
 * Implements SelectionHandler. The region query always returns null and drawing does nothing, so
 * only getSelectableItems has logic. It inspects the first item and, depending on its span count
 * and validity, returns that item with its successor, returns it alone, or picks the first valid
 * item. That item is kept only if its on-screen top edge leaves enough room in the list.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultSelectionHandler implements SelectionHandler {
    @Override
    public List<ListItem> getItemsInRegion(HitRegion hitRegion, RecyclerView recyclerView, List<? extends ListItem> list, int orientation, boolean isLeftToRight) {
        return null;
    }

    @Override
    public List<ListItem> getSelectableItems(RecyclerView recyclerView, List<? extends ListItem> list) {
        // An empty list returns null rather than an empty list.
        List<ListItem> result = null;
        ListItem first = (ListItem) ListUtils17.firstOrNull((Iterable) list);
        if (first == null) {
            return result;
        }

        // For a single-span first item, null takes the place of either the first item or its
        // successor when it isn't valid.
        if (first.getSpanCount() == 1) {
            ListItem next = first.getNextItem();
            if (next != null && !next.isValid()) {
                next = null;
            }
            return ArrayUtils.toList(first.isValid() ? first : null, next);
        }

        if (first.isValid()) {
            return Collections.singletonList(first);
        }

        // Reached when the first item's span count isn't 1 and it isn't valid, so the scan can
        // never pick the first item itself.
        ArrayList<ListItem> out = new ArrayList<>();
        ListItem target = null;
        for (Object o : list) {
            if (((ListItem) o).isValid()) {
                target = (ListItem) o;
                break;
            }
        }

        if (target != null) {
            // Only keep the item when its top edge lies within the list's visible height.
            View v = target.getView();
            int[] loc = new int[2];
            ViewLocationUtil.getLocationInRoot(recyclerView, v, loc);
            int y = loc[1];
            // Subtracting minHeight requires that much room below the top edge: with height 1000
            // and minHeight 200, y must be at most 800. The item must also span more than one
            // column.
            if (recyclerView.getHeight() - SelectionConfig2.minHeight >= y && target.getSpanCount() > 1) {
                out.add(target);
            }
        }
        return out;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
