package app.ui

/**
 * 草稿详情的State Model
 */
data class EffectDraftDetailState(
    val selectMode: EffectDraftSelection = EffectDraftSelection.NOT_SET,
    val selectAllStatus: EffectDraftItems = EffectDraftItems.SELECT_ALL,
    val rvData: EffectDraftDetailStateRecyclerViewData = EffectDraftDetailStateRecyclerViewData(),
    // 跳转去AME前的检查事件
    val jumpToAMEBeforeCheckEvent: ResultHolder<NumberBooleanPair>? = null,
    // 删除卡片事件
    val cardDeleteEvent: ResultHolder<CardDeleteData>? = null
) : ViewState, UiState
