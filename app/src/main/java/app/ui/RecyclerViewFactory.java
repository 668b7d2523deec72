/*
 * ViewNode subclass whose createView builds a plain RecyclerView from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewFactory extends ViewNode {
    public RecyclerViewFactory() {
        super();
    }

    /**
     * Returns a new RecyclerView on every call, with the attribute set passed straight to its
     * constructor.
     */
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new RecyclerView(context, attributeSet);
    }
}
