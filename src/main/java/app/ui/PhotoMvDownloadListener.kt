/*
 * Turns a successful MV download into video-creation settings on `creativeModel`. `onSuccess`
 * builds `MvCreateVideoData` from `mediaPaths`, computes the output width and height, and maps the
 * theme's fill mode. It then calls `processDownloadMvTemplate` directly, unless the template comes
 * from an anchor and has a non-empty `templateId`. In that case a `PhotoTemplateObservable` chain
 * runs first, and `MvDownloadSubscriber` receives the same six values. `processDownloadMvTemplate`
 * writes upload info, MV paths, transition settings, the output path, preview info and MV mode
 * flags, then calls `onComplete(null)`. `onFailed` reports -1 and runs `failCallback` if one was
 * given.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mvtheme.MVTransitionParam
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MvModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.templatecore.templatedata.MvThemeData
import X._0sik
import X._0srB
import Y.DispatchingConsumer4

class PhotoMvDownloadListener(
    private val mediaPaths: List<String>,
    private val creativeModel: CreativeModel,
    private val onComplete: (Effect?) -> Unit,
    private val failCallback: (() -> Unit)?
) : EffectCallback4 {
    override fun onSuccess(
        mvTheme: MvThemeData,
        music: MusicModel?,
        themeDir: String?,
        authCheckSuccess: Boolean,
        needAuthForIntMusicId: Boolean
    ) {
        CompileConfigLog.d("PhotoModule downloadMvAndMusicRes success 2")
        MvNextErrorReporter.reportError(
            0, "downloadMvAndMusicRes", "download success"
        )
        val mvPackagePath = mvTheme.getResUnzipPath()
        val mvMediaData = MvCreateVideoData().apply {
            mediaPaths.forEach {
                selectMediaList.add(it)
            }
            isMVRes1080p = Photo1080pFlag.isEnabled()
            CompileConfigLog.d("PhotoModule: mvMediaData.isMVRes1080p = ${this.isMVRes1080p}")
        }
        // An empty media list or an empty unzip path ends `onSuccess` silently: neither
        // `onComplete` nor `failCallback` runs.
        if (ListUtils12.isListEmpty(
                mvMediaData.selectMediaList
            ) || TextUtils.isEmpty(mvPackagePath)
        ) {
            //照片数量不对，以及mv包的地址错误
            return
        }
        val mvResDimensionParams = MvResDimensionUtil.getDimensionParams(mvTheme)
        val mvResolutionTask = MvResolutionTask(mvMediaData, mvResDimensionParams)
        val mvResolutionRequest = ResolutionRequest(mvResolutionTask)
        // The calculator returns a pair where `first` becomes `resDestWidth` and `second` becomes
        // `resDestHeight`. The same pair later sizes the preview.
        val resolutionHWResult = ResolutionCalculator.calculate(mvResolutionRequest.execute())
        ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
        // Unknown fill-mode strings fall back to 1, the same value as "AspectFill". For example,
        // "FreeMode" gives 4.
        mvMediaData.resFillMode = when (mvTheme.resFillMode) {
            "AspectFill" -> 1
            "AspectFit" -> 3
            "AspectWidth" -> 2
            "FreeMode" -> 4
            "CenterZoom" -> 5
            else -> 1
        }
        // `srcSelectMediaList` is set to a copy of the selected paths before any later step can
        // change `selectMediaList`.
        mvMediaData.srcSelectMediaList.clear()
        mvMediaData.srcSelectMediaList.addAll(mvMediaData.selectMediaList)
        mvMediaData.resDestWidth = resolutionHWResult.first
        mvMediaData.resDestHeight = resolutionHWResult.second
        // The direct path is taken when the template is not from an anchor or when `templateId` is
        // empty. For example, an anchor template with an empty id still goes direct.
        if (!creativeModel.imageEffectTemplateData.isTemplateFromAnchor || !StringParser.isNotEmpty(
                creativeModel.imageEffectTemplateData.templateId
            )
        ) {
            processDownloadMvTemplate(
                mvTheme,
                creativeModel,
                mvMediaData,
                resolutionHWResult,
                onComplete,
                mvPackagePath
            )
            // Returning here keeps the template lookup chain below from also running for the same
            // download.
            return
        }
        // 判断下模板再下载
        _0sik.LJII(
            PhotoTemplateObservable(
                creativeModel.imageEffectTemplateData.templateId,
                PhotoTemplateRepo(),
                1
            )
        ).LJIL(_0srB.LIZIZ())
            .LJIIJ(
                MvDownloadSubscriber(
                    mvTheme,
                    creativeModel,
                    mvMediaData,
                    resolutionHWResult,
                    onComplete,
                    mvPackagePath
                )
            ).LJJIIJZLJL(DispatchingConsumer4(creativeModel, 21), TemplateErrorConsumer.INSTANCE)
    }

    /**
     * `failCallback` is optional, so a null callback leaves only the log and the -1 report.
     */
    override fun onFailed() {
        CompileConfigLog.d("PhotoModule downloadMvAndMusicRes failed 2")
        MvNextErrorReporter.reportError(
            -1, "downloadMvAndMusicRes", "download failed"
        )
        failCallback?.invoke()
    }

    companion object {
        @JvmStatic
        fun processDownloadMvTemplate(
            mvTheme: MvThemeData,
            creativeModel: CreativeModel,
            mvMediaData: MvCreateVideoData,
            resolutionHWResult: Pair<Int, Int>,
            onComplete: (Effect?) -> Unit,
            mvPackagePath: String?
        ) {
            if (!TextUtils.isEmpty(mvTheme.getMvId())) {
                val mvMiscInfo = AVUploadMiscInfoStruct().apply {
                    mvThemeId = mvTheme.getMvId()
                    val mvModel = MvModel().also {
                        it.mvId = mvTheme.getMvId()
                        it.name = mvTheme.effect.name
                        it.mvAnchor = mvTheme.isMvAnchor
                        it.iconUrl = UrlModel().also { urlModel ->
                            urlModel.urlList = mvTheme.effect.iconUrl.urlList
                        }
                    }
                    mvInfo = mvModel
                    sourceId = mvTheme.sourceId
                }
                creativeModel.uploadMiscInfoStruct = mvMiscInfo
                mvMediaData.mvResUnzipPath = mvTheme.getResUnzipPath()
                mvMediaData.mvType = mvTheme.mvType
                mvMediaData.mvAutoSaveToast = mvTheme.mvAutoSaveToast
                if (SettingHolderC3.isEnabled()) {
                    val (isTransition, transitionDuration) = mvTheme.effect?.let {
                        MvEffectUtil.getTransitionInfo(it)
                    } ?: Pair(false, 0.5)
                    mvMediaData.mvTransitionParam = MVTransitionParam(
                        mvPackagePath ?: "", (transitionDuration * 1000000).toLong(), isTransition,
                        mvTheme.effect.effectId
                    )
                }
            }
            // The output file is a new ".mp4" name inside the ensured creation directory for
            // `creativeInfo`. It is passed to `CacheCleaner2.clean` before being stored as
            // `contactVideoPath`.
            val inputPath = CacheCleaner2.ensureDir(FileNameHelper.getCreationDir(creativeModel.creativeInfo)) +
                    FileNameHelper.buildFileName(".mp4")
            CacheCleaner2.clean(File(inputPath))
            mvMediaData.contactVideoPath = inputPath
            creativeModel.mvModel.mvCreateVideoData = mvMediaData

            val previewInfoBuilder = MvPreviewInfoBuilder(
                resolutionHWResult.first, resolutionHWResult.second
            )
            // Preview info uses the same width and height written to `resDestWidth` and
            // `resDestHeight`, so the preview and the output share dimensions.
            val mvPreviewInfo = previewInfoBuilder.buildPreviewInfo(mvMediaData)
            creativeModel.editModel.editPreviewInfo = mvPreviewInfo
            creativeModel.mvModel.apply {
                isPhotoMvMode = true
                isPhotoMvMode1080p = Photo1080pFlag.isEnabled()
                isPhotoMvMusic = true
            }
            onComplete(null)
        }
    }

}
