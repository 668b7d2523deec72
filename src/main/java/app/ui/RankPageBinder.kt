/*
 * Rebuilds a rank page whenever new rank data arrives: it records the rank id, sizes the pager's
 * offscreen limit, installs a fresh pager adapter, configures the tab strip, and fills the adapter
 * with one list fragment per sub tab. Only the fragment at the view model's current index receives
 * the rank view and id already fetched. The adapter is set on the pager before the tab strip is
 * linked to it, and the fragments are in place before the current item is selected. Clearing the
 * rank does nothing.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.rank.impl.list.fragment.list.ECListFragment
import com.bytedance.android.live.rank.impl.list.fragment.list.GiftListFragment
import com.bytedance.android.live.rank.impl.list.fragment.list.RankLeagueFragment
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.bytedance.android.live.rank.impl.list.fragment.list.TeamRankListFragment
import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingPageOffscreenPageLimitSetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class RankPageBinder(val fragment: RankPageFragment) : RankViewCallback {
    override fun onRankUpdated(rankView: RankListV2Response.RankView, id: Long, isUpdate: Boolean) {
        fragment.rankId = id
        if (LiveCreatorRankingPageOffscreenPageLimitSetting.getValue().offscreenPageLimitOpt) {
            val rankTabInfos = rankView.subTabs
            // The limit keeps every other tab alive: 4 sub tabs give 3, while null, empty or a
            // single tab give 1.
            val limit = if (rankTabInfos != null && rankTabInfos.size > 1) {
                rankTabInfos.size - 1
            } else {
                1
            }
            fragment.viewPager.offscreenPageLimit = limit
        }

        fragment.apply {
            // A new adapter is created on each update, so each update's fragments live in their
            // own adapter rather than being appended to the old one.
            rankListData = RankTabPagerAdapter(childFragmentManager)
            viewPager.adapter = rankListData
            stateView.apply {
                bindTabs(tabBinding)
                tabLayout.apply {
                    setPadding(0, 0, 0, 0)
                }
                setCustomTabViewResId(
                    when (groupType) {
                        RankGroupType.GIFT_RANK -> {
                            R.layout.hmg
                        }
                        else -> {
                            R.layout.hmf
                        }
                    }
                )
                layoutParams.height = ResourceUtils4.getDimensionPx(R.dimen.avp)
                setAutoFillWhenScrollable(true)
                setTabMinWidth(0)
                setupWithViewPager(viewPager)
            }

            rankView.subTabs?.apply {
                // The old visibility is captured before it is changed, so the animator gets both
                // the start and the end state.
                val visibleType = stateView.visibility
                // The tab strip shows only with more than one sub tab, and the pager then sits 5dp
                // lower; otherwise the strip is hidden and the margin is zero.
                if (size > 1) {
                    stateView.visibility = View.VISIBLE
                    VisibilityAnimator.animate(
                        visibleType,
                        View.VISIBLE, stateView
                    )
                    ViewUtils.setTopMargin(
                        ResourceUtils4.dpToPx(5.0f).toInt()
                    , viewPager)
                } else {
                    stateView.visibility = View.GONE
                    VisibilityAnimator.animate(
                        visibleType,
                        View.GONE, stateView
                    )
                    ViewUtils.setTopMargin(ResourceUtils4.dpToPx(0.0f).toInt(), viewPager)
                }

                rankListData?.let { adapter ->
                    val rankFragments = mapIndexed { index, subRankTabInfo ->
                        val rankType = RankTypeConverter.convert(
                            subRankTabInfo.rankType,
                            subRankTabInfo.subType
                        )
                        val phFragment: RankListFragment =
                            if (pageController.viewModel.groupType == RankGroupType.E_COMMERCE) {
                                ECListFragment()
                            }
                            else{
                                when(rankType){
                                   RankTypeV2.AUCTION_RANK,
                                   RankTypeV2.AUCTION_HOURLY_RANK,
                                   RankTypeV2.BIG_RICH_RANK,
                                   RankTypeV2.BIG_PK_SCORE_RANK-> RankLeagueFragment()
                                   RankTypeV2.JIJIN_RANK->TeamRankListFragment()
                                   else-> GiftListFragment()
                                }
                            }
                        // The same converted type fills both rankType and rankSubType of the
                        // fragment's data model.
                        val pageRankType = RankTypeConverter.convert(subRankTabInfo.rankType, subRankTabInfo.subType)
                        phFragment.also {
                            it.data = RankDataModel(
                                groupType = pageController.viewModel.groupType,
                                rankSubType = pageRankType,
                                rankType = pageRankType,
                                sectionKey = pageController.viewModel.sectionKey,
                                extraParams = pageController.viewModel.extraParams
                            )
                            // Only the current tab is handed the rank view and id already loaded;
                            // the rest start with null and 0L.
                            it.rankView =
                                if (index == pageController.viewModel.currentIndex) rankView else null
                            it.pageController = pageController
                            it.callback = fragment.callback
                            it.rankId = if (index == pageController.viewModel.currentIndex) {
                                fragment.rankId
                            } else {
                                0L
                            }
                        }
                    }
                    // Fragments and tab infos are cleared and refilled in step, so position i in
                    // both lists refers to the same sub tab; the casts require the adapter's lists
                    // to be ArrayLists at runtime.
                    if (rankFragments.size == size) {
                        (adapter.fragments as ArrayList<Any?>).clear()
                        (adapter.tabInfos as ArrayList<Any?>).clear()
                        rankFragments.forEachIndexed { index, baseListFragment ->
                            (adapter.fragments as ArrayList<Any?>).add(baseListFragment)
                            (adapter.tabInfos as ArrayList<Any?>).add(ListProtector.get(this, index))
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                // The current item is set only after the adapter is filled, so the index refers to
                // a fragment that exists in the pager.
                viewPager.currentItem = pageController.viewModel.currentIndex
                // The listener receives this update's sub tabs before it is registered on the
                // pager.
                pageChangeListener.tabs = this
                viewPager.addOnPageChangeListener(pageChangeListener)
            }
        }
    }

    override fun onRankCleared() = Unit
}
