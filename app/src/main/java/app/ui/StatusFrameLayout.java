/*
 * FrameLayout that shows at most one child from views at a time, selected by an index. setStatus
 * hides the previous child and reveals the new one while making the frame visible, or hides the
 * whole frame when status is negative. A currentStatus of -1 means nothing is selected yet.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public class StatusFrameLayout extends FrameLayout {
    public final List<View> views = new ArrayList<>(5);
    public int currentStatus = -1;

    public StatusFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns null for any index outside the list, including -1, so callers need no bounds check.
     */
    public final View getViewAt(int index) {
        if (index >= 0) {
            if (index < this.views.size()) {
                return ListProtector.get(this.views, index);
            }
        }
        return null;
    }

    /**
     * Repeating the current status does nothing. For example, going from 0 to 2 makes child 0
     * INVISIBLE, turns the frame VISIBLE with an animation from its old visibility, makes child 2
     * VISIBLE and stores 2. An index past the end of the list is still stored but shows no child.
     */
    public void setStatus(int status) {
        if (this.currentStatus != status) {
            int previousVisibility;
            if (this.currentStatus >= 0) {
                View oldView = getViewAt(this.currentStatus);
                if (oldView != null) {
                    ViewUtils2.setVisibilityOf(View.INVISIBLE, oldView);
                }
            }
            if (status >= 0) {
                previousVisibility = getVisibility();
                setVisibility(View.VISIBLE);
                VisibilityAnimator.animateVisibility(previousVisibility, View.VISIBLE, this);
                View newView = getViewAt(status);
                if (newView != null) {
                    ViewUtils2.setVisibilityOf(View.VISIBLE, newView);
                }
            } else {
                previousVisibility = getVisibility();
                // Only the frame itself is hidden; INVISIBLE keeps its layout space.
                setVisibility(View.INVISIBLE);
                VisibilityAnimator.animateVisibility(previousVisibility, View.INVISIBLE, this);
            }
            this.currentStatus = status;
        }
    }
}
