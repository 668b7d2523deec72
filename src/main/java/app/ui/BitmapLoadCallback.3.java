/*
 * Receives the result of a bitmap load for a search top-1 background. When a usable bitmap
 * arrives, it records the load time together with dark-mode state. It then hands the bitmap and
 * fragment to the assem to build its drawables, and caches a mutable copy under the parsed URL.
 * The progress, failure and cancel callbacks do nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem;

import kotlin.Unit;

public final class BitmapLoadCallback implements BitmapCallback {
    public final Fragment $fragment;
    public final SearchTop1BackgroundAssem this$0;
    public final String url;

    public BitmapLoadCallback(SearchTop1BackgroundAssem searchTop1BackgroundAssem, Fragment fragment, String str) {
        super();
        this.this$0 = searchTop1BackgroundAssem;
        this.$fragment = fragment;
        this.url = str;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            SearchTop1BackgroundAssem assem = this.this$0;
            Fragment fragment = this.$fragment;
            String url = this.url;
            // A recycled bitmap cannot be drawn, so the callback returns before recording metrics
            // or building drawables.
            if (bitmap.isRecycled()) {
                return;
            }
            ImageMetrics imageMetricsVar = ImageMetrics.INSTANCE;
            // Elapsed time is measured from the assem's lastUpdateTime, so it covers the span
            // since that field was last set.
            long elapsed = System.currentTimeMillis() - assem.lastUpdateTime;
            boolean darkMode = DarkModeChecker.isDarkMode(assem.getContext_2());
            imageMetricsVar.getClass();
            ImageMetrics.record(elapsed, darkMode, false);
            assem.initDrawables(bitmap, fragment);
            Bitmap.Config config = bitmap.getConfig();
            if (config != null) {
                // The copy uses the bitmap's own config and is what goes to the cache, while the
                // original goes to initDrawables. A null config skips caching.
                ImageRequestFactory.getFactory().cacheBitmap(bitmap.copy(config, true), UriProtector.parse(url));
                if (Unit.INSTANCE != null) {
                    return;
                }
            }
        }
        // Reached only when the bitmap is null or has no config.
        SearchTop1BackgroundAssem.logger.getClass();
    }

    @Override
    public final void onProgress(float progress) {}

    @Override
    public final void onFailed(Throwable th) {}

    @Override
    public final void onCanceled() {}
}
