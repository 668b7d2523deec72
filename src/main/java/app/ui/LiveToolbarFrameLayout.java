/*
 * Frame layout with an oval background that always measures as a square: 36 dp, or 38 dp when the
 * toolbar container expansion is enabled and the display is in expanded mode.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig;

public final class LiveToolbarFrameLayout extends FrameLayout {
    public LiveToolbarFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setBackground(OvalDrawableFactory.createBackground(context));
    }

    /**
     * Rebuilds the background from the current context, for use after the oval style should
     * change.
     */
    public final void refreshBackground() {
        setBackground(OvalDrawableFactory.createBackground(getContext()));
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // The parent's measure specs are ignored. Both sides use EXACTLY with the same size, since
        // the height condition is the same test written with a double negation.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) DisplayUtils.dpToPx((LiveToolbarUIConfig.expandContainer() && DisplayUtils.isExpandedMode()) ? 38.0f : 36.0f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) DisplayUtils.dpToPx(!(!LiveToolbarUIConfig.expandContainer() || !DisplayUtils.isExpandedMode()) ? 38.0f : 36.0f), View.MeasureSpec.EXACTLY));
    }
}
