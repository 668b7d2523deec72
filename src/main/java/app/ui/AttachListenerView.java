/*
 * A CellListView whose only addition is a RecyclerScrollAttachListener registered in the
 * constructor; the two-argument form delegates to the three-argument one with style 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class AttachListenerView extends CellListView {
    public AttachListenerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AttachListenerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
