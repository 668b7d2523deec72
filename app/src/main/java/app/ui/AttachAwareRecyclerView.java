/*
 * RecyclerView that registers a RecyclerScrollAttachListener on itself during construction, so
 * every instance reacts to attach and detach whichever constructor created it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachAwareRecyclerView extends RecyclerView {
    public AttachAwareRecyclerView(Context context, AttributeSet attributeSet) {
        // Used by layout inflation; passing 0 means no default style attribute is applied.
        this(context, attributeSet, 0);
    }

    public AttachAwareRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, velocityY);
    }
}
