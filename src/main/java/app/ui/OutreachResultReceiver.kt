/*
 * Forwards the same way as OutreachResultListener, with named arguments: onResult passes
 * everything to BannerOutreachManager.handleResult, which decides whether the callback gets banner
 * info or nulls.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo

class OutreachResultReceiver(
    val callback: (InboxBannerInfo?, String?) -> Unit
) : OutreachCallback() {

    override fun onResult(result: FetchResult2, timing: String, contentParam: n, conditionParam: Map<String, Any>) {
        BannerOutreachManager.handleResult(
            result = result,
            timing = timing,
            contentParam = contentParam,
            conditionParam = conditionParam,
            callback = callback
        )
    }
}
