/*
 * Resolves a music model to a file for one subscriber. A null model emits error -103 and
 * completes. With useCache, it first checks for a file already on disk (music types 1 and 2) and
 * then for a creation-entry path from the port music service. Either hit is emitted with code 100
 * and completed. Otherwise emission passes to a streaming download when either stream setting is
 * enabled, or to MusicLocalFallback. Each early return closes the tracer section itself before
 * returning.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.port.`in`.IMusicService as PortMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicDownloadObservable<T>(
    private val downloader: MusicDownloaderWrapper,
    private val model: MusicModel?,
    private val listener: Subject<DownloadEvent2>,
    private val useCache: Boolean,
    private val preloadEnabled: Boolean,
    private val useStreamA: Boolean
) : ObservableSource<T> {
    override fun subscribe(k: Emitter<DownloadResult9>) {
        MethodTracer.begin("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideMusicDownloadObservable\$1")
        // A missing model reports error -103 and completes without starting any download.
        if (model == null) {
            k.onNext(
                    DownloadResult9(
                            error = -103
                    )
            )
            k.onComplete()
            MethodTracer.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideMusicDownloadObservable\$1")
            return
        }

        // When useCache is false both reuse checks are skipped, so even a file already on disk
        // goes through a download path.
        if (useCache) {
            //// 如果音乐在本地已经下载了,就直接复用前面的下载结果
            val musicService = ServiceManager.get().getService(IMusicService::class.java)
            // Types other than 1 and 2 get no cache path, so this check fails for them.
            val musicCachePath = if ((model.musicType == 1 || model.musicType == 2).not())
                                            null else ServiceManager.get().getService(IMusicService::class.java)
                    .getLocalMusicPath(model)
            if (StringParser.isNotEmpty(musicCachePath) && CacheFileUtils.exists3(musicCachePath)) {
                val musicPath =
                        musicService.getLocalMusicPath(model)
                // Code 100 goes with a file found in either cache branch.
                k.onNext(
                        DownloadResult9(
                                musicFile = musicPath,
                                error = 100
                        )
                )
                k.onComplete()
                MethodTracer.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideMusicDownloadObservable\$1")
                return
            }
            //// 如果shoot创作入口音乐在本地已经下载了,并且这里没有下载过,就直接复用前面的
            if (CreationMusicEnabled.currentValue.value as Boolean) {
                val path = pluggableSpi(PortMusicService::class.java)
                    ?.creationMusicIdToLocalPathMap
                    ?.get(model.musicId)
                if (StringParser.isNotEmpty(path) && CacheFileUtils.exists3(path)) {
                    k.onNext(
                            DownloadResult9(
                                    musicFile = path,
                                    error = 100
                            )
                    )
                    k.onComplete()
                    MethodTracer.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideMusicDownloadObservable\$1")
                    return
                }
            }
        }

        if (MusicStreamSettingsA.isStreamEnabled() || MusicStreamSettingsB.isStreamEnabled()) {
            // useStreamA picks whose startPlayProgress and netLevelThreshold are used, whichever
            // setting turned streaming on. For example, if streaming is enabled only in B and
            // useStreamA is true, A's values are still used.
            val (startPlayProgress, netLevelThreshold) = if (useStreamA) {
                MusicStreamSettingsA.ShowBackupDialog.value.let { it.startPlayProgress to it.netLevelThreshold }
            } else {
                MusicStreamSettingsB.StartDownloadImp.value.let { it.startPlayProgress to it.netLevelThreshold }
            }
            // Results reach k through MusicDownloadCallback4, which needs k cast to
            // ObservableEmitter, so this branch depends on the subscriber's emitter being of that
            // type.
            MusicStreamDownloader.streamDownloadMusic(
                model, false, false, ShootSameType.RECORD,
                MusicDownloadCallback4(downloader, model, k as ObservableEmitter<DownloadResult9>, listener, preloadEnabled),
                startPlayProgress, netLevelThreshold
            )
            // After the stream starts, the preloader is told about the URL; this is skipped when
            // downloadUrl or the service is null.
            model.downloadUrl?.let {
                pluggableSpi(IMusicExternalService::class.java)?.getMusicPreloader()?.notifyDownload(it)
            }
        } else {
            // Without streaming, the fallback receives the emitter without a cast.
            MusicLocalFallback.download(downloader, model, k, listener, preloadEnabled)
        }
        MethodTracer.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideMusicDownloadObservable\$1")
    }
}
