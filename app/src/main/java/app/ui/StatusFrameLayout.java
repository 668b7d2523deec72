package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most one registered child at a time; currentStatus -1 means none is shown.
 */
public class StatusFrameLayout extends FrameLayout {
    public final List<View> views = new ArrayList<>(5);
    public int currentStatus = -1;

    public StatusFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns null for negative or out-of-range indexes instead of throwing.
     */
    public final View getViewAt(int i) {
        if (i >= 0) {
            if (i < this.views.size()) {
                return ListProtector.get(this.views, i);
            }
        }
        return null;
    }

    public void setStatus(int i) {
        // Setting the current status again does nothing, so the animation does not rerun.
        if (this.currentStatus != i) {
            int previousVisibility;
            if (this.currentStatus >= 0) {
                View viewAt = getViewAt(this.currentStatus);
                if (viewAt != null) {
                    // INVISIBLE rather than GONE, so the old child keeps its layout space.
                    ViewUtils2.setVisibilityOf(View.INVISIBLE, viewAt);
                }
            }
            if (i >= 0) {
                previousVisibility = getVisibility();
                setVisibility(View.VISIBLE);
                // Animates from the container's previous visibility to VISIBLE.
                VisibilityAnimator.animateVisibility(previousVisibility, 0, this);
                View viewAt2 = getViewAt(i);
                // An index with no registered child still shows the container, but with no child
                // visible.
                if (viewAt2 != null) {
                    ViewUtils2.setVisibilityOf(View.VISIBLE, viewAt2);
                }
            } else {
                previousVisibility = getVisibility();
                // A negative status hides the whole container.
                setVisibility(View.INVISIBLE);
                VisibilityAnimator.animateVisibility(previousVisibility, 4, this);
            }
            this.currentStatus = i;
        }
    }
}
