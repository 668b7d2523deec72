/*
 * PowerList subclass that adds a RecyclerScrollAttachListener when built; the one-argument
 * constructor passes null attributes and style 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class ItemListView extends PowerList {
    public ItemListView(Context context) {
        this(context, null, 0);
    }

    public ItemListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
