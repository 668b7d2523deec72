/*
 * Switches the privilege page between a benefit view and a space feed as tabs tagged "Benefit" or
 * "Space" are chosen, toggling the fragment's tab strip, body list and feed container, and records
 * each choice with PrivilegeTracker. The space feed fragment is created lazily on the first space
 * selection and tracked through fragment.subSpaceShown. firstSelect is shared with the code that
 * created this listener and is cleared here once space is chosen.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import com.ss.android.ugc.tiktok.lite.R

class PrivilegeTabSelectListener(
    val fragment: SubscriptionPrivilegeDetailFragment,
    val rootView: View?,
    val firstSelect: BooleanHolder
) : SelectionCallback {

    override fun onTabSelected(item: TabLayoutItem?) {
        if (item?.tag == "Benefit") {
            // An empty tab strip stays hidden when returning to benefits.
            if (fragment.tabLayout.tabCount > 0) {
                ViewUtils.setVisible(fragment.tabLayout)
            }
            ViewUtils.setVisible(fragment.bodyList)
            // 隐藏 Space 模式下显示的容器
            fragment.flContainer?.let { ViewUtils.setGone(it) }
            PrivilegeTracker.track("benefit", "click", fragment.pageId, false)
        } else if (item?.tag == "Space") {
            fragment.flContainer?.let { ViewUtils.setVisible(it) }

            // 首次切换到 Space 时创建 SubSpaceFeedFragment
            if (!fragment.subSpaceShown && fragment.isAdded) {
                fragment.subSpaceShown = true
                val fm = fragment.childFragmentManager
                if (fm != null) {
                    SubSpaceFeedFragment.showSubSpaceFeed(
                        fm,
                        R.id.vur,
                        fragment.pageId,
                        Bundle().apply {
                            AndroidApiProxy.putBundleString("sec_anchor_id", fragment.secAnchorId, this)
                            putBoolean("preview_mode", fragment.privilegeEntryInfo?.isPreviewMode == true)
                            putBoolean("ban_package_show", fragment.detailData?.isSubscribeBlocked() == true)
                            AndroidApiProxy.putBundleString("page_source", "privilege_page", this)
                        },
                        true,
                        (fragment.pageDisplayMode == PageDisplayMode.FULL_PAGE),
                        true
                    )
                }
            }

            ViewUtils.setGone(fragment.tabLayout)
            ViewUtils.setGone(fragment.bodyList)
            AbTestSettings.subSpaceSetting.setValue(true)

            rootView?.findViewById<View>(R.id.sbd)?.let { ViewUtils.setGone(it) }

            PrivilegeTracker.track("space", "click", fragment.pageId, false)
            firstSelect.element = false
        }

        // Runs for every non-null tab, whatever tag it carries.
        item?.let { fragment.hideEmptyView(it) }
    }

    override fun onTabUnselected(item: TabLayoutItem?) {
        // A null item throws here; otherwise the wa9 view inside the tab's custom view is hidden
        // when it exists.
        val selectedStatus = item!!.customView?.findViewById<View?>(R.id.wa9)
        if (selectedStatus != null) {
            ViewUtils.setGone(selectedStatus)
        }
    }

    override fun onReset() {
    }
}
