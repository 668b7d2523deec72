/*
 * Wraps a MusicCallback for a template-based music download, passing on prepare, progress,
 * download success, ready and finish events. An error goes either to the wrapped callback or, with
 * fallback on, starts a URL download instead.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.service.TemplateResourceServiceImpl;

/**
 * Forwards download events to a callback. On error it retries through a
 * direct download when fallback is enabled.
 */
public final class MusicCallbackDelegate implements MusicCallback {

    public final Context appContext;
    public final MusicCallback callback;
    public final boolean useFallback;
    /**
     * Holds the templateId constructor argument, and is the id passed first to the fallback
     * download.
     */
    public final String resourceId;
    public final AVMusic music;
    public final TemplateResourceServiceImpl serviceImpl;

    public MusicCallbackDelegate(Context appContext, AVMusic music,
                          MobParams musicProvider, MusicCallback callback,
                          TemplateResourceServiceImpl serviceImpl, Boolean autoPlay,
                          String templateId, boolean fallback) {
        this.callback = callback;
        this.useFallback = fallback;
        this.serviceImpl = serviceImpl;
        this.appContext = appContext;
        this.resourceId = templateId;
        this.music = music;
    }

    @Override public void onError(Integer errorCode, String errorMsg) {
        // With fallback on, the error code and message are not forwarded. The retry is handed the
        // wrapped callback, not this delegate, so its events do not come back through this method.
        // music must be non-null here, since its id is read.
        if (useFallback) {
            TemplateResourceServiceImpl.downloadMusicFromUrl(appContext, resourceId, music.getMusicId(), null, callback);
        } else if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }

    /**
     * Load-fail, load-success and cancel events are dropped and never reach the wrapped callback.
     */
    @Override public void onLoadMusicFail(Exception exception) {}
    @Override public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override public void onLoadMusicSuccess(AVMusic music) {}
    @Override public void onPrepare() {
        if (callback != null) {
            callback.onPrepare();
        }
    }

    @Override public void onMusicReady(AVMusic music, String path, boolean fromCache, boolean autoPlay) {
        if (callback != null) {
            callback.onMusicReady(music, path, fromCache, autoPlay);
        }
    }

    @Override public void onCancel() {}
    @Override public void onDownloadSuccess() {
        if (callback != null) {
            callback.onDownloadSuccess();
        }
    }

    @Override public void onProgress(int percent) {
        if (callback != null) {
            callback.onProgress(percent);
        }
    }
}
