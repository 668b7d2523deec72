/*
 * Closes the privilege detail page when an event equals its anchorId; any other event is ignored.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage

class PageRefreshOnMatchA(private val page: SubPrivilegeDetailFullPage<IListData>) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event == page.anchorId) {
            HostPageUtil.closePage(page)
        }
    }
}
