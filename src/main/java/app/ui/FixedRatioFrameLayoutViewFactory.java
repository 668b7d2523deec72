/*
 * Builds the imported FixedRatioFrameLayout widget from the caller's context and attribute set,
 * producing a new instance on every createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;

public final class FixedRatioFrameLayoutViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new FixedRatioFrameLayout(context, attrs);
    }
}
