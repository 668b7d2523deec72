/*
 * Converts NLE editor tracks into the app's sticker, filter, emoji and text-sticker models, and
 * rescales caption nodes after layout. Each track converter reads only the first slot of a track,
 * casts that slot's main segment to one segment kind and returns null when any step is missing.
 * Effects are looked up through the SmartMovieInitializer service using keys from
 * SmartMovieWorker.getEffectKey, and font data comes from loadFontStyle. The text converters
 * change the scale of the NLE slot itself before buildBaseSticker reads it, so how many times they
 * run on a track affects the result. The two update functions multiply the caption node's scale
 * and copy the result to the subtitle caption timing.
 */
package app.ui

import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLERichTextStyle
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEmojiSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.TemplateFilterBean
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSAudioBean
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleBackground
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleStroke
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VEEditor

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.text.a0

/**
 * Throws IllegalStateException with a fixed message when value is null; any non-null value returns
 * without effect.
 */
fun assertNotNullValue(value: Any?) {
    if (value == null) {
        val message = "Required value was null."
        message.toString()
        throw IllegalStateException(message)
    }
}

/**
 * Unlike the other converters, this does not check the track type: any track whose first slot
 * segment casts to an emoji sticker is accepted. The effectId is set to "-1" and the glyph is
 * carried in utf8Code.
 */
fun NLETrack.toEmojiModel(): StickerParams? {
    val slot = LJIILLIIL().getOrNull(0) ?: return null
    val baseSegment = slot.LJIJJLI() ?: return null
    val emojiSticker = NLESegmentEmojiSticker.LJIIIIZZ(baseSegment) ?: return null
    val stickerParams = StickerParams(0)
    stickerParams.effectId = "-1"
    stickerParams.z = slot.transformZ
    // x and y are converted to ratios by CoordinateConverter, while z, rotation and scale are
    // copied from the slot as they are.
    stickerParams.x = CoordinateConverter.xToRatio(slot.transformX)
    stickerParams.y = CoordinateConverter.yToRatio(slot.transformY)
    stickerParams.rotation = slot.rotation
    stickerParams.scale = slot.scale
    stickerParams.utf8Code = NLEEditorJniJNI.NLESegmentEmojiSticker_getutf8Code(emojiSticker.LJ, emojiSticker)
    return stickerParams
}

/**
 * Returns null for non-filter tracks, for a missing slot, segment or filter cast, and when neither
 * effect lookup finds an effect.
 */
fun NLETrack.toFilterInfo(): ImageFilterInfo? {
    if (LJIJ() != TrackType.FILTER) {
        return null
    }
    val slot = LJIILLIIL().getOrNull(0) ?: return null
    val baseSegment = slot.LJIJJLI() ?: return null
    val segmentFilter = NLESegmentFilter.LJ(baseSegment) ?: return null
    val filterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")
    // The first lookup uses the key built from the resource id, which prefers the "biz_res_id"
    // extra. If that fails, a second lookup uses the "colorfilter" panel and the raw LIZLLL() id
    // of the resource.
    var effectKey = SmartMovieWorker.getEffectKey(segmentFilter.LJI().resolveResourceId())
    var effect = SmartMovieInitializer.instance.getService().getEffect(effectKey?.first, effectKey?.second)
    if (effect == null) {
        effect = SmartMovieInitializer.instance.getService().getEffect("colorfilter", segmentFilter.LJI()?.LIZLLL())
        if (effect == null) {
            return null
        }
    }
    filterInfo.filterId = effect.effectId
    filterInfo.filterLabel = effect.name
    // Sets the starting intensity from the plain filter segment. A composer filter can replace it
    // further down.
    filterInfo.filterIntensityRatio = segmentFilter.LJIIIIZZ()
    filterInfo.isComposer = false
    var templateFilterBean = TemplateFilterBean(0L, "", "", "", null)
    // An effectId that does not parse as a number becomes 0L, so the bean always has a numeric id.
    templateFilterBean.effectId = StringExtensions3.toLongOrNull(effect.effectId)?.toLong() ?: 0L
    templateFilterBean.name = effect.name
    templateFilterBean.filterFolder = effect.unzipPath
    templateFilterBean.resId = effect.resourceId
    templateFilterBean.extra = effect.extra
    filterInfo.filterBean = templateFilterBean
    // A composer cast on the same segment switches isComposer to true. Its "Filter_intensity"
    // item, if present, takes priority over the plain intensity. If that item is missing, the
    // plain value is kept.
    val composerFilter = NLESegmentComposerFilter.LJIILJJIL(baseSegment)
    if (composerFilter != null) {
        filterInfo.isComposer = true
        var item = composerFilter.LJIILL().firstOrNull { it.LIZIZ() == "Filter_intensity" }
        if (item != null) {
            filterInfo.filterIntensityRatio = item.LIZJ()
        }
    }
    return filterInfo
}

