/*
 * Reacts to each package page state by showing or hiding the package tab strip. The first time
 * privileges arrive, it also builds one tab per package summary. Summaries from the state's
 * privilege list are appended to the shared summaries list. Every entry in that list then becomes
 * a tab with a custom view, and a FlashPlanTabWidthRetryTask is queued on each tab view. The
 * holder's isPopulated flag links the two steps: it stays false until a non-empty privilege list
 * has been turned into tabs, so later states only update visibility.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility
import com.bytedance.bpea.transmit.hook.HandlerHook

class PackageTabPopulator(private val ability: ISubPackagePageAbility?, private val viewHolder: SubPackageViewHolder, private val summaries: MutableList<SubPackageSummary>) : (PackagePageState2?) -> Unit {
    override fun invoke(it: PackagePageState2?) {
        val availableProductCount = it?.productMap?.size ?: 0

        // The strip shows only with two or more products outside PACKAGE_PAGE; a null state counts
        // as zero products and hides it.
        if (availableProductCount > 1 && ability?.getPageState()?.pageType != PageType18.PACKAGE_PAGE) {
            viewHolder.packageListView?.let { setVisible(it) }
        } else {
            viewHolder.packageListView?.let { setGone(it) }
        }

        val privilegeList = it?.extraCallbackData?.templateListData?.packagePrivilegeList
        val list = summaries

        // Tabs are only built once per holder
        if (privilegeList != null && privilegeList.isNotEmpty() && !viewHolder.isPopulated) {
            // Summaries already in the shared list are kept, so tabs are made for them too, and
            // privileges without a packageSummary are skipped.
            privilegeList.forEach { privilege ->
                privilege.packageSummary?.let { summary ->
                    list.add(summary)
                }
            }

            list.forEach { privilege ->
                val size = list.size
                val currentPackageId = it?.selectedPackageId
                // The tab whose id matches the state's selectedPackageId is added as selected; a
                // null selectedPackageId matches only a summary whose id is also null.
                val isSelected = currentPackageId == privilege.id

                // The strip view must exist once privileges are present, because a null view
                // throws here.
                val viewGroup = viewHolder.packageListView!!

                val inflate = ViewUtils5.inflate(
                    com.ss.android.ugc.tiktok.lite.R.layout.hm_,
                    ViewUtils5.layoutInflater(viewGroup.context),
                    null
                )

                val privilegeTextView = inflate?.findViewById<TextView>(com.ss.android.ugc.tiktok.lite.R.id.wbc)
                privilegeTextView?.text = privilege.name

                val colorList = LiveTabLayout.createColorStateList(
                    ThemeAttributeResolver.resolveAttrColorFromContext(com.ss.android.ugc.tiktok.lite.R.attr.esi, viewGroup.context),
                    ThemeAttributeResolver.resolveAttrColorFromContext(com.ss.android.ugc.tiktok.lite.R.attr.esf, viewGroup.context)
                )
                viewGroup.setTabTextColors(colorList)
                viewGroup.setTabPaddingStart(DisplayUtils3.dpToPx(0f).toInt())
                viewGroup.setTabPaddingEnd(DisplayUtils3.dpToPx(0f).toInt())
                viewGroup.setTabPaddingTop(DisplayUtils3.dpToPx(0f).toInt())
                viewGroup.setTabPaddingBottom(DisplayUtils3.dpToPx(0f).toInt())

                val layoutParams = viewGroup.layoutParams
                if (layoutParams != null) {
                    // Fixes the strip at 40 dp high; the tab styling around this is applied again
                    // on each pass with the same values.
                    layoutParams.height = DisplayUtils3.dpToPx(40f).toInt()
                    ViewUtils5.setLayoutParams(viewGroup, layoutParams)
                } else {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }

                viewGroup.setTabIndicatorFullWidth(true)
                viewGroup.setTabMode(0)
                viewGroup.setTabGravity(0)

                val tab = viewGroup.newTab()
                // Queues the retry task on the tab's own view, passing the total tab count and the
                // tab.
                HandlerHook.viewPost(tab.tabView, FlashPlanTabWidthRetryTask(viewHolder, size, tab))
                tab.setCustomView(inflate)
                // Inserting at the current tab count appends, so tabs follow list order.
                viewGroup.addTab(viewGroup.tabs.size, tab, isSelected)
            }

            // Set only after all tabs exist; a missing or empty privilege list leaves it false, so
            // a later state can still build the tabs.
            viewHolder.isPopulated = true
        }
    }
}
