/*
 * Serves as one Observer for five unrelated search-page updates. The kind picks the handler, and
 * the three captured fields hold that handler's collaborators. Kind 0 reapplies a hub header's
 * dynamic patch to a frame layout. Kind 1 fires a single cardShow event to a Lynx view when the
 * predict flag allows it. Kind 2 forwards a global follow-status change for one user, kind 3 adds
 * a clickable header to a reference list once it has items, and kind 4 moves or selects a search
 * tab as a reorder request asks. Handlers 1 and 3 remove this observer from their source once
 * their one-time work is done.
 */
package Y

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import X.CardShowProducer
import X.CardType9
import X.DimensionUtils2
import X.DpConverter2
import X.FollowerInfoBuilder
import X.GlobalUserFollowStatus
import X.HostActivity
import X.IconDrawableBuilder
import X.ListDataWrapper
import X.OspLambda
import X.PowerList
import X.ReorderTargetTabInfo
import X.ResultAttachCard
import X.SafActivity
import X.SafConfig
import X.SafNavigatorRegistry
import X.SceneHost5
import X.SearchFragmentEventHelper
import X.SearchHubCardBinder
import X.SearchTab
import X.SearchTabManager
import X.SearchTraceState
import X.ReferenceRenderData
import X.TabSwitchNoop
import X.ViewTouchUtils
import X.ViewUtils5
import app.ui.click.TakoClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.container.ReferenceSheetFragment
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchReorderAndChooseTabViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubHeaderVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM
import com.ss.android.ugc.aweme.search.result.AbsSearchBaseFragment
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import spark.lynx.view.LiteLynxView

/**
 * The parameters are declared in reverse order of their names, so the first constructor argument
 * lands in captured2.
 */
