/*
 * On a subscribe success whose secUid equals the page's anchorId, it marks the page subscribed,
 * sends the result and closes the page, in that order; other results change nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage

class PageReloadOnMatchA(private val page: SubPrivilegeDetailFullPage<IListData>) : (SubscribeSuccessData) -> Unit {
    override fun invoke(result: SubscribeSuccessData) {
        if (result.secUid == page.anchorId) {
            page.isSubscribed = true
            page.sendSubscribeResult()
            HostPageUtil.closePage(page)
        }
    }
}
