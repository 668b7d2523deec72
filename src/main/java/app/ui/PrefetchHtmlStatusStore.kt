/*
 * Singleton map from URL to prefetch status info, plus an enteredUrl value that record tasks
 * compare against. Writers go through updateStatus, and getStatus turns an entry into a summary
 * string, falling back to DEFAULT for a null, empty or unknown URL.
 */
package app.ui

/**
 * 预取状态存储
 */
object PrefetchHtmlStatusStore {
    val statusMap: PrefetchHtmlStatusMap = PrefetchHtmlStatusMap()
    var enteredUrl: String = ""

    fun getStatusInfo(url: String?): PrefetchHtmlStatusInfo? {
        return if (url == null) null else statusMap[url]
    }

    fun getStatus(url: String?): String {
        if (url.isNullOrEmpty()) return LoadStatus4.DEFAULT.getStr()
        val info = statusMap[url] ?: return LoadStatus4.DEFAULT.getStr()
        
        var result = info.status.getStr()
        
        // Example: a failed prefetch with reason timeout and a redirect that uses the last URL
        // yields the fail status string, then _timeout, then redirect_scene_2; without
        // useLastRedirectUrl the string ends in redirect_scene_1.
        if (result == LoadStatus4.PREFETCH_DONE_BUT_FAIL.getStr()) {
            result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(result)
                    .append('_')
                    .append(info.failReason)
            )
        }

        if (info.isRedirect) {
            result = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(result)
                    .append(" redirect_scene_")
                    .append(if (info.useLastRedirectUrl) '2' else '1')
            )
        }
        
        return result
    }

    fun updateStatus(url: String, status: LoadStatus4, failReason: String?) {
        // An existing entry is changed in place, and a null failReason keeps the earlier reason; a
        // URL with no entry gets a new one.
        statusMap[url]?.also {
            it.status = status
            failReason?.let { reason -> it.failReason = reason }
        } ?: run {
            statusMap[url] = PrefetchHtmlStatusInfo(status, failReason)
        }
    }
}