/**
 * Returns the sticker params paired with the effect's effectType, or null when the track is not a
 * sticker track or when the slot, segment, resource or effect is missing.
 */
fun NLETrack.toStickerPair(): Pair<StickerParams, Int?>? {
    if (LJIJ() != TrackType.STICKER) {
        return null
    }
    val slot = LJIILLIIL().getOrNull(0) ?: return null
    val baseSegment = slot.LJIJJLI() ?: return null
    val infoSticker = NLESegmentInfoSticker.LJIIIIZZ(baseSegment) ?: return null
    val resourceNode = infoSticker.LJIIIZ() ?: return null
    var effectKey = SmartMovieWorker.getEffectKey(resourceNode.resolveResourceId())
    var effect = SmartMovieInitializer.instance.getService().getEffect(effectKey?.first, effectKey?.second) ?: return null
    return StickerParams(0).apply {
        this.unzipPath = effect.unzipPath
        this.effectId = effect.effect_id
        // Only the first icon URL is kept. An empty URL list gives null.
        this.iconUrls = effect.iconUrl.urlList.firstOrNull()
        this.firstPair = effectKey?.first
        this.secondPair = effectKey?.second
        this.z = slot.transformZ
        this.x = CoordinateConverter.xToRatio(slot.transformX)
        this.y = CoordinateConverter.yToRatio(slot.transformY)
        this.rotation = slot.rotation
        this.scale = slot.scale
    } to effect.effectType
}

private val TAG = "PhotoTemplate"

/**
 * Resolves an effect key and fetches the effect from the service. A miss is logged under the
 * PhotoTemplate tag and returns null.
 */
fun findEffect(key: String?): com.ss.android.ugc.effectmanager.effect.model.Effect? {
    val effectKey = SmartMovieWorker.getEffectKey(key)
    val effect = SmartMovieInitializer.instance.getService().getEffect(effectKey?.first, effectKey?.second)
    when {
        effect == null -> RealCallExecutor.logd(TAG, "failed to fetch effect from $key")
    }
    return effect
}

fun getImageSize(path: String): Pair<Int, Int> {
    val options = BitmapFactory.Options()
    // With inJustDecodeBounds set, only the dimensions are filled into options and no pixel data
    // is kept, so the pair is read from outWidth and outHeight.
    options.inJustDecodeBounds = true
    UriUtils6.decodeBounds(path, options)
    return Pair(options.outWidth, options.outHeight)
}

/**
 * Creates the sticker info only when it is absent and stores it back on this SingleImageData, so
 * repeated calls return the same instance. The text sticker list is a CopyOnWriteArrayList; the
 * other lists are plain ArrayLists.
 */
fun SingleImageData.ensureStickerInfo(): ImageStickerInfoNewEngine {
    val stickerInfo = this.stickerInfoNewEngine ?: ImageStickerInfoNewEngine(
        ArrayList(), ArrayList(), ArrayList(),
        ArrayList(), ArrayList(), CopyOnWriteArrayList<TextStickerModel>(), ArrayList(),
        ArrayList(), MutableLiveData<Boolean>()
    ).also {
        this.stickerInfoNewEngine = it
    }
    return stickerInfo
}

/**
 * A non-empty "biz_res_id" extra wins. A null or empty extra falls back to LIZLLL(), for example
 * "" → LIZLLL() and "abc" → "abc".
 */
fun NLEResourceNode.resolveResourceId(): String {
    var extra = getExtra("biz_res_id")
    if (extra?.isNotEmpty() == true) {
        return extra
    }
    return LIZLLL()
}

