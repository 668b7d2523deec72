/*
 * Renders a search ad's transform button, using the ey1 layout, a themed a0z default background
 * and a rounded background with the adj corner radius. shouldShowTransform gates it on the label
 * view and on the ad not being web restricted, and applyButtonColor either sets or animates the
 * background.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdTransformButtonView extends SearchAdButtonLayout {
    public AdTransformButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setDefaultBackgroundColor(ThemeUtils.resolveAttr(R.attr.a0z, context));
    }

    @Override
    public void setTransformButtonVisibility$commercialize_search_impl_release(int i) {
        int visibility = getVisibility();
        setVisibility(i);
        // Reports the old and new visibility to AttachInfoRecomputeHelper after changing it.
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, i, this);
    }

    @Override
    public int getLayoutId$commercialize_search_impl_release() {
        return R.layout.ey1;
    }

    @Override
    public final boolean shouldShowTransform() {
        if (labelText != null) {
            AwemeRawAd ad = getMAwemeRawAd$commercialize_search_impl_release();
            // A missing ad still shows the transform; only a web-restricted ad hides it.
            if (ad == null || !AdUtils.isWebRestricted(ad)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void applyButtonColor(int color, int duration) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.adj));
        // Duration 0 applies the color at once; otherwise it animates from the current background
        // color.
        if (duration == 0) {
            gradientDrawable.setColor(color);
            setBackground(gradientDrawable);
            return;
        }
        gradientDrawable.setColor(getBackGroundColor());
        BackgroundAnimUtils.animateBackground(this, gradientDrawable, getBackGroundColor(), color, duration);
    }
}
