/*
 * List view that records the time of each draw in a shared timestamp and can block touches to its
 * children while in preview mode. The mode flag is set from outside through setInPreview and is
 * read only when a touch is intercepted.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;

public final class OspPreviewContainer extends CommentRecyclerView {

    public boolean previewMode;

    public OspPreviewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OspPreviewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // The timestamp is set before the children draw, so it reflects the start of this frame's
        // drawing.
        ModuleManager.lastDrawTimestamp = System.currentTimeMillis();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        // While previewing, children never receive touches.
        if (previewMode) {
            // Returning true hands the rest of the gesture to this container's own onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setInPreview(boolean enabled) {
        previewMode = enabled;
    }
}