/**
 * Three outcomes are possible: no effect gives (null, the "default" style); an effect whose extra
 * JSON does not parse gives (effect, null); otherwise the result is (effect, the registered style
 * for data.fileName), or the parsed data if no style is registered under that name.
 */
fun loadFontStyle(stickerData: NLEStyText): Pair<Effect?, TextFontStyleData?> {
    var effectKey = SmartMovieWorker.getEffectKey(stickerData.LIZJ()?.LIZLLL())
    val effect = SmartMovieInitializer.instance.getService().getEffect(effectKey?.first, effectKey?.second)
    val fontStyle = TextFontStyleManager.findStyleData("default")
    if (effect == null) {
        RealCallExecutor.loge(TAG, "failed to fetch font from $stickerData")
        return Pair(null, fontStyle)
    }
    var data = GsonProtectorUtils.fromJson(GsonProvider.getInstance().gson, effect.extra, TextFontStyleData::class.java)
    if (data == null) {
        RealCallExecutor.loge(TAG, "failed to fetch font from $effect")
        return Pair(effect, null)
    }
    // The effect is registered with the panel's style manager, or with the language manager for
    // text-font panels, before findStyleData runs. This order lets the lookup below find the style
    // just parsed.
    if (!EffectPlatform.isTextFont(effect.panel, false)) {
        TextFontStyleManager.getInstance(effect.panel).parseFontStyleData(effect)
    } else {
        TextFontStyleManager.getLanguageManager().parseFontStyleData(effect)
    }
    var data1 = TextFontStyleManager.findStyleData(data.fileName)
    return Pair(effect, data1 ?: data)
}

/**
 * Builds a text style whose text color comes from LIZLLL(). The background and the stroke are
 * filled in only when their flags and colors are present, and are null otherwise.
 */
fun buildTextStyle(stickerData: NLEStyText): TextStyleModel {
    var background: com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleBackground? = null
    var stroke: com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleStroke? = null

    // A background is created only when all three calls are true: the background is present, it is
    // enabled, and it has a color.
    if (NLEEditorJniJNI.NLEStyText_hasBackground(stickerData.LIZ, stickerData)
            && NLEEditorJniJNI.NLEStyText_getBackground(stickerData.LIZ, stickerData)
            && NLEEditorJniJNI.NLEStyText_hasBackgroundColor(stickerData.LIZ, stickerData)) {
        background = TextStyleBackground(
                stickerData.LIZ().toInt().toHexColor(),
        0f,
        0f,
        0f
        )
    }
    if (NLEEditorJniJNI.NLEStyText_hasOutline(stickerData.LIZ, stickerData)
            && NLEEditorJniJNI.NLEStyText_getOutline(stickerData.LIZ, stickerData)
            && NLEEditorJniJNI.NLEStyText_hasOutlineColor(stickerData.LIZ, stickerData)) {
        // The stroke takes the outline color and a fixed width. It is built only under the same
        // three-part rule as the background: present, enabled and colored.
        stroke = com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleStroke(
                NLEEditorJniJNI.NLEStyText_getOutlineColor(stickerData.LIZ, stickerData).toInt().toHexColor(),
                1.0f / 14
        )
    }
    return com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel(
            "",
            "",
            "",
            "",
            stickerData.LIZLLL().toInt().toHexColor(),
            null,
            background,
            stroke,
            false,
            "",
            ""
    )
}

/**
 * Returns true only for a sticker track whose first slot segment casts to a text template. An
 * empty track gives false.
 */
fun NLETrack.isTextTemplateTrack(): Boolean {
    if (LJIJ() != TrackType.STICKER) {
        return false
    }
    val slot = LJIILLIIL().getOrNull(0) ?: return false
    val baseSegment = slot.LJIJJLI() ?: return false
    return NLESegmentTextTemplate.LIZLLL(baseSegment) != null
}

/**
 * Integer.toHexString prints the unsigned value without padding. For example, -16777216 gives
 * "#ff000000", -1 gives "#ffffffff" and 255 gives "#ff".
 */
fun Int.toHexColor() = "#${Integer.toHexString(this)}"

/**
 * A null bag is ignored. Otherwise the disposable is added to the bag.
 */
fun DisposableBag?.notifyListener(disposable: Disposable) {
    this?.add(disposable)
}

