/*
 * Declares a read-only set of feature switches and settings: one boolean query per feature, plus
 * getters for a PerformanceConfig, a VEFpsLimit and a String-to-Boolean log filter function.
 * FeatureConfigHolder implements it by forwarding each call to FeatureConfigRepository.INSTANCE.
 * GifGuide, GifGuideListener and LottieGuide read isHintEnabled and isHintIconEnabled through
 * FeatureConfigHolder.INSTANCE to choose between auto-dismissing a guide and loading its hint icon
 * or file.
 */
package app.ui;

import com.ss.android.ugc.tools.performance.bean.VEFpsLimit;

import kotlin.jvm.functions.Function1;

public interface FeatureConfig4 {

    boolean isPreviewEnabled();

    boolean isLegacyEnabled();

    boolean isRenderCacheEnabled();

    boolean isDiskCacheEnabled();

    boolean isPreloadEnabled();

    PerformanceConfig getPerformanceConfig();

    boolean isDebugEnabled();

    boolean isTextureReuseEnabled();

    boolean isDownloadResumeEnabled();

    boolean isOfflineModeEnabled();

    boolean isHintEnabled();

    Function1<String, Boolean> getLogFilter();

    boolean isFrameDropCheckEnabled();

    boolean isHintIconEnabled();

    boolean isCacheWarmupEnabled();

    boolean isSafeModeEnabled();

    boolean isNetworkCheckEnabled();

    boolean isAsyncRenderEnabled();

    boolean isMemoryTrimEnabled();

    boolean isBitmapPoolEnabled();

    boolean isLowEndOptimized();

    boolean isTraceEnabled();

    boolean isLoggingEnabled();

    boolean isCrashReportEnabled();

    boolean isStatsEnabled();

    boolean isGpuDecodeEnabled();

    boolean isAnimationCacheEnabled();

    VEFpsLimit getFpsLimit();

    boolean isEffectPreviewEnabled();

    boolean isMultiThreadRenderEnabled();

    boolean isFileDiskCacheEnabled();

    boolean isPrefetchEnabled();

    boolean isCompressEnabled();

    boolean isExperimentalGuideEnabled();
}
