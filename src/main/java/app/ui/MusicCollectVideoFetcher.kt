package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14

object MusicCollectVideoFetcher {
    val service: CollectVideoApi? by LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(733))

    suspend fun fetchVideos(cursor: Int): Any? {
        val api: CollectVideoApi? = service
        return api?.fetchEmptyItems(cursor, 12)
    }
}