/**
 * The translation is measured from the screen center. For example, with screenWidth 1080 and an x
 * ratio of 0.75, offsetX = 1080 × 0.25 = 270. The canvas is half the screen in each dimension, and
 * the angle is the slot rotation negated.
 */
fun buildBaseSticker(slot: NLETrackSlot, z: Int): BaseStickerModel {
    val screenWidth = DeviceUtils2.screenWidth
    val screenHeight = DeviceUtils2.screenHeight
    val stickerType = StickerType.TEXT
    val offsetX = screenWidth * (CoordinateConverter.xToRatio(slot.transformX) - 0.5f)
    val offsetY = screenHeight * (CoordinateConverter.yToRatio(slot.transformY) - 0.5f)
    val layer = slot.layer
    val endTime = slot.endTime.toFloat()
    return BaseStickerModel(
        z,
        layer,
        stickerType,
        width = screenWidth,
        height = screenHeight,
        canvasWidth = screenWidth.toFloat() / 2.0f,
        canvasHeight = screenHeight.toFloat() / 2.0f,
        translationX = offsetX,
        translationY = offsetY,
        scale = slot.scale,
        angle = -slot.rotation,
        startTime = 0.0f,
        endTime = endTime
    )
}

/**
 * Returns null unless this is a sticker track whose first slot holds a text sticker with non-empty
 * text. Note that it changes slot.scale on the NLE slot itself.
 */
