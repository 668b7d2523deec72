/*
 * A RecyclerView whose own onTouchEvent always returns false, so it never consumes a touch itself.
 * It registers a RecyclerScrollAttachListener when it is constructed.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class NonTouchRecyclerView extends RecyclerView {
    public NonTouchRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NonTouchRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
