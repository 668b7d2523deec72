/*
 * ConstraintLayout whose measure pass reuses the width spec for the height, while the no-argument
 * constructor always throws.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SquareConstraintLayout extends ConstraintLayout {

    public SquareConstraintLayout() {
        super(noContext());
    }

    public SquareConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Construction without a context always fails.
    private static Context noContext() {
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height gets the width's constraint, so under an exact width spec of 300px the layout is
        // also measured 300px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
