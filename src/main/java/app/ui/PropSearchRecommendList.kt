package app.ui

/**
 * 推荐词的搜索结果
 */
data class PropSearchRecommendList(val status: Int,
                              val errorCode: String,
                              val errorDesc: String,
                              val duration: String,
                              val listCount: Int): SearchEvent()