fun NLETrack.toTextSticker(videoRatio: Float): TextStickerModel? {
    if (LJIJ() != TrackType.STICKER) {
        return null
    }
    val slot = LJIILLIIL().getOrNull(0) ?: return null
    val baseSegment = slot.LJIJJLI() ?: return null
    val textSticker = NLESegmentTextSticker.LJIIIIZZ(baseSegment) ?: return null
    if (textSticker.LJIIIZ().isNullOrEmpty()) {
        return null
    }
    val styText = textSticker.LJIILIIL()
    // A dynamic-cast pointer of 0 means the style is not a rich text style, and richText stays
    // null. All auto-adapt values then default to false.
    val richTextPtr = NLEEditorJniJNI.NLERichTextStyle_dynamicCast(NLENode.getCPtr(styText), styText)
    val richText = if (richTextPtr == 0L) null else NLERichTextStyle(richTextPtr)
    var stickerData = loadFontStyle(styText)
    val fontEffect = stickerData.first
    val font = stickerData.second
    var textRealWH: List<Float>? = null
    val defaultStickerData = TextStickerData()
    // Applies the NLE text style to a fresh TextStickerData. The align, color, background mode and
    // font size used later are read from this object.
    TextStickerHelper.applyTextStyle(defaultStickerData, styText, getAppContext(), true)
    TextStickerHelper.fillStyle(styText, defaultStickerData)
    // Starting margins for the canvas size. They are changed only when auto-adapt is on and a
    // canvas ratio point exists.
    var autoAdaptCanvasScaleX = 0.1f
    var autoAdaptCanvasScaleY = 0.12f
    if (richText != null && NLEEditorJniJNI.NLERichTextStyle_getAutoAdaptCanvas(richText.LIZJ, richText)) {
        defaultStickerData.setFontSize(28)
        // With auto-adapt on, the font size is set to 28 and the slot scale is reset to 1.0 before
        // the ratio factors below are applied.
        slot.scale = 1.0f
        val pointPtr = NLEEditorJniJNI.NLERichTextStyle_getCanvasWHFixedRatio(richText.LIZJ, richText)
        if (pointPtr != 0L) {
            val point = NLEPoint(pointPtr)
            // Each margin is capped at 0.5. The height margin divides by screenWidth / videoRatio,
            // which is the video height in screen pixels.
            autoAdaptCanvasScaleX = min(
                DpConverter2.toDp(20) * 2.0f / (point.LIZIZ() * DeviceUtils2.screenWidth),
                0.5f
            )
            autoAdaptCanvasScaleY = min(
                DpConverter2.toDp(18) * 2.0f / (point.LIZJ() * DeviceUtils2.screenWidth / videoRatio),
                0.5f
            )
        }
    }

    // For ratios at or below 0.75 the factor is 1. For example, videoRatio 1.0 gives iconRatio 1.0
    // and scales the sticker by 0.75, while 0.5625 leaves it unchanged.
    val iconRatio = max(videoRatio, 0.75f)
    slot.scale = slot.scale * (0.75f / iconRatio)
    // The extra shrink applies only when the layout flag is on and the video is narrower than
    // fullRatio. For example, with a fullRatio of 0.6 and a videoRatio of 0.5, the scale is
    // multiplied by about 0.83.
    if (MusicLayoutUtils.isEnabled() && videoRatio < DeviceUtils2.fullRatio) {
        slot.scale = slot.scale * (videoRatio / DeviceUtils2.fullRatio)
    }

    val text = textSticker.LJIIIZ()
    val stickerId = textSticker.LJIIJJI()
    val textSource = textSticker.LJIIIZ()
    // Runs after the scale changes above, because buildBaseSticker reads slot.scale.
    val basicSticker = buildBaseSticker(slot, 0)
    val stickerFont = buildTextFontModel(fontEffect, font, styText, defaultStickerData)
    val alignVal = defaultStickerData.getAlign()
    val colorVal = defaultStickerData.getColor()
    val modeVal = defaultStickerData.getBgMode()
    val textSourceType = TextSourceType.EDIT
    // A blank TTS model with no audio selected, filled only with default values.
    val ttsModel = TTSModel(
        false, -1, "", null, null, null, 0, null, ArrayList(), null, false, null, null, null, null, "", "",
        false, 0L, 0L, ArrayList(), TTSAudioBean(null, 1, null), false, "", LinkedHashMap(), false
    )
    val isAutoAdaptCanvas: Boolean
    val enableAutoAdaptCanvas: Boolean
    val enableAutoAdaptDpi: Boolean
    val isFixedFontSize: Boolean
    if (richText != null) {
        isAutoAdaptCanvas = NLEEditorJniJNI.NLERichTextStyle_getAutoAdaptCanvas(richText.LIZJ, richText)
        enableAutoAdaptCanvas = NLEEditorJniJNI.NLERichTextStyle_getAutoAdaptCanvas(richText.LIZJ, richText)
        enableAutoAdaptDpi = NLEEditorJniJNI.NLERichTextStyle_getAutoAdaptDpi(richText.LIZJ, richText)
        isFixedFontSize = NLEEditorJniJNI.NLERichTextStyle_getFixedFontSize(richText.LIZJ, richText)
        val pointPtr = NLEEditorJniJNI.NLERichTextStyle_getCanvasWHFixedRatio(richText.LIZJ, richText)
        if (pointPtr != 0L) {
            val point = NLEPoint(pointPtr)
            // For example, with LIZIZ() = 0.5, a margin of 0.1 and a scale of 0.75, the width is
            // max(0.5 × 720 × 0.9, 50 / 0.75) = max(324, 66.7) = 324. The floor of 50 / scale
            // grows as the scale shrinks.
            textRealWH = listOf(
                max(
                    point.LIZIZ() * 720.0f * (1.0f - autoAdaptCanvasScaleX),
                    50.0f / slot.scale
                ),
                max(
                    point.LIZJ() * 960.0f * (1.0f - autoAdaptCanvasScaleY),
                    50.0f / slot.scale
                )
            )
        }
    } else {
        isAutoAdaptCanvas = false
        enableAutoAdaptCanvas = false
        enableAutoAdaptDpi = false
        isFixedFontSize = false
    }
    val textStyle = buildTextStyle(styText)
    return TextStickerModel(
        basicSticker,
        stickerId = stickerId,
        text = text,
        textSource = textSource,
        bgMode = modeVal,
        textColor = colorVal,
        textAlign = alignVal,
        textModel = stickerFont,
        ttsModel = ttsModel,
        textSourceType = textSourceType,
        textStyle = textStyle,
        isAutoAdaptCanvas = isAutoAdaptCanvas,
        textRealWH = textRealWH,
        enableAutoAdaptCanvas = enableAutoAdaptCanvas,
        enableAutoAdaptDpi = enableAutoAdaptDpi,
        isFixedFontSize = isFixedFontSize
    )
}

/**
 * A null model returns without touching editorState. Otherwise the model is assigned first and
 * then the editor seeks to 0, so playback starts from the new model.
 */
fun saveAndPlay(
        editorState: EditorState3,
        nleModel: NLEModel?
) {
    if (nleModel == null) {
        return
    }
    editorState.model = nleModel
    editorState.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
}

