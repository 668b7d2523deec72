/*
 * Applies a downloaded MV theme and its music, then starts MV preparation. It is called through
 * `EffectDownloadListener7` as a five-argument function. `invoke` first stores the music and its
 * path on `downloadState`. It applies the music to `shortVideoContext` only if both are present,
 * no replacement is needed, and music selection is not disabled. It then builds
 * `MvCreateVideoData` whether or not the music was applied. It calls `downloadState.prepareAndGo`
 * when there is media and an unzip path, and always ends by reporting a synthesis result.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.mvtheme.MVTransitionParam
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.services.upload.IPhotoPreDownloadMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.templatecore.templatedata.MvThemeData
import sbh.AccountService

class PhotoMvMusicAction(
    //透传的
    private val downloadState: PhotoMvGoNext,
    private val config: PhotoMvConfig2,
    private val shortVideoContext: ShortVideoContext,
    private val mediaPaths: List<String>,
    private val resultPath: String
) : Function5<MvThemeData, MusicModel?, String?, Boolean, Boolean, Unit> {
    private val musicPreDownloader: IPhotoPreDownloadMusic? = null
    /**
     * 主要做了 downloadState.music/downloadState.musicPath
     */
    override fun invoke(
        mvThemeData: MvThemeData,
        musicModel: MusicModel?,
        musicPath: String?,
        isSupportCutMusic: Boolean,
        isValid: Boolean
    ) {
        val infoMusic: MusicModel? = musicModel

        val musicLocalPath: String? = musicPath

        downloadState.music = infoMusic
        downloadState.musicPath = musicLocalPath
        // `downloadState` is updated before any checks, so it holds the raw values even when the
        // music is not applied below.
        downloadState.useContextMusicOrigin = isSupportCutMusic

        val isMusicPathAvailable = MusicPathChecker.isAvailable(musicLocalPath)

        // With `downloadMode` 0, this is always false. Otherwise, it is true when the music id
        // equals `Long.MIN_VALUE` or `MusicPathChecker` rejects the path. A null music gives a
        // null id, so only the path check matters in that case.
        val isNeedChangeResourceMusic = config.downloadMode != 0 &&
                (infoMusic?.id == Long.MIN_VALUE ||
                        !isMusicPathAvailable)
        // The explicit `== true` makes a null `disableAutoSelectMusicInEditing` count as false.
        val disableAutoSelectMusicInEditing =
            BooleanFlagGK.isFlagEnabled() && shortVideoContext.creativeModel.onThisDayData.disableAutoSelectMusicInEditing == true
        if (infoMusic != null && musicLocalPath != null && !isNeedChangeResourceMusic) {
            val baseShareContext = shortVideoContext.shareContext
            val extraShareOptions = baseShareContext?.mExtraShareOptions
            // A null share context, a null options map or a missing key all pass, because null is
            // never equal to 1. Only a stored value of 1 blocks music selection.
            if (extraShareOptions?.get("tiktok_videokit_disable_music_selection") != 1 && !disableAutoSelectMusicInEditing) {
                //下载成功
                val musicDownloader =
                    MusicDownloaderFactory.create(downloadState.activity, null, false)
                //修改选取的音乐状态
                if (!isValid && musicDownloader != null) {
                    musicDownloader.setIsChangeMusicDownloadSuccess(
                        true, infoMusic, musicLocalPath
                    )
                }
                musicPreDownloader?.let { musicPreDownloader ->
                    musicPreDownloader.firstMusicDownloadSuccess(
                        infoMusic, musicLocalPath
                    )
                }
                //修改制作相关内容
                if (shortVideoContext.cameraComponentModel.mWorkspace == null) {
                    val workspace = WorkspaceFactory3.create(shortVideoContext.creativeInfo)
                    shortVideoContext.cameraComponentModel.mWorkspace = workspace
                }
                shortVideoContext.cameraComponentModel.mWorkspace?.setMusicPath(musicLocalPath)
                shortVideoContext.cameraComponentModel.mMusicPath = musicLocalPath
                // Photo MV music mode is the inverse of `isSupportCutMusic`.
                shortVideoContext.mIsPhotoMvModeMusic = !isSupportCutMusic
                // A non-positive duration leaves the context's existing music duration unchanged.
                if (infoMusic.duration > 0) {
                    shortVideoContext.setMusicDuration(
                        infoMusic.duration.toLong()
                    )
                }
                // The start point comes from the cut only when the reuse switch is on; otherwise
                // it is 0.
                shortVideoContext.cameraComponentModel.mMusicStart =
                    if (ReuseSoundClippedUploadSwitch.isReuseSoundClippedUploadEnabled()) infoMusic.musicStartFromCut else 0
                if (AbTestHelper3.isEnabled()) {
                    shortVideoContext.cameraComponentModel.musicEndTime = infoMusic.musicEndTime
                }

                // These two fields are reset on the same `musicBuzModel` that `applyMusic`
                // receives next.
                val musicBuzModel = shortVideoContext.creativeModel.musicBuzModel
                musicBuzModel.musicStartFromCut = 0
                musicBuzModel.musicEditFrom = ""

                //记录使用的音乐
                MusicApplier.applyMusic(
                    AccountService.musicService.transformMusicModel(
                        infoMusic
                    ), !isSupportCutMusic, shortVideoContext.creativeModel.musicBuzModel
                )

                // Cached pre-request data for this music id is used and cleared once the music has
                // been applied.
                MusicPreRequestCacheManager.useCacheAndClearFor(
                    infoMusic.id, downloadState.activity
                )

            }
        }
        // This part runs even when the music branch above was skipped.
        val mvPackagePath = mvThemeData.getResUnzipPath()
        val mvMediaData = MvCreateVideoData().apply {
            mediaPaths.forEach {
                selectMediaList.add(it)
            }
            isMVRes1080p = Photo1080pFlag.isEnabled()
        }

        // Same transition rule as in `PhotoMvDownloadListener`: a null effect gives (false, 0.5),
        // and 0.5 becomes 500000.
        if (SettingHolderC3.isEnabled()) {
            val (isTransition, transitionDuration) = mvThemeData.effect?.let {
                MvEffectUtil.getTransitionInfo(it)
            } ?: Pair(false, 0.5)

            mvMediaData.mvTransitionParam = MVTransitionParam(
                mvPackagePath ?: "", (transitionDuration * 1000000).toLong(), isTransition,
                mvThemeData.effect.effectId
            )
        }

        CompileConfigLog.d(
            "PhotoModule: mvMediaData.isMVRes1080p = ${mvMediaData.isMVRes1080p} transitionParam = ${mvMediaData.mvTransitionParam}"
        )

        downloadState.mvTheme = mvThemeData
        // `mvTheme` and `avetParameter` are set before `prepareAndGo`, which runs on the same
        // `downloadState`.
        downloadState.avetParameter = shortVideoContext.getAvetParameter()

        // An empty media list or an empty unzip path skips preparation, but the report below still
        // runs.
        if (!ListUtils12.isListEmpty(
                mvMediaData.selectMediaList
            ) && !TextUtils.isEmpty(mvPackagePath)
        ) {
            downloadState.prepareAndGo(mvMediaData, resultPath)
        }

        // The code is 2 only when the path or the model argument is null. A non-null path that
        // `MusicPathChecker` rejects still reports 0. The media count is `mediaPaths.size`.
        PhotoMvGoNext.reportSynthesisError(
            if (musicLocalPath == null || musicModel == null) {
                2
            } else 0, downloadState.downloadStats, mediaPaths.size
        )
    }

}
