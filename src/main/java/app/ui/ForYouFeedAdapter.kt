package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.getUniqueId
import kotlin.jvm.internal.AFwS186S0000000_11

/**
 * For You Page 适配器
 *
 * addYoursViewDelegate 使用 FeedItemSubProvider
 */
class ForYouFeedAdapter(
    context: Context,
    inflater: LayoutInflater,
    eventBus: EventBus7,
    fragment: Fragment,
    touchGestureHandler: TouchGestureHandler2,
    pageParams: BaseFeedPageParams,
    cellEventHelper: CellEventHelper,
    private val dataProvider: AwemeListSource2
) : FullFeedAdapter(context, inflater, eventBus, fragment, touchGestureHandler, pageParams, cellEventHelper) {

    init {
        addYoursViewDelegate = FeedItemSubProvider(dataProvider)
    }

    /**
     * DeferredValue2 惰性获取 IAwemeService
     */
    private val awemeServiceLazy: DeferredValue2 = LazyFactory2.createByKey(AFwS186S0000000_11.`get$arr$`(280))

    override fun getPageName(): String {
        return "fyp_feed"
    }

    /**
     * 重写 indexOfAwemeId — 通过 awemeService 查询
     */
    override fun indexOfAwemeId(videoId: String?): Int {
        val service = awemeServiceLazy.value as IAwemeService?
        if (service != null) {
            service.getAwemeById(videoId)?.let {
                val index = dataProvider.indexOf(it)
                if (index >= 0) return index
            }
        }
        if (videoId != null && dataProvider.indexOfId(videoId) >= 0) {
            return dataProvider.indexOfId(videoId)
        }
        val list = dataProvider.getList() ?: return -1
        for (i in list.indices) {
            if (list[i]!!.getAid() == videoId) return i
        }
        return -1
    }

    /**
     * 重写 getItemPosition — 对齐时双重查找策略
     *
     * 步骤:
     * 1. 从 ViewHolder 获取 Aweme
     * 2. SaaS 模式: 先查索引, 验证 uniqueId, 不匹配则逆序遍历查找
     * 3. 非 SaaS: indexOfAweme + 可选 item 替换
     */
    override fun getItemPosition(data: Any): Int {
        val vh = getViewHolder(data as View) ?: return PagerAdapter.POSITION_NONE
        val aweme = vh.getAweme() ?: return PagerAdapter.POSITION_NONE

        if (FeedSaasConfig.isSaasAweme(aweme)) {
            // SaaS 模式: 先查当前位置, 验证一致性
            val position = indexOfAweme(aweme)
            val currentItem = getItem(position)
            if (currentItem?.getUniqueId() == aweme.getUniqueId()) {
                return position
            }
            // 不一致则逆序遍历查找正确位置
            var i = getCount() - 1
            while (i >= 0) {
                val item = getItem(i)
                if (item?.getUniqueId() == aweme.getUniqueId()) {
                    return i
                }
                i--
            }
            return PagerAdapter.POSITION_NONE
        }

        // 非 SaaS 模式: 标准 indexOfAweme 逻辑
        val position = indexOfAweme(aweme)
        if (position < 0) {
            return PagerAdapter.POSITION_NONE
        }

        val itemInAdapter = getItem(position)
        if (LiftoutItemHelper.replaceItemEnabled &&
            !StoryFeedHelper.hasUserStory(aweme) &&
            (aweme !== itemInAdapter || !aweme.equals(itemInAdapter))
        ) {
            vh.replaceItem(position, itemInAdapter)
        }
        return position
    }

    /**
     * 重写 indexOfAweme — 直接通过 dataProvider 查询
     */
    override fun indexOfAweme(aweme: Aweme?): Int {
        return dataProvider.indexOf(aweme)
    }

    /**
     * 重写 resetData — 标记为 @StrategyMarker
     *
     * 委托给 refreshData(list, false)
     */
    @StrategyMarker
    override fun resetData(items: List<Aweme>) {
        refreshData(items, false)
    }

    /**
     * 重写 refreshData
     */
    override fun refreshData(items: List<Aweme>, isRefresh: Boolean) {
        val listForDisplay = getAwemeList2()

        if (isRefresh) {
            getFeedStats().reset()
            for (observer in observers.getValue()) {
                observer.reset()
            }
        }

        getFeedStats().update(listForDisplay)

        for (observer in observers.getValue()) {
            observer.onListChanged(listForDisplay)
        }

        notifyDataSetChanged()
    }

    /**
     * 重写 insertItems — 标记为 @StrategyMarker
     *
     * 检查: list 非空 → position 有效 → dataProvider.insertAt → notifyDataSetChanged
     */
    @StrategyMarker
    override fun insertItems(position: Int, count: Int, newItems: List<Aweme>?) {
        if (newItems == null || newItems.isEmpty() || position < 0 || position > getCount()) {
            return
        }
        dataProvider.insertAt(position, ListUtils17.toAwemeList(newItems))
        notifyDataSetChanged()
    }
}
