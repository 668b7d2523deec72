/*
 * Exposes FeatureConfig4 through one shared instance that holds no settings of its own. Every
 * query is answered by the same-named method on FeatureConfigRepository.INSTANCE, which is
 * captured once when the holder is constructed. GifGuide, GifGuideListener and LottieGuide read
 * FeatureConfigHolder.INSTANCE rather than the repository. All methods are final and add no
 * caching, defaults or null handling, so each call returns whatever the delegate returns at that
 * moment.
 */
package app.ui;

import com.ss.android.ugc.tools.performance.bean.VEFpsLimit;

import kotlin.jvm.functions.Function1;

public final class FeatureConfigHolder implements FeatureConfig4 {

    /**
     * Created eagerly during class initialization. Constructing it runs the delegate field
     * initializer, so FeatureConfigRepository.INSTANCE is read at that point; because delegate is
     * final, it is never read again.
     */
    public static final FeatureConfigHolder INSTANCE = new FeatureConfigHolder();

    /** Every call is forwarded to this delegate. */
    public final FeatureConfig4 delegate = FeatureConfigRepository.INSTANCE;

    @Override
    public final boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public final boolean isLegacyEnabled() {
        return delegate.isLegacyEnabled();
    }

    @Override
    public final boolean isRenderCacheEnabled() {
        return delegate.isRenderCacheEnabled();
    }

    @Override
    public final boolean isDiskCacheEnabled() {
        return delegate.isDiskCacheEnabled();
    }

    @Override
    public final boolean isPreloadEnabled() {
        return delegate.isPreloadEnabled();
    }

    /**
     * Passes back the delegate's reference unchanged; the holder makes no copy of its own.
     */
    @Override
    public final PerformanceConfig getPerformanceConfig() {
        return delegate.getPerformanceConfig();
    }

    @Override
    public final boolean isDebugEnabled() {
        return delegate.isDebugEnabled();
    }

    @Override
    public final boolean isTextureReuseEnabled() {
        return delegate.isTextureReuseEnabled();
    }

    @Override
    public final boolean isDownloadResumeEnabled() {
        return delegate.isDownloadResumeEnabled();
    }

    @Override
    public final boolean isOfflineModeEnabled() {
        return delegate.isOfflineModeEnabled();
    }

    /**
     * Read by GifGuide.show and LottieGuide.show. When this is true and the effect has hint text,
     * they post their delayed dismiss runnable after 5000 ms instead of loading the hint icon or
     * hint file.
     */
    @Override
    public final boolean isHintEnabled() {
        return delegate.isHintEnabled();
    }

    /**
     * Returns the same function object the delegate returns; nothing wraps or filters it here.
     */
    @Override
    public final Function1<String, Boolean> getLogFilter() {
        return delegate.getLogFilter();
    }

    @Override
    public final boolean isFrameDropCheckEnabled() {
        return delegate.isFrameDropCheckEnabled();
    }

    /**
     * Combined with isHintEnabled by an OR in isHintAllowed in both guides. In GifGuideListener, a
     * true result drives the GIF frames with a ValueAnimator instead of starting the drawable
     * directly.
     */
    @Override
    public final boolean isHintIconEnabled() {
        return delegate.isHintIconEnabled();
    }

    @Override
    public final boolean isCacheWarmupEnabled() {
        return delegate.isCacheWarmupEnabled();
    }

    @Override
    public final boolean isSafeModeEnabled() {
        return delegate.isSafeModeEnabled();
    }

    @Override
    public final boolean isNetworkCheckEnabled() {
        return delegate.isNetworkCheckEnabled();
    }

    @Override
    public final boolean isAsyncRenderEnabled() {
        return delegate.isAsyncRenderEnabled();
    }

    @Override
    public final boolean isMemoryTrimEnabled() {
        return delegate.isMemoryTrimEnabled();
    }

    @Override
    public final boolean isBitmapPoolEnabled() {
        return delegate.isBitmapPoolEnabled();
    }

    @Override
    public final boolean isLowEndOptimized() {
        return delegate.isLowEndOptimized();
    }

    @Override
    public final boolean isTraceEnabled() {
        return delegate.isTraceEnabled();
    }

    @Override
    public final boolean isLoggingEnabled() {
        return delegate.isLoggingEnabled();
    }

    @Override
    public final boolean isCrashReportEnabled() {
        return delegate.isCrashReportEnabled();
    }

    @Override
    public final boolean isStatsEnabled() {
        return delegate.isStatsEnabled();
    }

    @Override
    public final boolean isGpuDecodeEnabled() {
        return delegate.isGpuDecodeEnabled();
    }

    @Override
    public final boolean isAnimationCacheEnabled() {
        return delegate.isAnimationCacheEnabled();
    }

    /**
     * A null from the delegate reaches the caller unchanged.
     */
    @Override
    public final VEFpsLimit getFpsLimit() {
        return delegate.getFpsLimit();
    }

    @Override
    public final boolean isEffectPreviewEnabled() {
        return delegate.isEffectPreviewEnabled();
    }

    @Override
    public final boolean isMultiThreadRenderEnabled() {
        return delegate.isMultiThreadRenderEnabled();
    }

    @Override
    public final boolean isFileDiskCacheEnabled() {
        return delegate.isFileDiskCacheEnabled();
    }

    @Override
    public final boolean isPrefetchEnabled() {
        return delegate.isPrefetchEnabled();
    }

    @Override
    public final boolean isCompressEnabled() {
        return delegate.isCompressEnabled();
    }

    @Override
    public final boolean isExperimentalGuideEnabled() {
        return delegate.isExperimentalGuideEnabled();
    }

}
