package app.ui

/**
 * @Description 搜索话题
 */

data class GameTopicSearchState(
    val keyword: String? = null,
) : ViewState
