/*
 * Bundles a possibly null filter with flags telling receivers how to apply and track it.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

data class FilterOp(
    val filter: FilterBean?, val autoUse: Boolean = false,  // 是否直接应用滤镜树
    val skipOperateTrack: Boolean = false,  // 是否跳过埋点
    val fromPendingDownload: Boolean = false,  // 是否从确认的时候下载
)
