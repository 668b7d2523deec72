package app.ui

import com.bytedance.geckox.model.UpdatePackage
import kotlin.jvm.internal.AFwS250S0000000_20

class DownloadTaskState {
    var status: DownloadStatus? = null
    var url: String? = null
    var channelsText: String? = null
    var priority = 1
    var failCount = 0
    var retryCount = 0
    var errorCode = 0
    var extraInfo: Map<String, Any?>? = null
    var totalCount = 0
    var succeedCount = 0
    var expectedCount = 0
    var completedChannels: String? = null
    var packages: MutableList<UpdatePackage>? = null
    var resultType: DownloadResultType = DownloadResultType.SUCCEED
    var versionCode: Int? = null
    var channelName: String? = null
    var message: String? = null
    var extraText: String? = null
    var flagged = false
    val timing: DownloadTiming = DownloadTiming()
    var extraMap: Map<String, Any?> = GeckoMonitor.geckoAdaptor.invoke()
    fun describeExtras(): String? {
        return extraInfo?.entries?.joinToString(",", transform = AFwS250S0000000_20.`get$arr$`(41))
    }
    companion object {
        const val INITIAL_VERSION = 0
    }
}
