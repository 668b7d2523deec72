package app.ui

/**
 * @Description 已选状态
 */
data class TakoNovelChoiceState(
    val selectingItemId: String? = null
) : ViewState {}
