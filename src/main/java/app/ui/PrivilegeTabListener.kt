/*
 * Switches the privilege detail fragment between its Benefit and Space tabs, based on the selected
 * tab's tag. Benefit shows the category tabs and the list and hides the container. Space shows the
 * container, attaches the sub-space feed on first use, hides the tabs and the list, and records
 * the click. Every selection with a non-null tab then passes that tab to the fragment's
 * hideEmptyHint.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import com.ss.android.ugc.tiktok.lite.R

class PrivilegeTabListener(
    private val fragment: SubscriptionPrivilegeDetailFragment,
    private val view: View?,
    private val flag: FlagHolder4
) : SelectionCallback5 {

    override fun onSelect(tab: TabLayoutItem?) {
        when (tab?.tag) {
            "Benefit" -> {
                val flipTab = fragment.categoryTabs
                // Category tabs are shown only when at least one exists, so an empty strip stays
                // as it was.
                if (flipTab.tabCount > 0) fragment.categoryTabs.setVisible()
                fragment.listView.setVisible()
                fragment.frameContainer?.setGone()
                BenefitTabTracker.report("benefit", "click", fragment.pageName, false)
            }
            "Space" -> {
                fragment.frameContainer?.setVisible()
                // The space feed is attached only once per fragment
                if (!fragment.isRefreshing && fragment.isAdded) {
                    fragment.isRefreshing = true

                    fragment.childFragmentManager?.let { fm ->
                        val feedFragment = SubSpaceFeedFragment
                        val pageName = fragment.pageName
                        val params = Bundle().apply {
                            putString("sec_anchor_id", fragment.anchorSecUid)
                            putBoolean(
                                "preview_mode",
                                fragment.privilegeEntryInfo?.isPreviewMode() ?: false
                            )
                            // ban_package_show is true only when detail data exists and reports
                            // the subscription as blocked, and missing data gives false.
                            putBoolean(
                                "ban_package_show",
                                fragment.detailData?.isSubscribeBlocked() == true
                            )
                            putString("page_source", "privilege_page")
                        }
                        val isFullPage = fragment.pageStyle == PageStyle5.FULL_PAGE
                        feedFragment.showSubSpaceFeed(fm, R.id.vur, pageName, params, true, isFullPage, true)
                    }
                }

                fragment.categoryTabs.setGone()
                fragment.listView.setGone()
                AdPerformanceOptSettingKeys.subSpaceTabClicked.setValue(true)

                view?.findViewById<View>(R.id.sbd)?.setGone()
                BenefitTabTracker.report("space", "click", fragment.pageName, false)
                // flag.element is cleared on every Space selection, including ones that skip the
                // attach.
                flag.element = false
            }
        }
        // A null tab or an unknown tag changes no views, but a non-null tab still reaches
        // hideEmptyHint.
        tab?.let { fragment.hideEmptyHint(it) }
    }

    override fun onUnselect(tab: TabLayoutItem) {
        tab.customView?.findViewById<View>(R.id.wa9)?.setGone()
    }

    override fun onReset() {
    }
}