/**
 * Rescales the caption node so that its rendered width matches the "width_ratio" extra of the
 * first slot's segment. It returns early when the model, node, slot, extra or text rectangle is
 * missing, or when the text width is 0.
 */
fun updateEmojiScale(
        editorState: EditorState3,
        captionId: String,
        firstTrack: NLETrack
) {
    // The player seek to 0 comes before the model and the text rectangle are read.
    NleModelProvider.getEditorSession(editorState)?.editorSession2?.player?.seek(
            0,
            SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateSwingSync
    )
    val nleModel = NleModelProvider.getModel(editorState) ?: return
    val captionNLENode = TrackUtils.findNode(nleModel, captionId) ?: return
    val nleTrackSlot = firstTrack.LJIILLIIL().firstOrNull() ?: return
    val widthRatio = nleTrackSlot.LJIJJLI()?.getExtra("width_ratio")?.toFloatOrNull()
            ?: return

    val textRect = NleModelProvider.getEditorSession(editorState)?.subtitleTrackApi
            ?.textTrackSource
            ?.getVectorValue(captionId)
            ?: return
    // The width is the difference between elements 2 and 0 of the rectangle vector. abs makes it
    // independent of the order of the two edges.
    val textWidth = abs(textRect[2] - textRect[0])
    if (textWidth == 0F) {
        return
    }
    // For example, with a widthRatio of 0.3 and a text width of 0.6, scaleRatio is 0.5, which
    // halves the node scale.
    val scaleRatio = widthRatio / textWidth
    RealCallExecutor.logd(TAG, "update emoji scale: $scaleRatio")

    captionNLENode.scale = scaleRatio * captionNLENode.scale

    // The caption timing scale is given the same value, so the subtitle API and the NLE node hold
    // the same scale.
    NleModelProvider.getEditorSession(editorState)?.subtitleTrackApi?.getCaptionTiming(captionId)?.scale =
            captionNLENode.scale
}

/**
 * Reads the named extra from the first slot's segment as a float. A missing slot, segment or
 * extra, or a value that does not parse (such as "abc"), gives null.
 */
private fun NLETrack.getCanvasWidthRatio(key: String): Float? {
    val slot = LJIILLIIL().firstOrNull() ?: return null
    val segment = slot.LJIJJLI() ?: return null
    val extra = segment.getExtra(key) ?: return null
    return extra.toFloatOrNull()
}

/**
 * Assembles the font model from the effect, the parsed style data and the NLE text style. Values
 * from the style data take priority over values from the effect, and missing values fall back to
 * empty strings.
 */
fun buildTextFontModel(
        fontEffect: Effect?,
        font: TextFontStyleData?,
        styText: NLEStyText,
        defaultStickerData: TextStickerData
): TextFontModel {
    val id = styText.LIZJ()?.LIZLLL()
    val isTypeface = if (id != null) a0.LJJIIJZLJL(id, "text_template_typeface", false) else false
    val designerFontId = styText.LIZJ()?.LIZLLL()
    // The font file is chosen in this order: for template typeface or designer font ids, the font
    // file found under the effect's unzip path (or ""); otherwise the style's fontPath; otherwise
    // the effect's unzip path; otherwise "".
    val fontFile = when {
        isTypeface || (designerFontId != null && a0.LJJIIJZLJL(designerFontId, "photomode_designer_textfont", false)) -> {
            TextTemplateTools.findFontFile(fontEffect?.unzipPath) ?: ""
        }
        font?.fontPath != null -> {
            font.fontPath
        }
        fontEffect != null -> {
            fontEffect.unzipPath
        }
        else -> ""
    }
    val uuid = fontEffect?.id ?: ""
    val resourceId = fontEffect?.resourceId ?: ""
    val panel = fontEffect?.panel ?: ""
    val tags = "trending"
    // The title and effect name prefer the style data's fontName and title, then the effect name,
    // then "".
    val title = font?.fontName ?: (if (fontEffect != null) fontEffect.name else "")
    val fileName = font?.fileName ?: a0.LJJLIIJ(fontFile, "/", "")
    val fontSize = defaultStickerData.getFontSize()
    val effectName = font?.title ?: (if (fontEffect != null) fontEffect.name else "")
    val enableBgColor = font?.enableBgColor ?: 0 == 1
    val enableMaskBlurLightColor = font?.enableMaskBlurLightColor ?: 0 == 1
    return TextFontModel(
            uuid,
            resourceId,
            panel,
            tags,
            title,
            effectName,
            fontSize,
            2,
            fileName,
            fontFile,
            enableBgColor,
            enableMaskBlurLightColor,
            false,
            -1
    )
}

