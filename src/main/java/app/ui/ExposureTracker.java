/*
 * Tracks which list items become visible in a CommentRecyclerView and calls onExposed once per
 * item id. Each reportExposure call walks the child views currently attached and maps each one
 * back to its item through the binding adapter position. Items must pass the filter and show at
 * least half of their view's area on screen. Ids already reported stay in exposedIds for the
 * tracker's lifetime, so an item scrolled away and back is not reported again.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExposureTracker<T extends DiffItem2> {
    public final CommentRecyclerView recyclerView;
    public final Function0<List<DiffItem2>> itemsProvider;
    public final Function1<T, Boolean> filter;
    public final Function1<T, Integer> idProvider;
    public final Function1<T, Unit> onExposed;
    /**
     * Fraction of a child's full area that must be visible; fixed at 0.5.
     */
    public final float visibleRatio;
    /**
     * Never cleared by this class; LinkedHashSet keeps ids in insertion order.
     */
    public final Set<Integer> exposedIds;

    public ExposureTracker(
            CommentRecyclerView recyclerView,
            Function0 itemsProvider,
            Function1 filter,
            Function1 idProvider,
            Function1 onExposed) {
        this.recyclerView = recyclerView;
        this.itemsProvider = itemsProvider;
        this.filter = filter;
        this.idProvider = idProvider;
        this.onExposed = onExposed;
        this.visibleRatio = 0.5F;
        this.exposedIds = new LinkedHashSet<>();
    }

    // Reports each matching item once, when enough of its view is visible on screen.
    public final void reportExposure() {
        CommentRecyclerView commentRecyclerView = this.recyclerView;
        if (commentRecyclerView == null) {
            return;
        }
        List<DiffItem2> list = this.itemsProvider.invoke();
        if (list == null) {
            return;
        }
        int childCount = commentRecyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = commentRecyclerView.getChildAt(index);
            if (child != null) {
                RecyclerView.ViewHolder childViewHolder = commentRecyclerView.getChildViewHolder(child);
                if (childViewHolder != null) {
                    int bindingAdapterPos = childViewHolder.getBindingAdapterPosition();
                    // Views with no adapter position, such as NO_POSITION (-1), or with a position
                    // beyond the current list are skipped.
                    if (0 <= bindingAdapterPos && bindingAdapterPos < list.size()) {
                        Object item = ListProtector.get(list, bindingAdapterPos);
                        if (item instanceof DiffItem2) {
                            T t = (T) item;
                            if (this.filter.invoke(t).booleanValue()) {
                                Rect rect = new Rect();
                                // getGlobalVisibleRect returns false when no part of the view is
                                // visible, so fully hidden children are skipped.
                                if (child.getGlobalVisibleRect(rect)) {
                                    int width = child.getWidth() * child.getHeight();
                                    // Example: a 100 by 200 child has area 20000 and needs at
                                    // least 10000 visible. A visible 100 by 120 (12000) passes;
                                    // 100 by 90 (9000) does not.
                                    if (rect.width() * rect.height() >= width * this.visibleRatio) {
                                        int id = this.idProvider.invoke(t).intValue();
                                        if (!this.exposedIds.contains(id)) {
                                            this.exposedIds.add(id);
                                            this.onExposed.invoke(t);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
