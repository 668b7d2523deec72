/*
 * Visits the RecyclerView's attached children in child-index order and calls the callback for each
 * child that is bound to an adapter position and sufficiently on screen. A null RecyclerView does
 * nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecyclerVisibleItemsHelper {
    public static final void forEachVisibleItem(RecyclerView recyclerView, Function1<? super View, Unit> function1) {
        if (recyclerView == null) {
            return;
        }
        Rect rect = new Rect();
        HashSet hashSet = new LinkedHashSet();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            // -1 is RecyclerView.NO_POSITION, the value for a child that is not bound to an
            // adapter position.
            if (childAdapterPosition != -1) {
                boolean localVisibleRect = childAt.getLocalVisibleRect(rect);
                int visibleArea = rect.height() * rect.width();
                // Example: a 100x200 child has area 20000, so its visible rectangle needs at least
                // 6000, such as 100x60. A zero-size child passes whenever getLocalVisibleRect
                // returns true.
                int totalArea = childAt.getWidth() * childAt.getHeight();
                // at least 30% of the item must be on screen, each adapter position only once
                if (localVisibleRect && visibleArea >= totalArea * 0.3f && hashSet.add(Integer.valueOf(childAdapterPosition))) {
                    function1.invoke(childAt);
                }
            }
        }
    }
}
