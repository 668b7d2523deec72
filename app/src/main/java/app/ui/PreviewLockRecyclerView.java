/*
 * RecyclerView that, while inPreview is true, claims every touch gesture in onInterceptTouchEvent
 * so its child items never receive them; otherwise touch handling is unchanged. Both constructors
 * end in the three-argument one, which attaches a RecyclerScrollAttachListener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that intercepts all touch events while it is in preview mode.
 */
public final class PreviewLockRecyclerView extends RecyclerView {
    public PreviewLockRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PreviewLockRecyclerView(Context context,
            AttributeSet attributeSet,
            int i) {
        super(context, attributeSet, i);

        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true diverts the whole gesture to this view's own onTouchEvent instead of its
        // children.
        if (inPreview) {
            return true;
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    public boolean inPreview;

    public final void setInPreview(boolean isInPreview) {
        inPreview = isInPreview;
    }
}
