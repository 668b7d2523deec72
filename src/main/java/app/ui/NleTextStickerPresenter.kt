package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETextTemplateClip
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Font
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Volatile
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS130S0400000_8
import kotlin.jvm.internal.AwS254S0300000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import org.json.JSONArray

class NleTextStickerPresenter(
    val context: Context,
    val editor: NLEEditor,
    val editModel: VideoPublishEditModel,
    val previewApi: EditPreviewApi2,
    val canvasSize: VESize,
    val lifecycleOwner: LifecycleOwner,
) : TextTemplateRenderer {
    @Volatile var player: PlayerSession3? = null
    var layoutParamsCallback: ((ViewGroup.LayoutParams) -> Unit)? = null
    val defaultHeight = LazyFactory2.createLazy(AwS535S0100000_8(this, 1038))
    val resourceLabel = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(499))
    val stickerDirName = ServiceLocator30.getInstance().services.fileProvider.getDirectory("ve_sticker_edit")
    var canvasWidth = 720
    var canvasHeight = 1280
    val trackEditor = EditorFactory2.createEditor()
    val isPaused = AtomicBoolean(false)
    @Volatile var isAttached = false
    @Volatile var isObserving = false
    @Volatile var isReady = false
    @Volatile var isDestroyed = false
    @Volatile var isFrameRendered = false
    @Volatile var lastRenderTime = 0L
    var isUpdating = false
    var skipCondition: (() -> Boolean)? = null
    var savedSurfaceListener: TextureView.SurfaceTextureListener? = null
    var textParamsCallback: ((TextTemplateParams) -> Unit)? = null

    override fun getTextTemplateParams(): TextTemplateParams? {
        val result = ObjectHolder<TextTemplateParams>()
        runIfReady(AwS402S0200000_8(this, result, 110))
        return result.element
    }

    override fun setReadyCallback(callback: AwS535S0100000_8) {
        skipCondition = callback
    }

    override fun setTextParamsCallback(callback: (TextTemplateParams) -> Unit) {
        textParamsCallback = callback
    }

    override fun setChangeListener(listener: AwS570S0100000_8) {
        layoutParamsCallback = listener
    }

    override fun attachTo(container: FrameLayout) {
        if (isAttached) return
        isAttached = true
        this.container = container

        val frameLayout = FrameLayout(context)
        val view = TextureView(context).apply { isOpaque = false }
        textureView = view

        val wrapperLp = if (CreativeAbRollChecker.isAbRollEnabled()) {
            container.layoutParams
        } else {
            previewApi.createFullLayoutParams()
        }
        ViewProxy.applyLayoutParams(frameLayout, wrapperLp)

        layoutTextureView(container, view, SettingsHolderAu.isEnabled())
        ViewProxy.setAlpha(0f, view)
        container.addView(frameLayout)
        frameLayout.addView(view)

        val config = NLEMediaConfig()
        NLEMediaJniJNI.NLEMediaConfig_enableVEOperationEvent_set(config.LIZ, config, true)
        config.LJFF(stickerDirName)
        NLEMediaJniJNI.NLEMediaConfig_enableStickerMode_set(config.LIZ, config, true)
        val stickerEditor = trackEditor
        NleRuntime.ensureInitialized()
        val session = PlayerSession3(config, view, stickerEditor, false)
        session.engineController.setFrameRate(30, true)
        session.engineController.setAutoPlay(true)
        session.displayController.setBackgroundColor(0)
        session.playbackController.addFrameListener(PlaybackFrameListener(session), true)
        session.playbackController.setReadyListener(StickerReadyListener(session, this))
        session.playbackController.setEventListener(PlayerEventListener(session, this))
        player = session
        AwS535S0100000_8(this, 1042).invoke()
    }

    fun layoutTextureView(
        container: FrameLayout,
        textureView: TextureView,
        isTextTemplate: Boolean,
    ) {
        if (isTextTemplate) {
            val safeLayerIndex = if (layerIndex == 0) defaultHeight.value.toInt() else layerIndex
            val topMargin = ViewVisibility4.getStatusBarHeight(context) +
                DimensionUtils2.scaled(DpConverter2.dpToPx(32)) +
                DimensionUtils2.scaled(DpConverter2.dpToPx(44))
            val bottomMargin = DimensionUtils2.scaled(DpConverter2.dpToPx(56)) +
                safeLayerIndex +
                DimensionUtils2.scaled(DpConverter2.dpToPx(72))
            val layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                this.topMargin = topMargin
                this.bottomMargin = bottomMargin
            }
            ViewProxy.updateLayoutParams(textureView, layoutParams)
            canvasWidth = ImageSizeHelper.screenWidth
            canvasHeight = container.height - topMargin - bottomMargin
        } else {
            ViewProxy.updateLayoutParams(
                textureView,
                FrameLayout.LayoutParams(-1, -1),
            )
        }

        layoutParamsCallback?.invoke(textureView.layoutParams)
    }

    override fun startRender(
        container: FrameLayout,
        model: LifecycleOwner,
        stateMachine: ObservableState3<TextStickerModel>,
        size: Int,
        callback: AwS130S0400000_8,
    ) {
        if (isAttached) {
            if (layerIndex == 0) {
                layerIndex = size
                MainThreadRunner.postOnMainThread(0L, AwS130S0400000_8(this, model, stateMachine, callback, 6))
            }
            return
        }
        layerIndex = size
        attachTo(container)
        AwS130S0400000_8(this, model, stateMachine, callback, 8).invoke()
    }

    fun observeState(
        model: LifecycleOwner,
        stateMachine: ObservableState3<TextStickerModel>,
    ) {
        if (isObserving) return
        isObserving = true
        stateMachine.select(TextStrProperty6).LJIIIZ(model, Lifecycle.State.STARTED, AwS367S0200000_8(this, stateMachine, 198))
        stateMachine.select(TextAlignProperty).LJIIIZ(model, Lifecycle.State.STARTED, AwS367S0200000_8(this, stateMachine, 199))
        stateMachine.select(TextStickerColorPropertyD).LJIIIZ(model, Lifecycle.State.STARTED, AwS367S0200000_8(this, stateMachine, 200))
        stateMachine.select(TextBoldProperty).LJIIIZ(model, Lifecycle.State.STARTED, AwS367S0200000_8(this, stateMachine, 201))
        stateMachine.select(TextSpacingProperty).LJIIIZ(model, Lifecycle.State.STARTED, AwS367S0200000_8(this, stateMachine, 197))
    }

    override fun bindModel(
        model: TextStickerModel,
        callback: AwS535S0100000_8,
    ) {
        if (textureView?.surfaceTextureListener == null) {
            savedSurfaceListener?.let { textureView?.surfaceTextureListener = it }
        }
        val canvasRatio = computeCanvasRatio(model)
        textureView?.let { ViewProxy.setVisibility(it, 0) }
        textureView?.let { ViewProxy.setAlpha(0f, it) }
        AwS130S0400000_8(this, model, canvasRatio, callback, 5).invoke()
    }

    @Volatile var canvasRatio = editor.LJIIIIZZ()?.canvasRatio ?: 0.5625f

    var layerIndex = 0

    override val renderState: Int
        get() = ((textureView?.parent as? View)?.let { it.top + it.bottom } ?: 0) / 2

    override val bounds: Rect
        get() = Rect().also { outRect -> textureView?.getGlobalVisibleRect(outRect) }

    fun createStickerModel(): NLEModel {
        val ratio = if (SettingsHolderAu.isEnabled()) {
            canvasWidth.toFloat() / canvasHeight
        } else {
            editor.LJIIIIZZ()?.canvasRatio
        }

        val model = NLEModel()
        model.canvasRatio = ratio ?: 1f
        TrackUtils2.applyCanvasWidth(model, ImageSizeHelper.screenWidth)

        val transparentTrackSlot = NLETrackSlot()
        val videoSegment = NLESegmentVideo()
        val resource = NLEResourceAV()
        resource.LJIIL(ResourceType3.IMAGE)
        resource.setDuration(TimeUnit.MILLISECONDS.toMicros(2_000L))
        resource.LJIILIIL(ImageSizeHelper.screenWidth)
        resource.LJII(ImageSizeHelper.screenHeight)
        val file = ServiceLocator30.getInstance().services.pathService.resolveFile(
            editModel.creativeInfo,
            PathScene.PHOTO,
            "${canvasRatio}sticker_player_track_res.png",
            false,
        )
        val path = if (file.exists()) {
            file.absolutePath
        } else {
            val bitmap = Bitmap.createBitmap(
                ImageSizeHelper.screenWidth
                    .takeIf { it > 0 }
                    ?: 720,
                ImageSizeHelper.screenHeight
                    .takeIf { it > 0 }
                    ?: 1280,
                Bitmap.Config.ARGB_8888,
            )
            bitmap.density = AppContextProvider.get().resources.displayMetrics.densityDpi
            Canvas(bitmap).drawColor(0)
            CacheCleaner2.smartCreateNewFile(file)
            BitmapCodec.saveBitmap(
                100,
                Bitmap.CompressFormat.PNG,
                bitmap,
                file,
            )
            file.absolutePath
        }
        resource.LJIIIIZZ(path)
        resource.LJIJ(false)
        videoSegment.LJIJJ(resource)
        if (GateWhiskey.isEnabled()) {
            val controller = previewApi.liveState.value
            if (controller is NleVideoEditor && controller.player?.editor != null) {
                videoSegment.setExtra("DefaultCanvas", "false")
            }
        }
        videoSegment.LJJIIJ(0L)
        videoSegment.LJJIII(TimeUnit.MILLISECONDS.toMicros(2_000L))
        transparentTrackSlot.endTime = TimeUnit.MILLISECONDS.toMicros(2_000L)
        videoSegment.LJJII(true)
        videoSegment.LJJIIJZLJL(0f)
        transparentTrackSlot.LJJIZ(videoSegment)

        model.addTrack(
            NLETrack().apply {
                LJJIFFI(true)
                LIZIZ(transparentTrackSlot)
                setDuration(transparentTrackSlot.getDuration())
            },
        )

        val stickerSlot = NLETrackSlot().apply {
            startTime = 0
            endTime = TimeUnit.MILLISECONDS.toMicros(2_000L)
            LJJIZ(NLESegmentTextSticker())
            setTransformX(0f)
            setTransformY(0f)
            setRotation(0f)
        }
        model.addTrack(
            NLETrack().apply {
                setExtra("StickerTrackType", "TEXT")
                setExtra("track_type", "sticker")
                LJJI(TrackType.STICKER)
                LIZIZ(stickerSlot)
            },
        )
        return model
    }

    fun computeCanvasRatio(model: TextStickerModel): Float? {
        if (!SettingsHolderAu.isEnabled()) {
            return editor.LJIIIIZZ()?.canvasRatio
        }
        container?.let { layout ->
            textureView?.let { view -> layoutTextureView(layout, view, StickerUtils.isTextTemplate(model)) }
        }
        return if (StickerUtils.isTextTemplate(model)) {
            canvasWidth.toFloat() / canvasHeight
        } else {
            editor.LJIIIIZZ()?.canvasRatio
        }
    }

    override val trackSlot: NLETrackSlot?
        get() = findStickerTrackSlot()

    fun findStickerTrackSlot(): NLETrackSlot? = trackEditor.LJIIIIZZ()?.tracks?.firstOrNull { it.LJIIIIZZ() == TrackType.STICKER }?.LJIILLIIL()?.getOrNull(0)

    fun buildTrackSlot(model: TextStickerModel): NLETrackSlot? {
        if (StickerUtils.isTextTemplate(model)) {
            val templateRatio = canvasWidth.toFloat() / canvasHeight
            val screenWidth = ImageSizeHelper.screenWidth
            val trackSlot = NleTemplateSlotFactory.createSlot(
                model.textTemplateModel.templatePath,
                model.textTemplateModel.dependResourcesJson.takeIf { it.isNotEmpty() } ?: "{}",
                PairIntInt(screenWidth, (screenWidth / templateRatio).toInt()),
            )

            // Evaluated for their side effects only; the results are not used.
            container?.layoutParams
            if (layerIndex == 0) defaultHeight.value
            DpConverter2.dpToPx(84)

            trackSlot?.let { SlotUtils.getTextStickerSegments(it) }?.forEachIndexed { index, segment ->
                val nleTemplateDelegate = TextTemplateConfig.parseConfig(segment.LJIIJJI())
                val richText = nleTemplateDelegate.newRichText
                if (richText != null) {
                    richText.text = if (model.textTemplateModel.fromInspirationPanel) {
                        when {
                            StickerUtils.isInspirationSticker(model) && !model.textTemplateModel.isHint && model.compatModel.subTemplates.isNotEmpty() ->
                                model.compatModel.subTemplates.getOrNull(index)?.text
                            StickerUtils.isInspirationSticker(model) && model.textTemplateModel.useDefaultText ->
                                if (model.textTemplateModel.isGroupTextTemplates) {
                                    model.textTemplateModel.defaultTexts.getOrNull(index)?.takeIf { it.isNotEmpty() }
                                        ?: nleTemplateDelegate.newRichText?.text
                                } else {
                                    model.textTemplateModel.defaultText.takeIf { it.isNotEmpty() }
                                        ?: nleTemplateDelegate.newRichText?.text
                                }
                            StickerUtils.isInspirationSticker(model) -> nleTemplateDelegate.newRichText?.text
                            model.textTemplateModel.useDefaultText ->
                                model.textTemplateModel.defaultText.takeIf { it.isNotEmpty() }
                                    ?: nleTemplateDelegate.newRichText?.text
                            model.textStr.isNotEmpty() -> model.textStr
                            else -> nleTemplateDelegate.newRichText?.text
                        }
                    } else {
                        when {
                            model.textTemplateModel.isHint -> context.getString(R.string.ttg)
                            model.textStr.isNotEmpty() -> model.textStr
                            else -> nleTemplateDelegate.newRichText?.text
                        }
                    }
                }
                Logger6.debug(TextStickerLogTag, "updateNewTextTemplateNLETrackSlot: text = ${nleTemplateDelegate.newRichText?.text}, isHint: ${model.textTemplateModel.isHint}subTemplates text: ${model.compatModel.subTemplates.getOrNull(index)?.text}")

                val fontModel = StickerUtils.getFontModel(model, index)
                val fillColor = StickerUtils.getColorValue(model, index)
                val align = StickerUtils.getAlignValue(model, index)

                nleTemplateDelegate.newRichText?.styles?.firstOrNull()?.let { item ->
                    item.range = listOf(0, nleTemplateDelegate.newRichText?.text?.length ?: 0)
                    if (!TextTemplateUtils.isDefaultFont(model.textTemplateModel, index) && fontModel.localPath.isNotEmpty()) {
                        item.font = Font(fontModel.fontId, fontModel.localPath)
                    }
                    if (!TextTemplateUtils.isDefaultColor(model.textTemplateModel, index)) {
                        val (strokeColor, opacity) = ColorUtils3.splitColor(fillColor, 4)
                        item.fill?.content?.solid?.color = listOf(
                            Color.red(strokeColor) / 255f,
                            Color.green(strokeColor) / 255f,
                            Color.blue(strokeColor) / 255f,
                        )
                        item.fill?.content?.solid?.alpha = Color.alpha(strokeColor) / 255f
                        item.strokes?.firstOrNull()?.let { stroke ->
                            stroke.content?.solid?.color = listOf(
                                Color.red(opacity) / 255f,
                                Color.green(opacity) / 255f,
                                Color.blue(opacity) / 255f,
                            )
                            stroke.content?.solid?.alpha = Color.alpha(opacity) / 255f
                        }
                    }
                }

                if (!TextTemplateUtils.isDefaultAlign(model.textTemplateModel, index)) {
                    nleTemplateDelegate.setTypeSettingAlign(align - 1)
                    nleTemplateDelegate.setTypeSettingKind(0)
                }
                nleTemplateDelegate.absoluteDrawSize = JSONArray(NLETextRichContent.parseList(""))
                segment.LJIILLIIL(nleTemplateDelegate.toJson())
            } ?: Logger6.error(
                TextTemplateLogTag,
                "TexTemplateNLEPresenter",
                "updateNewTextTemplateNLETrackSlot: textStickerSegment is null",
            )

            trackEditor.LJIIIIZZ()?.tracks?.firstOrNull { it.LJIIIIZZ() == TrackType.STICKER }?.let { track ->
                track.LJIILLIIL().forEach { track.LJIL(it) }
                track.LIZIZ(trackSlot)
            }
            return trackSlot
        }

        val transparentTrackSlot = NLETrackSlot().apply {
            startTime = 0
            endTime = TimeUnit.MILLISECONDS.toMicros(2_000L)
            LJJIZ(NLESegmentTextSticker())
            setTransformX(0f)
            setTransformY(0f)
            setRotation(0f)
        }

        trackEditor.LJIIIIZZ()?.tracks?.firstOrNull { it.LJIIIIZZ() == TrackType.STICKER }?.let { track ->
            track.LJIILLIIL().forEach { track.LJIL(it) }
            track.LIZIZ(transparentTrackSlot)
        }

        return if (model.textTemplateModel.enableTextTemplate) {
            val containerParams = container?.layoutParams
            val bottomMargin = if (containerParams is ViewGroup.MarginLayoutParams) {
                containerParams.bottomMargin
            } else {
                0
            }
            val screenHeight = ImageSizeHelper.screenHeight
            val offsetY = screenHeight / 2 - (screenHeight - layerIndex) / 2.0f + bottomMargin + DpConverter2.dpToPx(84)

            transparentTrackSlot.startTime = 0
            transparentTrackSlot.endTime = 2000L * 1000L
            val template = NLESegmentTextTemplate()
            val resourceNode = NLEResourceNode()
            resourceNode.LJIIIIZZ(model.textTemplateModel.templatePath)
            resourceNode.LJIIL(ResourceType3.TEXT_TEMPLATE)
            NLEEditorJniJNI.NLESegmentTextTemplate_setEffectSDKFile(
                template.LIZJ,
                template,
                NLEResourceNode.LIZ(resourceNode),
                resourceNode,
            )
            val clip = NLETextTemplateClip()
            val text = model.textStr.takeIf { !it.isNullOrEmpty() } ?: model.textTemplateModel.defaultText
            val displayText = if (model.textTemplateModel.isHint) context.getString(R.string.ttg) else text
            NLEEditorJniJNI.NLETextTemplateClip_setIndex(clip.LIZ, clip, 0)
            NLEEditorJniJNI.NLETextTemplateClip_setContent(clip.LIZ, clip, displayText)

            var styText = NLEStyText()
            if (model.textTemplateModel.textParam.isNotEmpty()) {
                styText = NLEStyText(model.textTemplateModel.textParam)
            }

            val fontPath = if (model.textTemplateModel.useDefaultFont) {
                model.textTemplateModel.defaultFontPath
            } else {
                model.fontModel.localPath
            }
            if (fontPath.isNotEmpty()) {
                styText.LJ(NLEResourceNode())
                styText.LIZJ()?.LJIIIIZZ(fontPath)
                styText.LJI()
                clip.LIZLLL(styText)
            }

            if (!model.textTemplateModel.useDefaultColor) {
                val (strokeColor, opacity) = ColorUtils3.splitColor(model.color, 4)
                styText.LJFF(strokeColor)
                NLEEditorJniJNI.NLEStyText_setOutlineColor(styText.LIZ, styText, opacity.toLong())
                styText.LJI()
                clip.LIZLLL(styText)
            }

            if (!model.textTemplateModel.useDefaultAlign) {
                NLEEditorJniJNI.NLEStyText_setAlignType(styText.LIZ, styText, model.align - 1)
                styText.LJI()
                clip.LIZLLL(styText)
            }

            NLEEditorJniJNI.NLESegmentTextTemplate_addTextClip(
                template.LIZJ,
                template,
                NLETextTemplateClip.LIZ(clip),
                clip,
            )
            transparentTrackSlot.LJJIZ(template)
            transparentTrackSlot.setTransformY(offsetY / canvasSize.height)

            transparentTrackSlot
        } else {
            val copied = model.copy(
                textStr = model.textStr,
                textStrWithLineBreak = model.textStrWithLineBreak,
            )
            val baseStickerModel = copied.baseStickerModel
            transparentTrackSlot.LJJIZ(
                NLESegmentTextSticker().apply {
                    LJIILL()
                    LJIILLIIL(copied.getRichTextJson(ServiceLocator30.getInstance().getAppLanguage()))
                    LJIILJJIL(copied.getDisplayText())
                },
            )
            transparentTrackSlot.setTransformY(-2f * baseStickerModel.translateY / canvasSize.height)
            transparentTrackSlot
        }
    }

    override fun updateSticker(model: TextStickerModel) {
        if (model.textStr.isNotBlank() && model.textStrWithLineBreak.isBlank()) {
            return
        }

        if (textureView?.surfaceTextureListener == null) {
            savedSurfaceListener?.let { textureView?.surfaceTextureListener = it }
        }

        textureView?.let {
            ViewProxy.setVisibility(it, 0)
            ViewProxy.setAlpha(if (model.textStr.isBlank()) 0f else 1f, it)
        }
        Logger6.debug(TextStickerLogTag, "updateSticker, textStr: ${model.textStr}")

        AwS402S0200000_8(this, model, 111).invoke()
    }

    override fun hide() {
        if (textureView?.visibility == 8) return
        textureView?.let { ViewProxy.setVisibility(it, 8) }
        AwS535S0100000_8(this, 1041).invoke()
    }

    override fun pause() {
        if (!isAttached) return
        if (isPaused.get()) return
        hide()
        isFrameRendered = false
        savedSurfaceListener = textureView?.surfaceTextureListener
        textureView?.surfaceTextureListener = null
        textureView?.let { ViewProxy.setAlpha(0f, it) }
        textureView?.let { ViewProxy.setVisibility(it, 8) }
        isPaused.set(true)
        AwS535S0100000_8(this, 1043).invoke()
    }

    override fun resume() {
        isPaused.set(false)
    }

    override fun release() {
        AwS535S0100000_8(this, 1040).invoke()
    }

    override fun destroy() {
        if (!isAttached) return
        isAttached = false
        isObserving = false
        isDestroyed = true
        isPaused.set(true)
        textureView?.surfaceTextureListener = null
        AwS535S0100000_8(this, 1039).invoke()
    }

    fun runIfReady(block: () -> Unit) {
        if (!isAttached) return
        if (!isReady) return
        if (isDestroyed) return
        if (isPaused.get()) return
        block()
    }

    fun showWithModel(
        modelState: ObservableState3<TextStickerModel>,
    ) {
        if (!isAttached) return
        if (isPaused.get()) return
        if (skipCondition?.invoke() == true) return
        if (textureView?.surfaceTextureListener == null) {
            savedSurfaceListener?.let { textureView?.surfaceTextureListener = it }
        }
        val canvasRatio = computeCanvasRatio(modelState.model)
        textureView?.let { ViewProxy.setVisibility(it, 0) }
        textureView?.let { ViewProxy.setAlpha(0f, it) }
        AwS254S0300000_8(this, modelState, canvasRatio, 19).invoke()
    }

    override fun getRenderInfo(): TemplateBoundingBoxProvider? = player?.stateController

    fun seekThenDelay(onComplete: CompletionCallback) {
        val doneOnce = BooleanHolder()
        player?.playbackController?.seekWithCallback(
            0L,
            SeekFlag.EDITOR_SEEK_FLAG_LastSeek,
            SeekCompleteListener(doneOnce, onComplete, 10),
        )
        MainThreadRunner.postOnMainThread(2_000L, AwS402S0200000_8(doneOnce, onComplete, 117))
    }

    override val isRendering: Boolean
        get() = isAttached && layerIndex != 0 && !isDestroyed

    var container: FrameLayout? = null
    var textureView: TextureView? = null
}
