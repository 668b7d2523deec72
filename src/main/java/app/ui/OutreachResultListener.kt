/*
 * Adapts OutreachCallback to a lambda: each onResult forwards all four arguments and the stored
 * callback to BannerOutreachManager.handleResult.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo

/**
 * 监听 Outreach 结果
 */
class OutreachResultListener(
    val callback: (InboxBannerInfo?, String?) -> Unit
) : OutreachCallback() {
    override fun onResult(
        result: FetchResult2,
        timing: String,
        contentParam: n,
        conditionParam: Map<String, Any>
    ) {
        BannerOutreachManager.handleResult(result, timing, contentParam, conditionParam, callback)
    }
}
