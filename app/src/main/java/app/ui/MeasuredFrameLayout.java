/*
 * FrameLayout that passes the parent's width spec through unchanged, so it takes whatever height
 * its children ask for, even beyond the parent's limit.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class MeasuredFrameLayout extends FrameLayout {
    public MeasuredFrameLayout(Context context) {
        super(context, null, 0);
    }

    // Height is always measured unconstrained.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED mode the size argument is ignored, so the 0 imposes no limit.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
