package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import kotlin.jvm.internal.AFwS187S0000000_12

object DetailBatchFetcher {
    val service by lazy(AFwS187S0000000_12.`get$arr$`(146))
    val liveData = MutableLiveData<String>("")

    @JvmStatic
    fun fetchBatchDetail(count: Int, aweIds: String, vids: String, secAuthorIds: String, hideContent: String): BatchDetailList {
        return (service as DetailFeedService).getBatchDetail(count, aweIds, vids, secAuthorIds, hideContent)

    }
}