class SearchObserver(
    @JvmField var captured2: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured0: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * The emitted value is ignored. The patch is read from the view model's current state, and
     * nothing happens while it is null.
     */
    private fun onHubHeaderChanged(value: Any?) {
        val viewModel = captured0 as SearchHubHeaderVM
        val oldObj = viewModel.state.patchInfo.dynamicPatch
        if (oldObj != null) {
            SearchHubCardBinder.updateEntityPatchData(oldObj, captured1 as SearchHubVM, captured2 as FrameLayout)
        }
    }

    /**
     * Any kind outside 0..4 makes this a no-op.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onHubHeaderChanged(value)
            1 -> onPredictShowChanged(value)
            2 -> onFollowStatusChanged(value)
            3 -> onReferenceListChanged(value)
            4 -> onTabChanged(value)
        }
    }
    /**
     * The card is marked shown only when an ad load is signalled, the card was not shown yet, and
     * mobCanShow is exactly false; a null mobCanShow does not count. For example, true with
     * mobCanShow false sets cardShown, fires the event and detaches the observer.
     */
    private fun onPredictShowChanged(value: Any?) {
        val isLoadAd = value as Boolean
        val producer = captured0 as CardShowProducer
        val param = captured1 as SearchRefreshPredictMobCanShowVM
        val lynxView = captured2 as LiteLynxView?

        if (isLoadAd) {
            val mobCanShow = param.mobCanShow
            if (!producer.cardShown && mobCanShow == false) {
                // The flag is set before dispatching. If the Lynx view is null, the dispatch is
                // skipped, yet the card still counts as shown.
                producer.cardShown = true
                lynxView?.dispatchEvent("cardShow", JSONObject())
            }
        }
        // This check sits outside the isLoadAd branch, so a false emission also detaches the
        // observer once the card is already shown.
        if (producer.cardShown) {
            param.mobCanShowData.removeObserver(this)
        }
    }
    /**
     * A null status, a status with no map, or a map without the owner's uid is ignored. Otherwise
     * the update is forwarded only when the owner is the modified user, wrapped as a FollowStatus
     * with the mapped code.
     */
    private fun onFollowStatusChanged(value: Any?) {
        val status = value as GlobalUserFollowStatus?
        val renderer = captured0 as FollowerInfoBuilder
        val target = captured1 as SearchEntranceVM
        val owner = captured2 as User

        if (status != null) {
            val map = status.statusMap
            if (map == null) return
            val statusCode = map.get(owner.uid) ?: return
            // For example, take the map {A:1, B:0} with modifiedUid B and owner A: nothing is
            // forwarded, even though A has an entry.
            if (owner.uid == status.modifiedUid) {
                renderer.updateFollowStatus(owner, target, FollowStatus(owner.uid, statusCode))
            }
        }
    }
    /**
     * An empty emission waits for a later one. The header is added on the first non-empty
     * emission, and the observer then detaches so the header is not added again.
     */
    private fun onReferenceListChanged(value: Any?) {
        if ((value as ListDataWrapper).items.isEmpty()) return
        val fragment = captured0 as ReferenceSheetFragment
        val list = captured1 as PowerList
        val data = captured2 as ReferenceRenderData
        val header = ViewUtils5.inflateView(ViewUtils5.layoutInflaterFrom(list.context), R.layout.f3q, list, false)
        val title = header.findViewById<AppCompatTextView>(R.id.title)
        ViewUtils5.setClickListener(TakoClickListener(fragment, data, 4), title)
        val builder = IconDrawableBuilder()
        builder.iconRes = R.raw.icon_chevron_right_ltr
        builder.tintAttr = R.attr.a0u
        // The icon is 14 dp square, converted to pixels, with 2 dp of padding from the text.
        builder.widthPx = DimensionUtils2.toPixels(DpConverter2.toDp(14))
        builder.heightPx = DimensionUtils2.toPixels(DpConverter2.toDp(14))
        // Relative placement puts the chevron at the end of the title, which is the right side in
        // left-to-right layouts.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, builder.build(header.context), null)
        title.compoundDrawablePadding = DimensionUtils2.toPixels(DpConverter2.toDp(2))
        ViewTouchUtils.setTouchListenerWithHandler(title, null)
        list.addHeader(header)
        // If the list has no state or live data, the observer stays attached, and a later
        // non-empty emission adds another header.
        val lData = list.state?.listLiveData ?: return
        lData.removeObserver(this)
    }
    /**
     * Applies a tab reorder request only while the container has a view pager and its tabs are not
     * ready yet.
     */
    private fun onTabChanged(value: Any?) {
        val fragment = captured0 as SearchContainerFragment
        val emitterData = captured1 as SearchReorderAndChooseTabViewModel
        val activity = captured2 as HostActivity?
        
        val tabInfo = value as ReorderTargetTabInfo? ?: return
        val targetKey = tabInfo.targetTabKey
        if (targetKey == null || fragment.viewPager == null || fragment.isTabReady()) return
        
        // These trace flags are set for every request that passes the guard, even when the tab
        // position then turns out to be unchanged.
        SearchTraceState.filterEnabled = true
        SearchTraceState.filterReset = true
        SearchTraceState.filterApplied = true
        // The tab name is compared by value
        val filterEnabled = targetKey == SearchTab.SHOP.getTabName()
        // For the shop tab, the search parameters take the request's token type and a click
        // timestamp in milliseconds.
        if (filterEnabled) {
            val searchParam = fragment.searchParam
            if (searchParam != null) {
                searchParam.ecTokenType = tabInfo.ecTokenType
                fragment.searchParam?.clickMoreTime = System.currentTimeMillis()
            }
        }
        val ecomSearchParams = tabInfo.ecomSearchParams
        // Every entry is copied into the recommendation map. An attach_products entry whose value
        // is a String also becomes a product attach card on the search parameters.
        if (ecomSearchParams != null && !ecomSearchParams.isEmpty()) {
            val searchParam = fragment.searchParam
            if (searchParam != null) {
                for (entry in ecomSearchParams.entries) {
                    val fragment2 = fragment
                    searchParam.ecomRecomSearchParamMap[entry.key] = entry.value
                    val key = entry.key
                    if (key == "attach_products" && entry.value is String) {
                        val searchParam2 = fragment2.searchParam
                        if (searchParam2 != null) {
                            searchParam2.resultAttachCard =
                                ResultAttachCard(
                                    CardType9.PRODUCT_CARD,
                                    entry.value as String,
                                    null,
                                    null,
                                    null
                                )
                        }
                    }
                }
            }
        }
        // Here i is the target tab's current position and index is the requested one. An
        // out-of-range request just selects the tab where it already is; for example, with 5 tabs,
        // an index of 7 or -1 selects tab i.
        val i = SearchTabManager.getTabIndex(targetKey)
        val index = tabInfo.targetIndex
        if (index < 0 || index >= SearchTabManager.getTabCount()) {
            fragment.selectTab(i)
            return
        }
        // Control falls through to the scroll post at the end in three cases: the tab is already
        // at the requested position, the fragment's view is gone, or the activity, adapter or
        // pager is missing.
        if (index != i && fragment.isViewValid) {
            val pagerAdapter = fragment.searchPagerAdapter
            val viewPager = fragment.viewPager
            val param = fragment.searchParam
            if (!(activity == null || pagerAdapter == null || viewPager == null)) {
                // The earlier range check already guarantees that index is below the tab count
                // here.
                if (index < SearchTabManager.getTabCount()) {
                    val targetIndex = SearchTabManager.getTabIndex(targetKey)
                    // An unknown key, which gives a negative position, only posts the scroll
                    // runnable.
                    if (targetIndex < 0 || targetIndex == index) {
                        HandlerHook.viewPost(fragment.viewPager, TabScrollRunnable(fragment, index, i, tabInfo, 1))
                            ?: return
                    } else {
                        // Move the target tab and renumber the existing pages to the new order
                        val fragments = pagerAdapter.getFragments()
                        // The index-to-name map is taken before the tab moves and the
                        // name-to-index map after it. Together they translate each page's old
                        // position into its new one; taking both at the same point would map every
                        // page to itself.
                        val originalIndexToTabNameMap = SearchTabManager.getTabNamesByIndex()
                        SearchTabManager.moveTabToIndex(index, targetKey)
                        val originalTabNameToIndexMap = SearchTabManager.getTabIndexByName()
                        val tabNames = SearchTabManager.getTabNames()
                        // The view model's list is refilled in place rather than reassigned.
                        emitterData.tabNameList.clear()
                        emitterData.tabNameList.addAll(tabNames)
                        val iterator = fragments.iterator()
                        var simpleName: AbsSearchBaseFragment? = null
                        while (iterator.hasNext()) {
                            val fragment2 = iterator.next() as AbsSearchBaseFragment
                            val tabType = fragment2.getTabType()
                            // A page whose tab type is the target's old position and whose tab
                            // name is the target key is the target's existing page. Remembering it
                            // skips creating a new page below.
                            if (tabType == targetIndex && targetKey == fragment2.searchTab?.getTabName()) {
                                simpleName = fragment2
                            }
                            // Pages whose old position or name is missing from the maps are
                            // skipped. The other pages are renumbered and reported only when their
                            // position actually changed.
                            val indexName = originalIndexToTabNameMap.get(tabType) ?: continue
                            val newIndex = originalTabNameToIndexMap.get(indexName) ?: continue
                            if (newIndex >= 0 && tabType != newIndex) {
                                fragment2.updateTabIndex(newIndex)
                                SearchFragmentEventHelper.reportTabEvent(fragment2, newIndex)
                            }
                        }
                        pagerAdapter.setSwitchCallback(TabSwitchNoop)
                        val context = fragment.context
                        val activityFromContext = if (context != null) getActivityFromContext(context) else null as Activity?
                        val safEnabled = SafConfig.isSafEnabled()
                        val safActivity = activityFromContext
                        // Without the global switch, the activity must also have enableSAF set.
                        val hasSafEnabled = if (safEnabled) {
                            safActivity is SafActivity
                        } else {
                            safActivity is SafActivity && safActivity.enableSAF
                        }
                        // Nearest fragment in the parent chain that is a SceneHost5
                        var parentFragment: SceneHost5? = null
                        if (hasSafEnabled) {
                            var fragment3: Fragment? = fragment
                            while (true) {
                                if (fragment3 != null) {
                                    if (fragment3 is SceneHost5) {
                                        parentFragment = fragment3 as SceneHost5
                                        break
                                    } else {
                                        fragment3 = fragment3.getParentFragment()
                                    }
                                } else {
                                    break
                                }
                            }
                        }
                        // With no host found, a null parent is passed. A tab index that cannot be
                        // resolved becomes -1 for the registry lookup, and a missing callback is
                        // skipped.
                        val tabCallback = SafNavigatorRegistry.getTabCallback(SAFHelper.getSafTabIndex(parentFragment, activity) ?: -1)
                        tabCallback?.onTabSwitched(OspLambda(originalIndexToTabNameMap, originalTabNameToIndexMap, 72))
                        // Only when no existing page matched is a page bound and attached at the
                        // new index and the pages refreshed. The current search parameters are
                        // then applied to that page if it is a search fragment.
                        if (simpleName == null) {
                            pagerAdapter.bindTab(index, viewPager)
                            pagerAdapter.attachTab(index, viewPager)
                            pagerAdapter.refreshPages(viewPager)
                            val fragmentAt = pagerAdapter.getFragmentAt(index)
                            val absSearchBaseFragment = if (fragmentAt is AbsSearchBaseFragment) fragmentAt as AbsSearchBaseFragment else null
                            if (param != null && absSearchBaseFragment != null) {
                                absSearchBaseFragment.applySearchParam(param)
                            }
                        }
                        // Updates are committed before the scroll runnable is posted.
                        pagerAdapter.commitUpdates()
                        HandlerHook.viewPost(
                            fragment.viewPager,
                            TabScrollRunnable(fragment, index, i, tabInfo, 1)
                        )
                        return
                    }
                    return
                }
            }
        }
        // Every path that neither returned early nor reordered ends by posting this same scroll
        // runnable.
        HandlerHook.viewPost(
            fragment.viewPager,
            TabScrollRunnable(fragment, index, i, tabInfo, 1)
        )
    }
}