/**
 * Returns the new node scale when ratio extras exist, and null otherwise, including after the
 * fallback shrink.
 */
fun updateInfoStickerScale(
        editorState: EditorState3,
        captionId: String,
        firstTrack: NLETrack,
        videoRatio: Float
): Float? {
    // Each "max_" key is preferred over its plain key. Missing, unparseable or non-positive ratios
    // select the fallback branch below.
    val srcWidth = firstTrack.getCanvasWidthRatio("max_width_ratio")
            ?: firstTrack.getCanvasWidthRatio("width_ratio")
    val srcHeight = firstTrack.getCanvasWidthRatio("max_height_ratio")
            ?: firstTrack.getCanvasWidthRatio("height_ratio")
    if (srcWidth == null || srcHeight == null || srcWidth <= 0f || srcHeight <= 0f) {
        // Without target ratios, only shrink the sticker for canvases wider than 3:4
        val nleModel = NleModelProvider.getModel(editorState) ?: return null
        val captionNLENode = TrackUtils.findNode(nleModel, captionId) ?: return null
        // For example, videoRatio 1.0 gives 0.75, while 0.5625 and 0.75 give 1.0.
        val scale = if (0.75f < videoRatio) 0.75f / videoRatio else 1.0f
        captionNLENode.scale = captionNLENode.scale * scale
        NleModelProvider.getEditorSession(editorState)?.subtitleTrackApi?.getCaptionTiming(captionId)?.scale =
                captionNLENode.scale
        return null
    }

    // As in updateEmojiScale, the seek comes before the model and the text rectangle are read.
    NleModelProvider.getEditorSession(editorState)?.editorSession2?.player?.seek(
            0,
            SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateSwingSync
    )
    val nleModel = NleModelProvider.getModel(editorState) ?: return null
    val captionNLENode = TrackUtils.findNode(nleModel, captionId) ?: return null
    val maxWidth = firstTrack.getCanvasWidthRatio("max_height_ratio")
            ?: firstTrack.getCanvasWidthRatio("height_ratio")
            ?: return null

    val textRect = NleModelProvider.getEditorSession(editorState)?.subtitleTrackApi
            ?.textTrackSource
            ?.getVectorValue(captionId)
            ?: return null
    // The rectangle is stretched along the axis where the canvas and video ratios differ. For
    // example, with canvasRatio 1.0 and videoRatio 0.75, the width factor is max(1.33, 1) = 1.33
    // and the height factor is max(0.75, 1) = 1.
    val textWidth = abs(textRect[2] - textRect[0]) * max(
            nleModel.canvasRatio / videoRatio,
            1.0f
    )
    val textHeight = abs(textRect[3] - textRect[1]) * max(
            videoRatio / nleModel.canvasRatio,
            1.0f
    )

    if (textWidth == 0F || textHeight == 0F) {
        return null
    }
    // The smaller ratio wins, so the sticker fits both limits. For example, 0.8 / 0.4 = 2 and 0.3
    // / 0.2 = 1.5 give a scaleRatio of 1.5.
    val scaleRatio = min(srcWidth / textWidth, maxWidth / textHeight)
    RealCallExecutor.logd("updateInfoStickerScale", "update sticker scale: $scaleRatio")

    captionNLENode.scale = captionNLENode.scale * scaleRatio

    NleModelProvider.getEditorSession(editorState)?.subtitleTrackApi?.getCaptionTiming(captionId)?.scale =
            captionNLENode.scale

    return captionNLENode.scale
}

/**
 * Converts a text template track into a text sticker. When shouldLoad is true, a missing template
 * effect gives null. The text, the font effect and the first clip must all be present.
 */
