/*
 * Adds one condition to the base preload view's match check: the context's current densityDpi must
 * equal the value given at construction.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 感知dpi变化的预加载视图
 */
public final class DensityAwarePreloadView extends BaseDensityPreloadView {
    public final int densityDpi;

    public DensityAwarePreloadView(
        String widthPx,
        int dpi,
        String widthDp,
        int maxSize,
        int badSize,
        int heightPx,
        int heightDp,
        int inflationTimestamp,
        int densityDpi,
        float maxWidthPx,
        int maxWidthDp,
        float cachedUntilTimestampDp
    ) {
        // Every argument except densityDpi goes to the base class in the same order.
        super(widthPx, dpi, widthDp, maxSize, badSize, heightPx, heightDp, inflationTimestamp, maxWidthPx, maxWidthDp, cachedUntilTimestampDp);
        this.densityDpi = densityDpi;
    }

    @Override
    public final boolean isDensityMatched(Context context) {
        // The base checks run first, and density is compared only if they pass. A missing
        // Resources or Configuration counts as a mismatch; for example, a stored 440 against a
        // current 480 returns false.
        if (!super.isDensityMatched(context)) {
            return false;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        } else {
            Configuration configuration = resources.getConfiguration();
            if (configuration == null) {
                return false;
            } else {
                return configuration.densityDpi == this.densityDpi;
            }
        }
    }
}
