/*
 * Horizontal list that creates its own PanelAdapter and SpacingItemDecoration22 and installs both
 * in the constructor. It exposes the adapter's bind callback and a map from adapter position to
 * currently attached child view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HorizontalItemList extends RecyclerView {
    public LabelListData labelData;
    public final PanelAdapter adapter = new PanelAdapter();
    public final SpacingItemDecoration22 spacingDecoration = new SpacingItemDecoration22();

    public HorizontalItemList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemList(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // With no item animator, adapter changes are applied without animation.
        setItemAnimator(null);
        // Nested scrolling is turned off, so this list does not pass its scrolls to a
        // nested-scrolling parent.
        setNestedScrollingEnabled(false);
        // 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        addItemDecoration(spacingDecoration);
        setAdapter(adapter);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * Passes the callback to the adapter, which calls it after each row is bound.
     */
    public final void setListener(ViewCallback model) {
        this.adapter.callback = model;
    }

    public final Map<Integer, View> getVisibleItems() {
        // A LinkedHashMap keeps entries in child index order, and each entry is keyed by adapter
        // position.
        HashMap map = new LinkedHashMap();
        for (int i = 0; i < this.getChildCount(); i++) {
            View itemView = this.getChildAt(i);
            int pos = this.getChildAdapterPosition(itemView);
            // Children with no adapter position (-1), such as rows being removed, are left out.
            if (pos != -1) {
                map.put(pos, itemView);
            }
        }

        return map;
    }
}
