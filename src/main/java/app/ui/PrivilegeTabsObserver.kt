/*
 * Rebuilds the category tab strip each time the observed tab list changes, and hides the strip
 * when there is exactly one tab or none. Each tab gets a custom view inflated from one of two
 * layouts chosen by LiveSubOnlySpacePreviewSetting, is tagged with its package id and added. It is
 * then selected either through an observer on viewModel.selectedIndex or once from that index's
 * current value. After the loop the container height is fixed for the page style, and if any
 * plain-style tab was built a mode adjustment is handed to HandlerHook.viewPost for the category
 * strip.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class PrivilegeTabsObserver<T>(val fragment: SubscriptionPrivilegeDetailFragment) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The value must be a list of PrivilegePageTabData or null, or the cast fails. A null list
        // skips the hiding branch, clears existing tabs, adds none and still sizes the container.
        val tabs = value as List<PrivilegePageTabData>?
        val isEmpty = tabs?.isEmpty() ?: false

        if (isEmpty || tabs?.size == 1) {
            ViewUtils.setGone(fragment.categoryTabs)
        } else {
            // Clearing first keeps repeated emissions from stacking another set of tabs onto the
            // strip.
            fragment.categoryTabs.removeAllTabs()
            // Becomes true only when the plain-layout path finishes a tab, and only then is the
            // mode adjustment after the loop scheduled.
            var adjustTabMode = false

            // 添加 tab
            tabs?.forEachIndexed { index, tabData ->
                val ref = ObjectHolder<View?>()

                val tab = fragment.categoryTabs.newTab()
                val setting = LiveSubOnlySpacePreviewSetting.INSTANCE

                if (setting.displayCapsuleMultiTierTab()) {
                    val context: Context? = fragment.view?.context ?: fragment.context
                    val contentView = AndroidApiProxy.inflateLayout(
                        R.layout.gak,
                        AndroidApiProxy.createRootContainer(context),
                        null
                    )
                    ref.element = contentView
                    val panel = contentView.findViewById<View>(R.id.vuh)
                    // This branch needs at least two tabs, so the first and last indices differ:
                    // index 0 gets 12dp start padding, the last index gets 12dp end padding, and
                    // middle tabs keep the layout's padding.
                    when (index) {
                        0 -> panel.setPaddingRelative(
                            dpToPx(12.0f).toInt(),
                            panel.paddingTop,
                            panel.paddingRight,
                            panel.paddingBottom
                        )

                        tabs.size - 1 -> panel.setPaddingRelative(
                            panel.paddingLeft,
                            panel.paddingTop,
                            dpToPx(12.0f).toInt(),
                            panel.paddingBottom
                        )
                    }

                    val titleView = ref.element!!.findViewById<TextView>(R.id.vui)
                    titleView.text = tabData.title

                    if (setting.displaySubOnlyPreviewTab()) {
                        val pageNumView = ref.element!!.findViewById<TextView?>(R.id.png)
                        // The tab count is used both as the plural quantity and as the format
                        // argument.
                        pageNumView?.text =
                            getQuantityStringFormatted(R.plurals.rs, tabData.count, tabData.count)
                    }

                    tab.customView = ref.element
                } else {
                    val context: Context? = fragment.view?.context ?: fragment.context
                    ref.element = AndroidApiProxy.inflateLayout(
                        R.layout.hmd,
                        AndroidApiProxy.createRootContainer(context),
                        null
                    )
                    val colorStateList = LiveTabLayout.createColorStateList(
                        themeColor2(
                            R.attr.esi,
                            fragment.context
                        ), themeColor2(R.attr.esf, fragment.context)
                    )
                    fragment.categoryTabs.setTabTextColors(colorStateList)

                    // The empty-state view is looked up once and cached on the fragment; if the
                    // lookup finds nothing, the field stays null and the next tab searches again.
                    val emptyView = fragment.emptyStateView
                    if (emptyView == null) {
                        val foundView = fragment.view?.findViewById<View>(R.id.w_t)
                        fragment.emptyStateView = foundView
                        if (foundView != null) {
                            ViewUtils.setVisible(foundView)
                        }
                    } else {
                        ViewUtils.setVisible(emptyView)
                    }
                    fragment.resetTabPadding(fragment.categoryTabs)
                    val categoryTabs = fragment.categoryTabs
                    val params: ViewGroup.LayoutParams? = categoryTabs.getLayoutParams()
                    // The strip must already have layout params; without them this throws before
                    // the height is set to 40dp.
                    if (params == null) {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    } else {
                        params.height = dpToPx(40.0f).toInt()
                        AndroidApiProxy.applyLayoutParams(categoryTabs, params)
                        fragment.categoryTabs.setTabIndicatorFullWidth(true)
                        fragment.categoryTabs.setTabMode(1)
                        fragment.categoryTabs.setTabGravity(0)
                        ref.element!!
                            .findViewById<TextView>(R.id.wbc)
                            .text = tabData.title
                        tab.customView = ref.element
                        adjustTabMode = true
                    }
                }

                tab.tag = tabData.packageId
                fragment.categoryTabs.addTab(tab)

                // The value must be a non-null Boolean or the cast throws. When it is true, a
                // TabSelectObserver2 is registered for each tab with the fragment as lifecycle
                // owner, so selection follows later index changes.
                if (fragment.observeTabSelection.value as Boolean) {
                    fragment.viewModel.selectedIndex.observe(
                        fragment,
                        TabSelectObserver2(index, ref, fragment, tab, tabData, tabs)
                    )
                } else {
                    val viewModel: PrivilegeDetailViewModel? = fragment.viewModel
                    val liveData = viewModel?.selectedIndex
                    val currentIndex = liveData?.value

                    // With a current index, only the tab at that index is selected; with none, the
                    // last tab is. For example, three tabs and no index select the third.
                    if (currentIndex != null) {
                        if (currentIndex == index) {
                            ref.element?.isSelected = true
                            fragment.categoryTabs.selectTab(tab, true)
                        }
                    } else if (tabData == tabs.lastOrNull()) {
                        ref.element?.isSelected = true
                        fragment.categoryTabs.selectTab(tab, true)
                    }
                }
            }

            // 设置容器高度
            if (fragment.pageStyle == PageStyle.FULL_PAGE) {
                (fragment.tabLayout
                    ?: fragment.view?.findViewById<View?>(R.id.vug)
                        .also { fragment.tabLayout = it as LiveTabLayout? })?.let { view ->
                    val viewGroup: ViewGroup.LayoutParams? = view.getLayoutParams()
                    // In full-page style the looked-up tab layout is cached on the fragment and
                    // its height becomes 45dp when the sub-only preview page is shown, 52dp
                    // otherwise; missing layout params throw.
                    if (viewGroup == null) {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    } else {
                        if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage()) {
                            viewGroup.height = dpToPx(45.0f).toInt()
                        } else {
                            viewGroup.height = dpToPx(52.0f).toInt()
                        }
                        AndroidApiProxy.applyLayoutParams(view, viewGroup)
                    }
                }
            } else {
                val container = fragment.tabBarContainer
                // Other styles cache the tab bar container on first lookup and give it a 56dp
                // minimum height.
                if (container == null) {
                    val foundContainer = fragment.view?.findViewById<View?>(R.id.r7p)
                    fragment.tabBarContainer = foundContainer as LinearLayout?
                    foundContainer?.setMinimumHeight(dpToPx(56.0f).toInt())
                } else {
                    container.setMinimumHeight(dpToPx(56.0f).toInt())
                }
            }

            // 添加了普通样式的 tab 时调整 tab 模式
            if (adjustTabMode) {
                // The adjustment goes through HandlerHook.viewPost on categoryTabs rather than
                // running inline; lists built only from capsule tabs never schedule it.
                HandlerHook.viewPost(
                    fragment.categoryTabs,
                    SubTabModeAdjuster(fragment)
                )
            }
        }
    }
}
