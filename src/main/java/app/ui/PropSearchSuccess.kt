package app.ui

/**
 * 道具搜索成功的结果
 */
data class PropSearchSuccess(val status: Int,
                             val errorCode: String,
                             val errorDesc: String,
                             val duration: String,
                             val searchId: String,
                             val effectSize: Int,
                             val searchMethod: String): SearchEvent()
