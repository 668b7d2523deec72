/*
 * Listener for an image preload that logs the outcome and, on success, reports render time. When
 * the final image is set, the start time given at construction is subtracted from the current
 * wall-clock time. The difference is sent as time_ms in a mix_studio_preload_render event. A
 * failed view load is only logged with its error; other callbacks come from BaseImageListener.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem;

public final class PreloadImageListener extends BaseImageListener {
    public final long startTime;

    /**
     * startTime must come from System.currentTimeMillis, since elapsed time is measured against
     * that clock; for example, a start of 1000 and a finish of 1350 report 350.
     */
    public PreloadImageListener(long j) {
        this.startTime = j;
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
        ImagePreloadMarker companion;
        ImLogger imLogger;
        String str2;
        companion = MixStudioResultsBaseAssem.helper;
        // getClass on the helper throws if the field is null.
        companion.getClass();
        imLogger = MixStudioResultsBaseAssem.logger;
        str2 = MixStudioResultsBaseAssem.tag;
        imLogger.d(str2, "success load image");
        PreloadTimingReporter preloadTimingReporter = PreloadTimingReporter.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        preloadTimingReporter.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Unlike PreloadTimingReporter.reportPreloadTime, this event carries only the elapsed
        // time, with no size or animation flag.
        paramsBuilder.putLong(currentTimeMillis - j, "time_ms");
        EventTracker.trackEventAll("mix_studio_preload_render", paramsBuilder.params);
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        ImagePreloadMarker companion;
        ImLogger imLogger;
        String str2;
        companion = MixStudioResultsBaseAssem.helper;
        companion.getClass();
        imLogger = MixStudioResultsBaseAssem.logger;
        str2 = MixStudioResultsBaseAssem.tag;
        imLogger.d(str2, "failed to load image, ,error: " + th);
    }
}
