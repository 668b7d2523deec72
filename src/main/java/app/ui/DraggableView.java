/*
 * A base View that stores one DragListener through setDragListener and getDragListener. Subclasses
 * must implement their own setDraggableListener, which is separate from that stored field.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class DraggableView extends View {
    public DragListener dragListener;

    public DraggableView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final DragListener getDragListener() {
        return this.dragListener;
    }

    public abstract void setDraggableListener(DragListener dragListener);

    public final void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
