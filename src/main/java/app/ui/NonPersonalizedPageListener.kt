package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem
import kotlin.jvm.internal.AFwS204S0000000_25

internal class NonPersonalizedPageListener constructor(private val assem: NonPersonalizedAssem) :
    OnPageChangeAdapter() {
    override fun onPageScrollStateChanged(state: Int) {
        // 1 is the dragging state
        if (state == 1) {
            assem.setPendingCount(state)
        }
    }

    override fun onPageSelected(position: Int) {
        val prePendingCount = assem.getPendingCount()
        assem.setPendingCount(0)
        assem.getNonPersonalizedVM2().onPageChanged()
        if (prePendingCount == 1) {
            val homeTabAbility: HomeTabAbility? = assem.getHomeTabAbility()
            var tab2: String? = homeTabAbility?.getCurrentTabName()
            if (ListUtils17.containsTab(FeedTabUtils.getFeedTabs(), tab2) && FeedTabUtils.isFeedTabEnabled()) {
                var params: Int
                if (tab2 == "Following") {
                    params = 1
                } else {
                    params = 2
                }
                assem.getNonPersonalizedVM2().onTabSwiped(params, null)
                assem.getBizService().execute(AFwS204S0000000_25.`get$arr$`(681))
            }
        }
    }
}
