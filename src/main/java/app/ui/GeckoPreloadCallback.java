/*
 * Listens to one preload request that started at startTime and records its events in
 * PreloadResultRecorder's shared static maps, keyed by resource URL. onSuccess and onAdShown
 * record a true or false outcome and then report it to the config's geckoLoadFinish callback if
 * one is set. The other handlers store a status code or a ready flag for the URL.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeckoPreloadCallback implements AdTrackListener {
    public final long startTime;
    public final AnolePreloadConfig config;

    @Override
    public final void onAdShown(GeckoResult geckoResult) {
        String str;
        if (geckoResult != null) {
            str = geckoResult.resourceUrl;
        } else {
            str = null;
        }
        PreloadResultRecorder.recordPreloadResult(this.startTime, str, false);
        Function1<? super Boolean, Unit> function1 = this.config.geckoLoadFinish;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void onSuccess(GeckoResult geckoResult) {
        // Unlike onAdShown, this reads geckoResult directly, so the result must be non-null.
        PreloadResultRecorder.recordPreloadResult(this.startTime, geckoResult.resourceUrl, true);
        Function1<? super Boolean, Unit> function1 = this.config.geckoLoadFinish;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onResourceReady(String str) {
        if (str != null) {
            // Written directly, without the debug-flag check that recordIntResult applies.
            PreloadResultRecorder.booleanResults.put(str, Boolean.TRUE);
        }
    }

    @Override
    public final void onRequestStart(String str) {
        // Codes 4, 8, 7 and 6 share intResults with the 1 or 0 from recordPreloadResult, so the
        // latest event for a URL overwrites the earlier one.
        PreloadResultRecorder.recordIntResult(4, str);
    }

    @Override
    public final void onLoadFailed(String str) {
        PreloadResultRecorder.recordIntResult(8, str);
    }

    @Override
    public final void onPageStart(String str) {
        PreloadResultRecorder.recordIntResult(7, str);
    }

    @Override
    public final void onPageFinish(String str) {
        PreloadResultRecorder.recordIntResult(6, str);
    }

    public GeckoPreloadCallback(long j, AnolePreloadConfig anolePreloadConfig) {
        this.startTime = j;
        this.config = anolePreloadConfig;
    }
}
