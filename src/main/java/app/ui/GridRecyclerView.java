/*
 * A RecyclerView that sets itself up in the constructor with a grid layout, a placeholder adapter
 * and an attach listener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Two columns; orientation 1 is vertical, and false keeps the normal, unreversed order.
        setLayoutManager((LayoutManager)new GridLayoutManager(context, 2, 1, false));
        setAdapter(new SixItemPlaceholderAdapter());
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
