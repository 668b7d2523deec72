package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ui.lambda.ValueLambda
import com.bytedance.als.transform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * 输入控制器
 */
class InputController(
    val container: ViewGroup,
    val presenter: TextStickerEditPresenter,
    val serviceLocator: ServiceLocator,
    state: ObservableState<TextStickerModel>,
    val layout: FrameLayout,
) : TextItemsHandler(presenter) {

    val editor = TextStickerView(container.context).apply {
        bind(
            presenter.stateHolder,
            presenter.lifecycleOwner,
            presenter.config,
            TypefaceByNameReplicaFunction(presenter.typefaceProvider),
            TypefaceByFontModelFunctionC(presenter.typefaceProvider)
        )

        // 添加文本变化监听
        presenter.textView?.textWatcher?.let {
            addTextChangedListener(it)
        }
    }

    val bindingLazy = LazyFactory.createLazy(AwS535S0100000_8(this, 1157))

    val configLazy = LazyFactory.createLazy(AwS535S0100000_8(this, 1156))

    val overlayEditor: TextStickerView = TextStickerView(layout.context).apply {
        bind(
            state,
            presenter.lifecycleOwner,
            presenter.config,
            TypefaceByNameCopyFunction(presenter.typefaceProvider),
            TypefaceByFontModelFunctionB(presenter.typefaceProvider)
        )
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        }
        setForAnimation(true)
        layout.addView(this, params)
    }

    override val items = mutableListOf<TextSelectionRange>()

    override val firstItem: TextStickerView
        get() = overlayEditor

    override val lastItem: TextStickerView
        get() = editor

    var textWatcher: FocusingTextWatcher? = null

    var attach: StickerEditText? = null

    var editState: EditState? = null

    var pendingEditState: EditState? = null

    init {
        val params1 = FrameLayout.LayoutParams(-2, -2)
        params1.gravity = Gravity.CENTER
        editor.minWidth = pxToDimen(dpToPx(54))
        container.addView(editor, 0, params1)
        editor.addTextChangedListener(EditorTextWatcher(this))
        if (configLazy.value.bottomConfig.enabled) {
            editor.textListener = EditorTextListener(this)
        }

        // 订阅编辑状态变化
        presenter.stateHolder.select(TextStyleProperty).map(TextStyleMapper).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 940)
        )
        presenter.stateHolder.select(TextColorProperty).map(TextColorMapper).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 945)
        )
        presenter.stateHolder.select(TextAlignProperty).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 949)
        )
        presenter.stateHolder.select(TextFontProperty).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 928)
        )
        presenter.stateHolder.select(TextTemplateProperty).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 932)
        )
        presenter.stateHolder.select(TextHintProperty).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 935)
        )
        transform(presenter.stateHolder.select(TextEffectProperty), AFwS230S0000000_8.`get$arr$`(552))
            .observe(presenter.lifecycleOwner, ValueLambda(this, 270))
    }

    override fun onItemSelected(item: StickerEditText) {
        attach = item
    }

    fun needsEffectRender(): Boolean {
        val textStyle = getModel().textStyle
        val effectStyle = textStyle != null && textStyle.isEffectStyle
        val render = effectStyle && configLazy.value.enableTextEffectStyle
        val forceRender = getModel().forceEffectRender
        val capitalizationChanged = isCapitalizationChanged()
        val forceRenderFlag = presenter.forceRender
        val inspirationPanel = getModel().textTemplateModel.fromInspirationPanel
        return render || forceRender || capitalizationChanged || forceRenderFlag || inspirationPanel
    }


    override fun detach() {
        syncViewDataToModel()
        editor.autoSizer.sizeMode = 0

        val editText = attach
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher)
        }

        attach?.apply {
            this.editTextListener = null
            this.textListener = null
        }

        attach = null
    }

    override fun attach() {
        val watcher = FocusingTextWatcher(this)
        textWatcher = watcher
        attach?.addTextChangedListener(watcher)

        // 添加光标监听
        if (configLazy.value.bottomConfig.enabled) {
            attach?.editTextListener = StickerCursorListener(this@InputController)
        }

        getActiveEditor()?.let {
            TextStickerSpans.restoreSpans(
                presenter.stateHolder.state.mentionList,
                presenter.stateHolder.state.hashtagList,
                it
            )
        }
    }

    /**
     * 当前正在编辑的输入框，未绑定时使用默认编辑器
     */
    fun getActiveEditor(): BaseEditText? {
        return attach ?: editor
    }

    fun getModel(): TextStickerModel {
        return presenter.stateHolder.state
    }

    fun getCaptionService() = createChild(AutoCaptionService::class)

    /**
     * 更新文字气泡/文本模板可见性
     */
    fun updateTemplateVisibility() {
        val enableTextTemplate = getModel().textTemplateModel.enableTextTemplate
        if (!enableTextTemplate) {
            editor.applyVisibility(View.VISIBLE)
            val textView = presenter.registry.get(StickerSession::class).getTextView()
            if (textView != null) {
                val background = textView.background
                if (background != null) {
                    background.release()
                }
            }
        }
    }

    /**
     * 判断标点或大小写设置是否已被更改
     */
    fun isCapitalizationChanged(): Boolean {
        return if (getModel().compatModel.showPunctuation == false) {
            true
        } else {
            CapitalizationState.NONE != getModel().compatModel.capitalizationState && CapitalizationState.DEFAULT != getModel().compatModel.capitalizationState
        }
    }

    /**
     * 同步视图数据到模型
     */
    fun syncViewDataToModel() {
        val model = presenter.stateHolder.state
        val enableTextTemplate = model.textTemplateModel.enableTextTemplate
        if (enableTextTemplate) {
            return
        }

        val capitalizationChanged = isCapitalizationChanged()
        val editText = attach
        val directText = if (capitalizationChanged && editText != null) {
            readCustomInputText(
                editText,
                AccessCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zIAUAG2oQVhOMrEv10LUP+HGg=",
                    null
                )
            ).toString()
        } else {
            readTextStickerViewText(
                editor,
                AccessCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zIAUAG2oQVhOMrEv10LUP+HGg=",
                    null
                )
            ).toString()
        }

        TextTruncator.truncateText("inspiration", "syncViewDataToModel: $directText")
        if (model.textStr != directText) {
            presenter.stateHolder.update({
                textStr = directText
            }, true)
        }
    }

}