fun NLETrack.toTextTemplateSticker(
        shouldLoad: Boolean,
        forcePersistence: Boolean = true,
        layer: Int = 0,
        videoRatio: Float = 0.75f
): TextStickerModel? {
    if (LJIJ() != TrackType.STICKER) {
        return null
    }
    val slot = LJIILLIIL().getOrNull(0) ?: return null
    val baseSegment = slot.LJIJJLI() ?: return null
    val textTemplate = NLESegmentTextTemplate.LIZLLL(baseSegment) ?: return null
    val clip = textTemplate.LJFF().getOrNull(0) ?: return null

    val effect = findEffect(textTemplate.LJ()?.resolveResourceId())
    // When shouldLoad is false, the conversion goes ahead whether or not the template effect was
    // found. In that case the template model stays empty.
    if (!shouldLoad || effect != null) {
        if (clip.LIZIZ().isNullOrEmpty().not()) {
            val pair = loadFontStyle(clip.LIZJ())
            // A missing font effect ends the conversion with null, even though loadFontStyle still
            // returned a default style.
            val fontEffect = pair.first ?: return null
            val font = pair.second
            val sticker = TextStickerData()
            TextStickerHelper.applyTextStyle(sticker, clip.LIZJ(), getAppContext(), forcePersistence)
            TextStickerHelper.fillStyle(clip.LIZJ(), sticker)

            // Runs before buildTextFontModel, so the clip's style already holds the result for the
            // font file under the font effect's unzip path.
            clip.LIZJ()?.LIZJ()?.LJIIIIZZ(TextTemplateTools.findFontFile(fontEffect.unzipPath))

            val textFont = buildTextFontModel(fontEffect, font, clip.LIZJ(), sticker)
            val textTemplateModel = if (shouldLoad && effect != null) {
                val unzipPath = effect.unzipPath
                val effectId = effect.effectId
                val name = effect.name
                val isFromL8 = TextTemplateTools.isFromL8(effect)
                val templateId = fontEffect.effectId
                val templateType = TextTemplateTools.findFontFile(fontEffect.unzipPath) ?: ""
                val nodeId = slot.uuid
                val text = clip.LIZJ()
                // The text parameters come from the clip style's effect JSON when the style is
                // present, and from the template files under the unzip path otherwise.
                val params = text?.let { NLEEditorJniJNI.NLEStyText_toEffectJsonString(it.LIZ, it) }
                        ?: TextTemplateTools.readTextParams(effect.unzipPath)
                TextTemplateModel(
                        path = unzipPath,
                        isOnline = true,
                        isLoading = false,
                        themeColor = "",
                        autoResetSize = true,
                        canEdit = true,
                        cannotDelete = false,
                        templateId = templateId,
                        templateType = templateType,
                        effectId = effectId,
                        fromL8 = isFromL8,
                        effectName = name,
                        textParams = params,
                        nodeId = nodeId
                )
            } else {
                // The 3:4 shrink is applied here only when no full template model is built. For
                // example, videoRatio 1.0 multiplies the scale by 0.75.
                slot.scale = slot.scale * (0.75f / max(videoRatio, 0.75f))
                TextTemplateModel()
            }

            // The slot uuid is passed on only when BizInfo2 is enabled, and null otherwise.
            val uuid = if (BizInfo2.isEnabled()) slot.uuid else null
            val text = clip.LIZIZ()
            val textSource = clip.LIZIZ()
            val baseSticker = buildBaseSticker(slot, layer)
            val textAlign = sticker.getAlign()
            val textColor = sticker.getColor()
            val bgMode = sticker.getBgMode()
            val textSourceType = TextSourceType.EDIT
            val ttsModel = TTSModel(
                    false, -1, "", null, null, null, 0, null, ArrayList(), null, false, null, null, null, null, "",
                    "", false, 0L, 0L, ArrayList(), TTSAudioBean(null, 1, null), false, "", LinkedHashMap(), false
            )

            return TextStickerModel(
                    stickerModel = baseSticker,
                    uuid = uuid,
                    text = text,
                    textSource = textSource,
                    textColor = textColor,
                    textAlign = textAlign,
                    bgMode = bgMode,
                    textSourceType = textSourceType,
                    ttsModel = ttsModel,
                    textTemplateModel = textTemplateModel,
                    textModel = textFont,
                    isAutoAdaptCanvas = false
            )
        }
    }
    // Reached when shouldLoad is true but the template effect is missing, or when the first clip
    // has empty text.
    return null
}
