/*
 * Maps an AVMusic to an observable that yields a usable local file path for it. It first logs the
 * current capsule frame and, when the edit model has a creation id, the music request stored for
 * that id. It then tries three sources in order: the music service's local file, the music cache,
 * and finally a MusicDownloadSource built from the loader and both permission flags. A null music
 * whose local file check fails yields a FallbackObservable over EmptyMusicResult instead of a
 * download.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import lambdas.MusicPathCallable;

public final class AutoMusicDownloader<T, R> implements ResultMapper4 {
    public final VideoPublishEditModel editModel;
    public final StaticImageAutoMusicLoader loader;
    public final boolean allowDownload;
    public final boolean allowUseCache;

    public AutoMusicDownloader(VideoPublishEditModel editModel,
                               StaticImageAutoMusicLoader loader,
                               boolean allowDownload,
                               boolean allowUseCache) {
        super();
        this.editModel = editModel;
        this.loader = loader;
        this.allowDownload = allowDownload;
        this.allowUseCache = allowUseCache;
    }

    @Override
    public final Object apply(Object t) {
        AVMusic music = (AVMusic) t;

        StringBuilder sb = StringBuilderUtils.newBuilder();
        ToolsLog.info(
                "MusicCapsuleProcessTracker",
                StringBuilderUtils.release(sb.append("downloadIfNeed frame:")
                        .append(MusicCapsuleTracker.getCurrentFrameData()))
        );
        // The request log is written only when both the edit model and its creation id are
        // non-null.
        if (editModel != null) {
            String creationId = editModel.getCreationId();
            if (creationId != null) {
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                StringBuilder processed = sb2
                        .append(" music request:")
                        .append(MusicCapsuleTracker.musicRequestMap.get(creationId));
                String result = StringBuilderUtils.release(processed);
                ToolsLog.info("MusicCapsuleProcessTracker", result);
            }
        }

        // 本地已有非空音乐文件时直接使用
        String musicPath = MusicServiceHolder.INSTANCE.getMusicService().getLocalMusicPath(music);
        // A local hit passes 1 and a cache hit passes 2 as the MusicPathCallable's third argument.
        if (FileHelper.exists(musicPath) && new SafeFile(musicPath).length() > 0L) {
            return Observable4.fromCallable(new MusicPathCallable(music, musicPath, 1));
        }
        // 其次尝试缓存中的音乐文件
        if (music != null && !MusicCacheSwitch.isDisabled() && (allowUseCache || allowDownload)) {
            String cachedPath = MusicCacheStore.findPath(MusicKeyHelper.getCacheKey(music), music.getMusicId());
            // A cache miss falls through to the download source below.
            if (cachedPath != null) {
                return Observable4.fromCallable(new MusicPathCallable(music, cachedPath, 2));
            }
        } else if (music == null) {
            return new FallbackObservable<>(EmptyMusicResult.INSTANCE);
        }
        return Observable4.create(new MusicDownloadSource<>(loader, music, allowDownload, allowUseCache));
    }
}
