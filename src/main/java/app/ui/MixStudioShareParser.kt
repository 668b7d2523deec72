/*
 * Turns the mix-sticker data of a creation config into an opened edit screen. share drives the
 * flow: it shows a loading dialog and picks a random background index. It then asks the pluggable
 * share service for a sticker video and a background file, builds a text sticker whose font is
 * fetched asynchronously, and packs both into a creative model inside an Intent before starting
 * that activity. The loading dialog is the only mutable state, and it is shown through a
 * main-thread post. A RuntimeException along the way is logged and the dialog closed.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.canvas.CanvasBackground
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.composer.model.MixStudioShareStoryInputData
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.event.EventData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.socialavatar.debug.ISocialAvatarDebugService
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.MixStudioShareService
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.MixStudioShareSettings
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleShadow
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 混造分享解析器 - 负责解析和渲染分享贴纸。
 */
class MixStudioShareParser(val creationConfig: CreationConfigModelCompat) {

    /**
     * Held from a show until a dismiss of an added dialog; showLoadingDialog uses it to avoid
     * stacking a second dialog.
     */
    var dialog: LoadingDialog3? = null

    /**
     * 解析分享数据，生成画布视频与文字贴纸后跳转到编辑页。
     */
    suspend fun share(context: Context) {
        // Posted to the main handler because share may run on any dispatcher and the dialog is a
        // UI fragment.
        MainHandlerUtils.post({ showLoadingDialog(context) })

        val stickerInfo = creationConfig.mixStudioData?.mixStickerInfo
        // Without sticker info there is nothing to render, so the dialog is closed and no screen
        // is opened.
        if (stickerInfo == null) {
            MainHandlerUtils.post({ dismissLoadingDialog() })
            return
        }

        try {
            // A missing basic section or creation id falls back to a freshly generated id, which
            // then keys the workspace path and the intent extras.
            val creationId = creationConfig.basic?.creationId ?: CreationIdGenerator.generate()
            val creativeInfo = CreativeInfo(creationId, 0, null)
            pluggableSpi(ISocialAvatarDebugService::class.java)?.applyDebugConfig()

            // 背景地址与背景文件名数量取较小值，随机选一个背景
            val urlCount = MixStudioShareSettings.get().backgroundUrls.size
            val fileNameCount = MixStudioShareSettings.get().backgroundFileNames.size
            // The upper bound is exclusive: 5 URLs and 3 file names give 0, 1 or 2. If either list
            // is empty this becomes nextInt(0, 0), which throws IllegalArgumentException and is
            // caught below. The same index later picks the shadow colour.
            val backgroundIndex = Random.nextInt(0, if (urlCount > fileNameCount) fileNameCount else urlCount)

            // Order matters: the canvas step throws before any text work if the service fails, and
            // the text step suspends until its font callback resumes.
            val canvasVideoData = getCanvasVideoData(context, stickerInfo, creativeInfo, backgroundIndex)
            val textStickerData = createTextStickerData(context, stickerInfo, backgroundIndex)
            val intent = buildIntent(creativeInfo, canvasVideoData, textStickerData)

            // A fresh Main scope is used, so this launch is not cancelled along with the calling
            // coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                dismissLoadingDialog()
                context.startActivity(intent)
            }
        } catch (e: RuntimeException) {
            ToolsLog.error(TextStickerType.SHARE, "MixStudioShareParser", "Exception: $e")
            MainHandlerUtils.post({ dismissLoadingDialog() })
        }
    }

    /**
     * Returns a canvas with the service's sticker video as its single source and the background
     * file as its backdrop. It throws RuntimeException when the service is absent, returns null,
     * or gives an empty path.
     */
    suspend fun getCanvasVideoData(
        context: Context,
        stickerInfo: MixStickerInfo,
        creativeInfo: CreativeInfo,
        backgroundIndex: Int,
    ): CanvasVideoData {
        val workspacePath = CreationServiceProvider.get().creationService().pathService
            .getPath(creativeInfo, PathScene.SOCIAL_AVATAR, "", true)
        val service = pluggableSpi(MixStudioShareService::class.java)
        if (service != null) {
            val pair = service.generateShareResources(
                backgroundIndex, context, workspacePath, stickerInfo.stickerUrls, stickerInfo.isAnimated ?: false
            )
            // first 为贴纸视频路径，second 为背景文件路径
            if (pair != null && pair.first.isNotEmpty() && pair.second.isNotEmpty()) {
                val background = CanvasBackground(3)
                background.filePath = pair.second
                return CanvasVideoData(mutableListOf(pair.first), background = background, sourceType = 1)
            }
        }
        throw RuntimeException("Get share service wrong")
    }

    /**
     * The creative model is attached first because every later step reads it back through
     * getCreativeModel(intent) before changing it.
     */
    fun buildIntent(creativeInfo: CreativeInfo, canvasVideoData: CanvasVideoData, textStickerData: TextStickerData): Intent {
        val intent = Intent()
        CreativeModelIntentHelper.setCreativeModel(intent, CreativeModelIntentHelper.createCreativeModel())
        intent.putExtra("creation_id", creativeInfo.creationId)
        intent.putExtra("shoot_way", creationConfig.basic?.track?.shootWay)
        CreativeModelIntentHelper.getCreativeModel(intent).canvasVideoData = canvasVideoData
        val creativeModel: CreativeModel = CreativeModelIntentHelper.getCreativeModel(intent)
        val mixStudioData: MixStudioShareStoryInputData? = creationConfig.mixStudioData
        creativeModel.mixStickerInfo = mixStudioData?.mixStickerInfo
        // The text sticker is converted and appended to the creative model's text sticker list.
        val textStickerModel: TextStickerModel = TextStickerModelConverter.convert(textStickerData, true, null)
        CreativeModelIntentHelper.getCreativeModel(intent).stickerModel.textStickerModels.add(textStickerModel)
        val eventData: EventData = CreativeModelIntentHelper.getCreativeModel(intent).eventData
        eventData.enterFrom = creationConfig.basic?.track?.enterFrom
        val eventData1: EventData = CreativeModelIntentHelper.getCreativeModel(intent).eventData
        eventData1.shootEnterMethod = creationConfig.basic?.track?.enterMethod
        intent.putExtra("workspace", WorkspaceFactory.create(creativeInfo))

        // The output size is fixed: size copies 1080 and 1920 into outputResolution, so the
        // preview and video file info are 1080 by 1920 whatever the screen.
        val resolution = CompileConfigResolution(1080, 1920, null, null)
        val size = intArrayOf(resolution.width, resolution.height)
        val outputResolution = CompileConfigResolution(size[0], size[1], null, null)
        val videoFileInfo = VideoFileInfo(
            outputResolution.width, outputResolution.height, CanvasDurationSettings.get().defaultDuration,
            30, 0, -1, -1, -1, 30
        )
        // The target is a new .mp4 name inside the creation's workspace directory; its parent
        // folders are created before the path goes into the preview segment.
        val videoPath = "${WorkspacePaths.getWorkspaceDir(creativeInfo)}${WorkspacePaths.newFileName(".mp4")}"
        FileUtils.createParentDirs(PathFile(videoPath))
        val editPreviewInfo: EditPreviewInfo = EditPreviewInfoBuilder(outputResolution.width, outputResolution.height, 12)
            .build(EditVideoSegment(videoPath, null, videoFileInfo))
        CreativeModelIntentHelper.getCreativeModel(intent).editModel.editPreviewInfo = editPreviewInfo
        return intent
    }

    /**
     * Does nothing while a dialog is held. The context must be a FragmentActivity or the cast
     * throws ClassCastException, and showNow adds the fragment synchronously.
     */
    private fun showLoadingDialog(context: Context) {
        if (dialog == null) {
            dialog = LoadingDialog3().also {
                it.msg = context.getString(R.string.cc0)
            }
            dialog!!.showNow((context as FragmentActivity).supportFragmentManager, "MixStudioShareParser")
        }
    }

    private fun dismissLoadingDialog() {
        if (dialog?.isAdded == true) {
            dialog?.dismiss()
            dialog = null
        }
    }

    companion object {
        /**
         * 生成分享文字贴纸，字体加载完成后返回。
         */
        @JvmStatic
        suspend fun createTextStickerData(context: Context, stickerInfo: MixStickerInfo, shadowColorIndex: Int): TextStickerData =
            suspendCancellableCoroutine { continuation ->
                val text = if (stickerInfo.type == 3) {
                    context.getString(R.string.cc5, stickerInfo.data ?: "")
                } else {
                    context.getString(R.string.cc6)
                }
                val (screenWidth, screenHeight) = ScreenSizeUtils.getScreenSize()

                // 文字宽度取屏幕宽度的 80%，限制在 300dp 到 356dp 之间，再加两侧 24dp 边距
                var maxTextWidth = (screenWidth * 0.8f).toInt()
                val upperWidth = dpToPx(356).roundToInt()
                if (maxTextWidth > upperWidth) {
                    maxTextWidth = upperWidth
                }
                val lowerWidth = dpToPx(300).roundToInt()
                // Example, if dpToPx gives 1068 for 356, 900 for 300 and 72 for 24: a 1440 px
                // screen yields 1152, capped to 1068, plus 144, so 1212. A 1000 px screen yields
                // 800, raised to 900, so 1044.
                val textWidth = (if (maxTextWidth < lowerWidth) lowerWidth else maxTextWidth) + dpToPx(24).roundToInt() * 2

                // Texts over 50 characters drop the font size from 24 to 22, and the tilt below
                // mirrors for right-to-left layouts.
                val fontSize = if (text.length > 50) 22 else 24
                val rotation = if (RtlUtils.isRtl(context)) 6.0f else -6.0f
                // For example, a 2400 px tall screen gives an offset of -576.
                val offsetY = screenHeight * -0.24f

                val fontShadowColors = MixStudioShareSettings.get().fontShadowColors
                // An index outside the configured colour list uses the built-in default colour
                // instead of failing.
                val shadowColor = (if (shadowColorIndex >= 0 && shadowColorIndex < fontShadowColors.size) {
                    ListProtector.get(fontShadowColors, shadowColorIndex)
                } else {
                    "#1A000000"
                }) as String
                val shadow = TextStyleShadow(shadowColor, 0.0f, 0.125f, 0.75f)
                val textStyle = TextStyleModel("", "", "", "", "#FFFFFF", shadow, null, null, false, "", "")
                val compatModel = TextStickerCompatModel(maxWidth = textWidth)
                val data = TextStickerData(
                    text,
                    color = -1,
                    align = 2,
                    offsetY = offsetY,
                    rotation = rotation,
                    fontSize = fontSize,
                    textStyleModel = textStyle,
                    compatModel = compatModel,
                )

                // The sticker module and font downloader are set up before the fetch, whose
                // callback receives the built data and the continuation.
                TextStickerModule.init()
                FontDownloader.init()
                FontDownloader.prepare()
                FontEffectManager.getInstance().fetchFont(
                    MixStudioShareSettings.get().fontEffectId,
                    MixStudioShareSettings.get().fontFileName,
                    FontScene.MIX_STUDIO,
                    MixStudioFontCallback(data, continuation),
                )
            }
    }
}
