/*
 * Runs a text-sticker editing scene for effect text on a cover. It builds sticker views scaled by
 * scaleInfo and applies a chosen effect's layout config and the input panel's current style to the
 * active sticker. It reports cover and style state to styleListener as CoverUiStateData. Sticker
 * creation, default font size and layout scaling read scaleInfo at call time, so a scale set
 * through updateScaleInfo reaches only later calls. applyEffectBean either creates the first
 * sticker or restyles the current one, while updateCoverEntry and applyCoverFlags carry the cover
 * model's enter method and edit flags.
 */
package app.ui

import android.graphics.Color
import android.view.View
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel

class EffectTextSticker(
    val activity: HostActivity,
    reportState: ReportState,
    val innerView: InnerTextStickerView,
    val flags: EffectTextFlags
) :
    EditTextStickerScene(
        activity,
        reportState,
        rootLayout = reportState.rootLayout,
        innerView = innerView,
        sourceType = 1
    ) {

    /**
     * Handed to each new sticker view and to the input panel; its inverse factor scales the
     * default font size and the effect layout config.
     */
    var scaleInfo = EffectTextScaleInfo(0)
    /**
     * Copied onto each sticker view when it is created; changing it later does not reach views
     * already built.
     */
    var notNeedVerifyDirection: Boolean = false

    var coverModel: PublishCustomCoverModel? = null
    var layoutConfig: InnerEffectTextLayoutConfig? = null
    var effectId: String? = null
    var effectBean: EffectTextItem? = null
    var selectedFontStyle: TextFontStyleData? = null
    var styleListener: FontStyleListener? = null

    var enterMethod = "select_type"
    var targetVisibility = View.VISIBLE

    //"0"为默认
    var txtMode = "0"

    // 当前样式id，取自TextFontStyleData.effect.effectId
    var fontEffectId: String = ""

    // 当前字体名称
    var fontTitle: String = ""

    // 当前颜色值，为ARGB的Hex值
    var colorHex = Integer.toHexString(Color.WHITE)
    var textChangeInfo: EffectTextChangeInfo? = null

    init {
        Pair(null, null)
    }

    /**
     * A parent of container tagged with an EffectTextScaleInfo replaces scaleInfo before the view
     * is built, so the new view gets that scale. The view's previous visibility is read before
     * targetVisibility is applied, because AttachInfoRecomputeHelper is given both values.
     */
    override fun createStickerView(data: TextStickerData): TextStickerItem {
        (container.parent as View?)?.tag?.takeIf { it is EffectTextScaleInfo }?.let {
            updateScaleInfo(it as EffectTextScaleInfo)
        }
        val textStickerView = EffectTextStickerView(activity, eventHandler, data, scaleInfo, flags)
        val currentVisibility = textStickerView.visibility
        textStickerView.visibility = targetVisibility
        AttachInfoRecomputeHelper.recompute(currentVisibility, targetVisibility, textStickerView)
        textStickerView.notNeedVerifyDirection = notNeedVerifyDirection
        return textStickerView
    }

    /**
     * Uses the language manager's font size, or 28 when it reports zero or less, times the inverse
     * scale factor, truncated: 28 with a factor of 1.5 gives 42.
     */
    override fun getDefaultFontSize(): Int {
        val sdkLanguageFontSize = TextFontStyleManager.getLanguageManager().getFontSize()
        val fontSize = if (sdkLanguageFontSize > 0) sdkLanguageFontSize else 28
        return (fontSize * scaleInfo.getInverseScaleFactor()).toInt()
    }

    override fun bindInputListeners() {
        super.bindInputListeners()
        innerView.textStickerInputMobListener = TextStyleForwarder(this)
    }

    /**
     * Creates the fake feed host with its feed view turned off and adds its content view to
     * container when there is one.
     */
    override fun onStart() {
        fakeFeedHost = BorderLineViewFactory.getInstance().fakeFeedHostProvider?.createFakeFeedHost(
            0,
            activity
        )
        fakeFeedHost?.enableFakeFeedView = false
        fakeFeedHost?.contentView?.let {
            container.addView(it)
            WindowInsetsHelper.setBottomMargin(it, Float.MAX_VALUE)
        }
    }

    /**
     * After syncing TTS into the text wraps, reports the full font, colour and mode state when the
     * panel has no layout config, and only id, enter method and text flags when it has one.
     */
    override fun applyTts(ttsModel: TTSVoiceModel) {
        syncTtsModel(getTextWrapList(), ttsModel)
        ttsRefreshPending = false
        if (innerView.innerLayoutConfig == null) {
            styleListener?.onItemUpdated(
                CoverUiStateData(
                    id = effectId ?: "",
                    fontId = fontEffectId,
                    fontName = fontTitle,
                    fontColor = colorHex,
                    txtMode = txtMode,
                    isEnergy = if (effectBean?.extra?.ifStandard == true) 1 else 0,
                    enterMethod = enterMethod,
                    isCoverChangeTxt = if (currentStickerView?.text?.isNotEmpty() == true) 1 else 0
                )
            )
        } else {
            styleListener?.onItemUpdated(
                CoverUiStateData(
                    id = effectId ?: "",
                    enterMethod = enterMethod,
                    isEnergy = if (effectBean?.extra?.ifStandard == true) 1 else 0,
                    isCoverChangeTxt = if (currentStickerView?.text?.isNotEmpty() == true) 1 else 0
                )
            )
        }
    }

    /**
     * Takes the first style from the language manager as the initial selection; fontEffectId and
     * fontTitle become empty strings when the style or its fields are null.
     */
    override fun setupViewModels() {
        super.setupViewModels()
        selectedFontStyle = TextFontStyleManager.getLanguageManager().getStyleDataAt(0)
        fontEffectId = selectedFontStyle?.effect?.effectId ?: ""
        fontTitle = selectedFontStyle?.title ?: ""
    }

    /**
     * Stores the panel's current layout config in the bound data, overwriting whatever it held.
     */
    override fun onDataBound(data: TextStickerData?) {
        data?.effectTextLayoutConfig = innerView.innerLayoutConfig
    }

    override fun setEditClickListener(stickerView: TextStickerItem) {
        currentStickerView?.setOnEditClickListener(EditClickListenerImpl(this))
    }

    override fun onAfterSetup() {
        currentStickerView?.setOnEffectTextGestureListener(PanelVisibilityCallback(this))
    }

    /**
     * The listener gets the flags before they are cleared. For a model with only isCoverUpload =
     * 1, isCoverUploadFlag and isCoverEditFlag are 1 and the rest are 0, and a null model reports
     * all zero. When state is true, the model's flags are then reset to 0 and its enterMethod to
     * select_type.
     */
    fun applyCoverFlags(
        state: Boolean,
        customCoverModel: PublishCustomCoverModel?
    ) { // 上报封面编辑相关flag，state为true时重置这些flag
        val isCoverUpload = if (customCoverModel?.isCoverUpload == 1) 1 else 0
        val isCoverCrop = if (customCoverModel?.isCoverCrop == 1) 1 else 0
        val isCoverAddTextFlag = if (customCoverModel?.isCoverAddText == 1) 1 else 0
        val isCoverChangeFrameFlag = if (customCoverModel?.isCoverChangeFrame == 1) 1 else 0
        styleListener?.onItemSelected(
            CoverUiStateData(
                isCoverEdit = if (state) 1 else 0,
                isCoverChangeTxt = isCoverAddTextFlag,
                isCoverUploadFlag = isCoverUpload,
                isCoverCropFlag = isCoverCrop,
                isCoverChangeFrameFlag = isCoverChangeFrameFlag,
                isCoverEditFlag = if (isCoverUpload == 1 || isCoverCrop == 1 || isCoverAddTextFlag == 1 || isCoverChangeFrameFlag == 1) 1 else 0
            )
        )
        if (state && customCoverModel != null) {
            customCoverModel.isCoverAddText = 0
            customCoverModel.isCoverUpload = 0
            customCoverModel.isCoverCrop = 0
            customCoverModel.isCoverEdit = 0
            customCoverModel.isCoverChangeFrame = 0
            customCoverModel.enterMethod = "select_type"
        }
    }

    /**
     * True when any text wrap holds a non-null, non-empty string; false for an empty list.
     */
    fun hasNonEmptyText(): Boolean {
        return getTextWrapList().any { !it.text.isNullOrEmpty() }
    }

    /**
     * Pushes the scale to innerView only when it differs by equals.
     */
    fun updateScaleInfo(scaleInfo: EffectTextScaleInfo) {
        if (this.scaleInfo != scaleInfo) {
            this.scaleInfo = scaleInfo
            innerView.setScaleInfo(this.scaleInfo)
        }
    }

    /**
     * Loads the current sticker's layout config into the panel, or null when there is no sticker,
     * then shows the sticker. enterMethod becomes click_cover when flag is true and select_type
     * otherwise, on both this scene and the cover model, before onItemRemoved reports it.
     */
    fun updateCoverEntry(flag: Boolean, customCoverModel: PublishCustomCoverModel?) {
        val currentData = currentStickerView?.data
        // 用当前贴纸的布局配置更新输入面板
        val layout =
            if (currentStickerView == null || currentData == null) null else currentData.effectTextLayoutConfig
        innerView.innerLayoutConfig = layout
        showSticker(currentStickerView, null)
        enterMethod = "select_type"
        if (flag) {
            enterMethod = "click_cover"
            customCoverModel?.enterMethod = "click_cover"
        } else {
            customCoverModel?.enterMethod = "select_type"
        }
        this.coverModel = customCoverModel
        styleListener?.onItemRemoved(
            CoverUiStateData(
                id = effectId ?: "",
                enterMethod = enterMethod
            )
        )
    }

    fun applyEffectBean(effectTextBean: EffectTextItem) {
        this.effectId = effectTextBean.effect.effectId
        this.layoutConfig = effectTextBean.layoutConfig
        this.effectBean = effectTextBean

        // A zero inverse factor falls back to 1, so LayoutConfigScaler is never given zero.
        val scaleSize =
            scaleInfo.getInverseScaleFactor().let { if (it == 0f) 1F else it }
        val scaledLayoutConfig = effectTextBean.layoutConfig?.let { originalConfig ->
            LayoutConfigScaler.scale(
                originalConfig,
                scaleSize
            )
        }

        // With no current sticker, builds data from the panel's style with one empty text wrap per
        // text config, or a single wrap without a config. It adds the sticker and then leaves
        // applyEffectBean, since a return inside the inline run exits the enclosing function.
        val currentStickerView = currentStickerView ?: run {
            val newTextWrapList = arrayListOf<TextStickerTextWrap>()
            val stickerData = TextStickerData(
                text = "",
                txtMode = innerView.getCurTxtMode(),
                textColor = innerView.getCurColor(),
                textAlign = innerView.getAlignTxt(),
                fontKey = TextFontStyleManager.getLanguageManager().primaryFontKey
            ).apply {
                effectTextLayoutConfig = scaledLayoutConfig
                editCenterPoint = innerView.getEditInputScreenCenterPoint()
                textWrapList = newTextWrapList.apply {
                    val textConfigs = effectTextLayoutConfig?.textConfigs
                    if (textConfigs != null) {
                        textConfigs.forEach {
                            add(TextWrapUtils.createTextWrap("", false))
                        }
                    } else {
                        add(TextWrapUtils.createTextWrap("", false))
                    }
                }
                fontSize = getDefaultFontSize()
            }
            addStickerWithData(stickerData, false)
            return
        }

        currentStickerView.data?.effectTextLayoutConfig = scaledLayoutConfig
        // Existing wraps are kept and padded with empty ones up to the config's text count, so 1
        // wrap and 3 configs adds 2; wraps beyond the count are not removed.
        val newTextWrapList = arrayListOf<TextStickerTextWrap>().apply {
            addAll(getTextWrapList())
            scaledLayoutConfig?.let {
                val size = size
                val targetSize = it.textConfigs.size
                for (index in size until targetSize) {
                    add(TextWrapUtils.createTextWrap("", false))
                }
            }
        }
        // Restyles the existing sticker from the panel and resets its font size to the scaled
        // default before applying the new config and wrap list.
        currentStickerView.applyStyle(
            txtMode = innerView.getCurTxtMode(),
            textColor = innerView.getCurColor(),
            textAlign = innerView.getAlignTxt(),
            fontKey = TextFontStyleManager.getLanguageManager().primaryFontKey
        )
        currentStickerView.fontSize = getDefaultFontSize()
        currentStickerView.applyTextConfigs(
            currentStickerView.data?.effectTextLayoutConfig,
            newTextWrapList
        )
    }
}
