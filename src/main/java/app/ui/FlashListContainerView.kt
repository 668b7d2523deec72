/*
 * Hosts a RecyclerView between header and footer views taken from an inflated layout, and builds
 * its item list by applying ListViewSettingCache configs to a caller's raw items. buildItemList
 * looks up the configs for the id given to setFlashListComponentId and applies them in priority
 * order to delete items or to place SparkFlashItem entries. It then drops the items the caller's
 * filter rejects, installs the layout manager and stores the result in currentItemList.
 * onDetachedFromWindow walks that stored list to tear down spark views, so it relies on list
 * indices matching adapter positions.
 */
package app.ui

import Y.PriorityComparator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.NoFlashDataSignalInit
import com.ss.android.ugc.tiktok.lite.R

/**
 * 配置卡片的容器视图，用于展示通过配置下发的卡片数据
 */
abstract class FlashListContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, buildItemList returns an empty list and changes nothing, so
     * setFlashListComponentId must be called first.
     */
    private var flashComponentId: String? = null

    val bodyListView: RecyclerView?
    val headerView: HeaderFooterView?
    val footerView: HeaderFooterView?

    abstract val listAdapter: PagedItemHolder<PrivilegeItem>?
    var currentItemList: List<PrivilegeItem>? = null
        private set
    /**
     * Stays a LinearLayoutManager until buildItemList receives a non-null manager, which then
     * persists across later calls.
     */
    private var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    private var filter: Function1<String?, Boolean>? = null

    init {
        val rootView = inflate(context, R.layout.gyk, this)
        bodyListView = rootView.findViewById<RecyclerView>(R.id.y0p)
        footerView = rootView.findViewById<HeaderFooterView>(R.id.y0q)
        headerView = rootView.findViewById<HeaderFooterView>(R.id.y0r)
        // 访问 NoFlashDataSignalInit 以确保其完成初始化
        val component = NoFlashDataSignalInit.LLILLL
    }

    fun setFlashListComponentId(componentId: String?) {
        flashComponentId = componentId
    }

    fun setBodyListOverScrollMode(overScrollMode: Int) {
        bodyListView?.overScrollMode = overScrollMode
    }

    /**
     * Configs are applied one after another to the same working list, so each config sees the
     * inserts and removals made by the configs before it.
     */
    fun <T : PrivilegeItem> buildItemList(
        rawList: List<T>?,
        layoutManager: RecyclerView.LayoutManager?,
        filter: Function1<String?, Boolean>?
    ): List<T> {
        val flashListId = flashComponentId
        if (flashListId == null) return ArrayList()

        this.filter = filter
        if (layoutManager != null) {
            this.layoutManager = layoutManager
        }
        val list: MutableList<PrivilegeItem> = ArrayList(rawList)

        val flashListComponentId = flashComponentId
        if (flashListComponentId != null) {
            val config = ListViewSettingCache.getSettings(flashListComponentId).configs
            val sortedConfigs = config.sortedWith(
                PriorityComparator(
                    17
                )
            )

            for (flashListItemViewComponentConfig in sortedConfigs.orEmpty()) {
                // A config with preId matches only by item key, even if it also has a marker. A
                // marker matches the item's fully qualified class name.
                val (match, i) = list.findIndexedMatch {
                    // 配置了preId时按preId匹配item key，否则按marker匹配item类名
                    if (flashListItemViewComponentConfig.preId != null) {
                        return@findIndexedMatch flashListItemViewComponentConfig.preId == it.itemKey
                    }
                    if (flashListItemViewComponentConfig.marker != null) {
                        return@findIndexedMatch flashListItemViewComponentConfig.marker == it::class.java.name
                    }
                    return@findIndexedMatch false
                }

                when (flashListItemViewComponentConfig.op) {
                    // 删除
                    3 -> if (match != null && i >= 0) {
                        list.removeAt(i)
                    }
                    // 替换
                    2 -> {
                        // To replace, the code adds the new item at the match index and then
                        // removes the match. For example, [A,B,C] with B matched becomes [A,S,B,C]
                        // and then [A,S,C].
                        val sparkItem = SparkFlashItem(flashListItemViewComponentConfig.url, flashListItemViewComponentConfig.LIZ)
                        if (match != null && i >= 0) {
                            list.add(i, sparkItem)
                            list.remove(match)
                        } else when (flashListItemViewComponentConfig.fallbackOrder) {
                            -2 -> list.add(sparkItem)
                            0 -> list.add(0, sparkItem)
                        }
                    }
                    // 插入
                    1 -> {
                        val sparkItem = SparkFlashItem(flashListItemViewComponentConfig.url, flashListItemViewComponentConfig.LIZ)
                        if (match != null && i >= 0) {
                            // An insert puts the new item just before the match, so [A,B,C]
                            // becomes [A,S,B,C].
                            list.add(i, sparkItem)
                        } else when (flashListItemViewComponentConfig.fallbackOrder) {
                            -2 -> list.add(sparkItem)
                            0 -> list.add(0, sparkItem)
                        }
                    }
                }
            }
        }

        // 通过外部filter过滤一层item
        list.removeMatching { filter?.invoke(it.itemKey) == true }

        bodyListView?.layoutManager = this.layoutManager
        // If the new list has no items, the previous currentItemList is kept for the detach
        // cleanup.
        currentItemList = list.takeIf { it.hasItems() } ?: currentItemList
        @Suppress("UNCHECKED_CAST")
        return list as List<T>
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentItemList?.forEachIndexed { index, item ->
            if (item is SparkFlashItem) {
                // Only rows that currently have a view holder are found, so spark items without
                // one are not destroyed here.
                val vh = bodyListView?.findViewHolderForAdapterPosition(index)
                if (vh is LynxFlashViewHolder) {
                    vh.sparkView?.destroyContainer(true)
                    vh.sparkView = null
                }
            }
        }
    }
}
