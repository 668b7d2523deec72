/*
 * Passes feed refresh and load-more results to ColdCacheRevertInsertComponent. Each path is
 * skipped once the component's static isRefresh or isLoadMore flag is set. All other lifecycle
 * callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility
import java.util.ConcurrentModificationException

class ColdCacheRevertListener2(private val fragment: ColdCacheRevertInsertComponent) : FeedEventListener {

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * 处理刷新结果
     * @param awemeList 刷新返回的作品列表
     */
    override fun onRefresh(awemeList: List<Aweme>) {
        // The first refresh sets the static flag, and later refreshes are ignored while it stays
        // true.
        if (ColdCacheRevertInsertComponent.isRefresh) return
        ColdCacheRevertInsertComponent.isRefresh = true
        // The copy lets the component work on a snapshot instead of the caller's list.
        val refreshAwemeList = ArrayList(awemeList)
        if (LogSwitch.isEnabled()) {
            // the message is built but never written out
            "ColdCacheRevertInsertComponent onRefreshed curIndex ${
                (fragment.mViewPager.value as IViewPagerAbility?)?.getCurrentIndex() ?: -1
            }, " + "${refreshAwemeList.size} aidList: ${refreshAwemeList.joinToString(",") { aweme -> aweme.aid }}"
        }
        // A missing view pager passes -1 as the current index.
        val viewPagerAbility = fragment.mViewPager.value as IViewPagerAbility?
        val currentIndex = viewPagerAbility?.getCurrentIndex() ?: -1
        ColdCacheRevertInsertComponent.findPendingDelete(currentIndex, refreshAwemeList)
    }

    /**
     * 处理加载更多结果
     * @param awemeList 加载更多返回的作品列表
     */
    override fun onLoadMore(awemeList: List<Aweme>) {
        // As with refresh, only the first load-more gets through while the static flag stays true.
        if (ColdCacheRevertInsertComponent.isLoadMore) return
        ColdCacheRevertInsertComponent.isLoadMore = true
        try {
            val arrayList = ArrayList(awemeList)
            if (LogSwitch.isEnabled()) {
                // the message is built but never written out
                "ColdCacheRevertInsertComponent onLoadMoreResult ${arrayList.size} aidList: ${
                    arrayList.joinToString(",") { aweme -> aweme.aid }
                }"
            }
            // A ConcurrentModificationException raised while handling is swallowed, and isLoadMore
            // remains true afterwards.
            fragment.handleNetAwemeList(arrayList)
        } catch (e: ConcurrentModificationException) {

        }
    }

    override fun onResume() {
    }

    override fun onEmpty() {
    }

    override fun onDestroy() {
    }

    override fun onDetach() {
    }
}
