/*
 * View manager for Nimble templates that builds a FrameLayout with a fixed id. The layout params
 * come from four zero values passed to LayoutParamsFactory, then the width is set to wrap its
 * content.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Creates a wrap-content-width FrameLayout for Nimble templates.
 */
public final class NimbleFrameLayoutFactory extends BaseNimbleViewManager<View> {

    public NimbleFrameLayoutFactory(NimbleTemplateContext nimbleTemplateContext) {
        super(nimbleTemplateContext);
    }

    @Override
    public final View createView(Context context) {
        Integer[] values = new Integer[4];
        Integer zero = 0;
        values[0] = zero;
        values[1] = zero;
        values[2] = zero;
        values[3] = zero;
        FrameLayout.LayoutParams params = LayoutParamsFactory.create(ListUtils16.asList(values));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; it replaces whatever width the factory set.
        params.width = -2;
        FrameLayout frameLayout = new FrameLayout(context);
        // Every layout built here carries this same id.
        frameLayout.setId(R.id.xih);
        ViewUtils5.setLayoutParams(frameLayout, params);
        return frameLayout;
    }
}
