/*
 * Handles the outcome of resolving a template's music and picks the next download step. A failure
 * or a null music either falls back to downloadMusicFromUrl or is reported as onLoadMusicFail. A
 * private clip inside a full song always goes to downloadMusicFromUrl with a title key. Any other
 * music is reported as loaded and handed to downloadMusicByTemplate.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo;
import com.ss.android.ugc.aweme.service.TemplateResourceServiceImpl;

/**
 * Handles the result of loading a template's music. When fallback is enabled,
 * a failed or empty result is retried by downloading the music directly.
 */
public final class MusicLoadCallback implements MusicCallbackApi {

    public final TemplateResourceServiceImpl serviceImpl;
    public final Context appContext;
    public final MusicCallback callback;
    public final MobParams musicProvider;
    public final String resourceId;
    public final String templateId;
    public final boolean useFallback;
    public final Boolean autoPlay;

    public MusicLoadCallback(
            boolean fallback,
            TemplateResourceServiceImpl serviceImpl,
            Context appContext,
            String templateId,
            String resourceId,
            Boolean autoPlay,
            MobParams musicProvider,
            MusicCallback callback) {
        this.useFallback = fallback;
        this.serviceImpl = serviceImpl;
        this.appContext = appContext;
        this.templateId = templateId;
        this.resourceId = resourceId;
        this.autoPlay = autoPlay;
        this.musicProvider = musicProvider;
        this.callback = callback;
    }

    @Override public void onLoadMusicFail(Exception exception) {
        // Logged with the formatted exception, or null when none was given.
        ToolsLog.error(LogTags6.CUT_MUSIC, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("onLoadMusicFail: ")
                        .append(exception != null ? ExceptionFormatter.format(exception) : null)));
        if (useFallback) {
            // The fallback is handed the wrapped callback rather than this object, and the
            // exception is then not forwarded.
            TemplateResourceServiceImpl.downloadMusicFromUrl(appContext, templateId, resourceId, null, callback);
        } else if (callback != null) {
            callback.onLoadMusicFail(exception);
        }
    }

    @Override public void onLoadMusicSuccess(AVMusic music) {
        ToolsLog.error(LogTags6.CUT_MUSIC, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("onLoadMusicSuccess: music: musicId = ")
                        .append(music != null ? music.getMusicId() : null)
                        .append(", musicName = ")
                        .append(music != null ? music.musicName : null)));
        if (music == null) {
            if (useFallback) {
                TemplateResourceServiceImpl.downloadMusicFromUrl(appContext, templateId, resourceId, null, callback);
            } else if (callback != null) {
                // Without fallback, a null music is reported as a load failure with a null
                // exception.
                callback.onLoadMusicFail(null);
            }
            return;
        }
        // This branch ignores useFallback and never calls onLoadMusicSuccess.
        if (TemplateResourceServiceImpl.isPrivateClipInFullSong(music)) {
            MatchedPGCSoundInfo pgcInfo = music.getMatchedPGCSoundInfo();
            // The key is the matched PGC title, or the music name when there is no PGC info or its
            // title is null.
            String key = pgcInfo != null ? pgcInfo.getTitle() : null;
            if (key == null) {
                key = music.musicName;
            }
            TemplateResourceServiceImpl.downloadMusicFromUrl(appContext, templateId, resourceId, key, callback);
            return;
        }
        // The success callback fires before the template download starts, so listeners see the
        // loaded music first.
        if (callback != null) {
            callback.onLoadMusicSuccess(music);
        }
        // Arguments follow the same order as the MusicCallbackDelegate constructor, with
        // useFallback last.
        TemplateResourceServiceImpl.downloadMusicByTemplate(appContext, music, musicProvider, callback,
                serviceImpl, autoPlay, templateId, useFallback);
    }
}
