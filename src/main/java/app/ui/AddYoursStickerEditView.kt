package app.ui

import listeners.AnimatorEndListener
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS6S0002000_8

/**
 * Edit view of the add-yours sticker.
 */
class AddYoursStickerEditView(
    context: Context,
    kb: StickerConfig
) : BaseStickerView(context, null, 0) {

    companion object {
        /** Whether the add-yours sticker is edited for the first time. */
        @JvmField
        var isFirstEdit = false

        init {
            val keva = Keva.getRepo("add_yours_sticker_edit")
            if (keva.getBoolean("is_first", true)) {
                keva.storeBoolean("is_first", false)
                isFirstEdit = true
            }
        }
    }

    /** 实际图章对象*/
    lateinit var stickerModel: AddYoursStickerModel

    lateinit var stickerGroup: ViewGroup

    lateinit var stateContainer: NoOpDiffStateHolder<AddYoursStickerModel>

    lateinit var secondaryContainerStateHolder: NoOpDiffStateHolder<AddYoursStickerModel>

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var frameLayout: FrameLayout

    lateinit var contentView: View

    lateinit var textView: TuxTextView

    lateinit var stickerView: AddYoursStickerView

    lateinit var centerProvider: () -> Point

    var stickerEditListener: StickerEditListener? = null

    @JvmField
    val addYoursViewLazy = LazyFactory.lazyValue(AwS402S0200000_8(this, context, 3))

    @JvmField
    val editorServiceLazy = LazyFactory.lazyValue(AwS535S0100000_8(kb, 4))

    @JvmField
    val animDuration = 300L

    @JvmField
    val abilityContainerLazy = LazyFactory.lazyValue(AwS402S0200000_8(this, kb, 33))

    val abilityContainer: AddYoursAbilityContainerV1
        get() = abilityContainerLazy.value as AddYoursAbilityContainerV1

    val addYoursStickerView: AddYoursStickerView
        get() = addYoursViewLazy.value as AddYoursStickerView

    val editProvideStickerService: AddYoursEditProvideService
        get() = editorServiceLazy.value as AddYoursEditProvideService

    override fun onExitEdit() {
        val oldVis = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(
            oldVis,
            visibility,
            this
        )
        secondaryContainerStateHolder.updateState(AFwS230S0000000_8.`get$arr$`(165), true)
        stateContainer.updateState(AFwS230S0000000_8.`get$arr$`(166), true)

        val scale = stickerModel.recommendAyInitialScale ?: stickerModel.baseStickerModel.scale

        val currentModel = stickerModel
        val newBaseStickerModel = currentModel.baseStickerModel.copy(
            type = StickerType.ADD_YOURS,
            scale = scale
        )
        val topicText = stateContainer.value.topicText
        val topicTextFromRecommendTopicList = stateContainer.value.topicTextFromRecommendTopicList
        val operationSet = stateContainer.value.isOperationSet
        val fontSize = stateContainer.value.fontSize
        val isEdited = if (stickerModel.topicText == stateContainer.value.topicText) {
            stickerModel.isEdited
        } else {
            true
        }

        val editedModel = currentModel.copy(
            newBaseStickerModel, currentModel.topicID, topicText, topicTextFromRecommendTopicList,
            true, false, false, currentModel.addYoursInvitees, currentModel.addYoursEnterMethod,
            operationSet, fontSize, currentModel.topicType, currentModel.followTopicText,
            currentModel.followTopicId, currentModel.needRemindUserCanChangeTopic, isEdited,
            currentModel.sourceOfTrendsAddYoursInVideo, false, currentModel.initialRecommendTopicByContent,
            currentModel.videoCount, currentModel.isSelectedAddYours, null
        )
        stickerEditListener?.onModelChanged(editedModel, false)
        val ability = abilityContainer.currentAbility
        if (ability != null && ability.isEnabled()) {
            return
        }
        isFirstEdit = false
    }

    override fun notifyStartEdit() {
        stickerEditListener?.onStartEdit()
    }

    /**
     * 进入编辑态时，将状态数据传递至组件试图
     */
    override fun onStartEdit() {
        secondaryContainerStateHolder.updateState(AFwS230S0000000_8.`get$arr$`(167), true)
        stateContainer.updateState(AFwS230S0000000_8.`get$arr$`(168), true)
        addYoursStickerView.contentEditText.apply {
            requestFocus()
            setSelection(
                TextUtils.readAddYoursText(
                    addYoursStickerView.contentEditText,
                    CallerInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZhhUKUxKpvjuUACQTBI8Qw==",
                        null
                    )
                )?.length ?: 0
            )
        }
    }

    override fun onConfirm() {
        stickerEditListener?.onConfirm(true)
    }

    fun buildButtonModel(): AddYoursButtonConfig {
        return AddYoursButtonConfig(
            text = editProvideStickerService.currentAbility()?.getTextRes() ?: R.string.cd0,
            imageRes = when {
                editProvideStickerService.currentAbility()?.isEnabled() == true -> if (editProvideStickerService.currentAbility()?.isPrimary() == true) R.raw.icon_camera_plus_fill else R.raw.icon_two_person_large_fill
                else -> R.raw.icon_camera_plus_fill
            }
        )
    }

    fun markManualInputIfChanged() {
        val currentText: Editable? = TextUtils.readAddYoursText(
            addYoursStickerView.contentEditText,
            CallerInfo(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZhhUKUxKpvjuUACQTBI8Qw==",
                null
            )
        )
        if (stateContainer.value.topicText != currentText.toString()) {
            stateContainer.updateState(AwS570S0100000_8(this, 258), true)
            abilityContainer.inputMode = InputMode.MANUAL
        }
    }

    override fun getAlphaView(): View? = stickerGroup

    fun getInputMode(): InputMode = abilityContainer.inputMode

    /** The input mode is owned by the ability container; setting it here has no effect. */
    fun setInputMode(inputMode: InputMode) {}

    override fun onContentEdited(editor: EditText) {
        markManualInputIfChanged()

        secondaryContainerStateHolder.updateState(AwS570S0100000_8(this, 256), true)

        super.onContentEdited(editor)
    }

    override fun setStickerBottomMargin(margin: Int) {
        val params: ViewGroup.MarginLayoutParams = stickerGroup.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        ViewUtils.applyLayoutParams(params, stickerGroup)
    }

    override fun setStickerTopMargin(margin: Int) {
        val params: ViewGroup.MarginLayoutParams = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        ViewUtils.applyLayoutParamsTo(frameLayout, params)
    }

    override fun applyEntryAnimation(softKeyboardHeight: Int) {
        if (state == PlayState.PAUSE) return

        setStickerBottomMargin(softKeyboardHeight)

        val topicText = stickerModel.topicText

        if (!topicText.isNullOrEmpty()) {
            val release = stickerInitTranslationY
            val target: View = stickerView
            ViewHelper.prepareView(target)
            target.translationY = release
            val baseStickerModel = secondaryContainerStateHolder.value.baseStickerModel
            secondaryContainerStateHolder.updateState(AwS20S0100001_8(baseStickerModel, release, 0), true)
            secondaryContainerStateHolder.updateState(AFwS230S0000000_8.`get$arr$`(6), true)
            stateContainer.updateState(AFwS230S0000000_8.`get$arr$`(7), true)
            setAnimDuration(animDuration)
            applyEntryModel(
                stickerView,
                secondaryContainerStateHolder.value.baseStickerModel,
                stateContainer.value.baseStickerModel.copy(rotation = 0f)
            )
            return
        }

        ViewHelper.prepareView(addYoursStickerView)
        addYoursStickerView.scaleX = 1f
        ViewHelper.prepareView(addYoursStickerView)
        addYoursStickerView.scaleY = 1f
        ObjectAnimator.ofFloat(
            alphaView,
            "alpha",
            0f,
            1f
        ).apply {
            duration = animDuration
            addListener(AnimatorEndListener(this@AddYoursStickerEditView, 2))
            ViewUtils.startAnimator(this)
        }
    }

    override fun applyExitAnimation(softKeyboardHeight: Int) {
        if (state == PlayState.PAUSE) return
        super.applyExitAnimation(softKeyboardHeight)
        if (abilityContainer.lastTopicText != stateContainer.value.topicText) {
            stateContainer.updateState(AFwS230S0000000_8.`get$arr$`(162), true)
        }
        secondaryContainerStateHolder.updateState(AwS570S0100000_8(this, 257), true)
        stateContainer.updateState(AFwS230S0000000_8.`get$arr$`(163), true)

        val topicText = stickerModel.topicText
        if (topicText.isNullOrEmpty()) {
            // Offset of the sticker from the center point, mirrored for RTL layouts.
            val right = DimenUtils.dimenToInt(DpConverter.toPx(34f)) + addYoursStickerView.width / 2
            val x = (right - centerProvider.invoke().x) * if (RtlUtils.isRtl(context)) -1 else 1

            val bottom = DimenUtils.dimenToInt(DpConverter.toPx(158f)) + addYoursStickerView.height / 2
            val y = bottom - centerProvider.invoke().y

            secondaryContainerStateHolder.updateState(AwS6S0002000_8(x, y, 0), true)
        }

        val topicText2 = stateContainer.value.topicText

        if (topicText2.isNullOrEmpty()) {
            secondaryContainerStateHolder.updateState(AFwS230S0000000_8.`get$arr$`(164), true)
        }

        val scale = stickerModel.recommendAyInitialScale ?: stickerModel.baseStickerModel.scale
        applyModel(
            stickerView,
            stateContainer.value.baseStickerModel.copy(rotation = 0f),
            secondaryContainerStateHolder.value.baseStickerModel.copy(scale = scale)
        )
        abilityContainer.refresh()
    }

    override fun getStickerContainerTranslationY(): Float =
        ((frameLayout.top + frameLayout.bottom) / 2 - (this.top + this.bottom) / 2).toFloat()

    override fun getStickerInitTranslationY(): Float {
        return stickerModel.baseStickerModel.centerY +
                stickerModel.baseStickerModel.translateY +
                stickerModel.baseStickerModel.containerTop -
                (this.top + this.bottom) / 2
    }

    override fun getStickerContainerTranslationX(): Float = 0f
}
