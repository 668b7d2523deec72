/*
 * Turns item taps into view-model actions based on the current selectMode. A click in UNSELECT
 * mode starts the AME jump check, and a click in SELECTED mode toggles that item. A long press in
 * UNSELECT mode first switches to SELECTED and then toggles the pressed item. Any other mode,
 * including NOT_SET, ignores both gestures.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem

/**
 * 草稿item点击监听器
 */
class EffectDraftDetailListener(private val assem: EffectDraftDetailAssem) : OnDraftItemClickListener {

    /**
     * 处理item 单击
     */
    override fun onItemClick(position: Int) {
        ALog.d(
            "EffectDraftDetailAssem", StringBuilder()
                .append("onItemClick(), position = ")
                .append(position)
                .toString()
        )
        val selectMode = assem.getViewModel().state.selectMode
        when (selectMode) {
            EffectDraftSelection.UNSELECT -> {
                val model = assem.getViewModel()
                // position is passed on as is, so it must be the item's index in rvData.dataList.
                model.withState { model.jumpToAMEEvent(position) }
            }
            // 已选中，切换选中状态
            EffectDraftSelection.SELECTED -> {
                val model = assem.getViewModel()
                // The source "click" is stored in Selected when the item becomes selected.
                model.withState(SelectionUpdateAction(position, "click", model))
            }
            else -> {}
        }
    }

    /**
     * 处理item长按
     */
    override fun onItemLongClick(position: Int) {
        ALog.d(
            "EffectDraftDetailAssem", StringBuilder()
                .append("onItemLongClick(), position = ")
                .append(position)
                .toString()
        )
        val selectMode = assem.getViewModel().state.selectMode
        when (selectMode) {
            // 未选时，直接进入已选择状态
            EffectDraftSelection.UNSELECT -> {
                val model = assem.getViewModel()
                val newMode = EffectDraftSelection.SELECTED
                // The mode switch is requested before the toggle below, so a long press both
                // enters selection mode and selects the pressed item.
                model.withState { model.setState { copy(selectMode = newMode) } }
                val selectModel = assem.getViewModel()
                // A long press in SELECTED mode does nothing, so in that mode only clicks change
                // the selection.
                selectModel.withState(SelectionUpdateAction(position, "long_press", selectModel))
            }

            else -> {}
        }
    }
}
