/*
 * Presenter for the stroke editing panel. It keeps a CutoutStrokeAdjustState holding the list key,
 * the items and the open flag, and builds the callbacks the scene calls. A color pick or a
 * user-driven slider move replaces the matching item in state and pushes the whole list to the
 * stroke API. A color pick also records an edit action and logs an event. The end of a slider drag
 * only records and logs. updateGroups puts items into state, and closing calls the panel context's
 * onPanelSwitch and clears isOpen.
 */
package app.ui

import android.app.Activity

/**
 * 绿幕编辑 -> 描边
 */
internal class CutoutStrokePanel(
    val sceneHost: SceneHost6<*, *, *>,
    val activity: Activity,
    override val diContainer: DiContainer,
) : EditPresenterBase<SlideSlipView, CutoutStrokeAdjustScene, CutoutStrokeAdjustState, CutoutStrokeCallbacks>(
    sceneHost,
    diContainer
), SlideSlipView {

    /**
     * Injected with a null default. Every use goes through ?., so a missing binding turns those
     * calls into no-ops.
     */
    val strokeApi: CutoutStrokeApi? by DiProvider.inject(diContainer, CutoutStrokeApi::class.java, null)
    private val panelContext: CutoutPanelContext? by DiProvider.inject(diContainer, CutoutPanelContext::class.java, null)
    override val visible = selectLiveData(PanelVisibleStateProperty.PANEL_VISIBLE_STATE)

    override val initialState: () -> CutoutStrokeAdjustState
        get() = { CutoutStrokeAdjustState() }

    override fun onCreate() {
        super.onCreate()
    }

    override fun createUiState(): () -> CutoutStrokeCallbacks {
        return {
            // The arguments are, in order: color pick, slider changed (ignored), slider adjust,
            // and slider end. The trailing lambda is onClose.
            CutoutStrokeCallbacks({
                updateStrokeColor(it)
            }, { _, _ ->
            }, { adjust, value, fromUser ->
                if (fromUser) {
                    updateSliderValue(adjust, value, true)
                }
            }, { adjust, value ->
                reportAdjustStroke(adjust, value)
            }) {
                setState { copy(isOpen = false) }
                panelContext?.onPanelSwitch()
            }
        }
    }

    /**
     * 更新描边面板指定列表数据
     */
    override fun updateGroups(listKey: String, items: List<AdjustItem>) {
        setState {
            copy(listKey = listKey, items = items)
        }
    }

    /**
     * Only a SliderItem of the given type gets the new value, for example 0.3 becoming 0.5, and
     * every other item is kept. When changeState is false, nothing happens.
     */
    fun updateSliderValue(type: AdjustType, value: Float, changeState: Boolean) {
        if (changeState) {
            val items = state().items.map {
                if (it is SliderItem && it.type == type) it.copy(value = value)
                else it
            }

            setState {
                copy(items = items)
            }
            strokeApi?.setEffectList(items)
        }
    }


    /**
     * 上报效果点击，已调整
     */
    fun reportAdjustStroke(type: AdjustType, value: Float) {
        // Records the stroke edit on the player before the adjust event is logged.
        val actionMsg = ActionMsg(OperationType.EDIT_STROKE.getNameId())
        this@CutoutStrokePanel.playerComponent?.let { EditorUtils.applyAction(it, actionMsg.gsonString()) }
        EventReporter12.logAdjust(
            "adjust_stroke",
            panelContext?.trackParams(),
            state().listKey,
            AdjustTypeKeys.toKey(type)
        )
        playerComponent?.let {
            this@CutoutStrokePanel.strokeApi?.selectEffect(
                it.editContext().nleEditor()?.LJII()?.LIZ()?.uuid ?: return
            )
        }
    }

    /**
     * 描边，颜色调整
     */
    fun updateStrokeColor(newColor: Int) {
        // Every ColorList keeps its palette and takes newColor. Items of other kinds pass through
        // unchanged.
        val items = state().items.map {
            when (it) {
                is ColorList -> ColorList(it.availableColors, newColor)
                else -> it
            }
        }

        // 更新UI
        setState {
            copy(items = items)
        }
        // The whole item list goes to the stroke API, not just the changed color.
        this.strokeApi?.setEffectList(items)

        val actionMsg = ActionMsg(OperationType.EDIT_STROKE.getNameId())
        this@CutoutStrokePanel.playerComponent?.let { EditorUtils.applyAction(it, actionMsg.gsonString()) }

        // 上报效果切换
        EventReporter12.logAdjust(
            "adjust_stroke",
            panelContext?.trackParams(),
            state().listKey,
            AdjustTypeKeys.toKey(AdjustType.COLOR)
        )
        playerComponent?.let {
            this@CutoutStrokePanel.strokeApi?.selectEffect(
                it.editContext().nleEditor()?.LJII()?.LIZ()?.uuid ?: return
            )
        }
    }

    /**
     * The panel context is told of the switch before isOpen is cleared.
     */
    override fun dismiss() {
        panelContext?.onPanelSwitch()
        setState {
            copy(isOpen = false)
        }
    }

    override fun hide2() {
        panelContext?.onPanelSwitch()
        setState {
            copy(isOpen = true)
        }
        show()
    }
}
