/*
 * Companion helpers that turn a parsed MixPageData into updates on a MixMallContext and refresh
 * on-screen cards. mergeTabs builds two item lists from the page and hands them, with the page
 * title, to versionChange as one FETCH request. applyAbParams forwards AB flags and extra entries
 * to the flush dispatch as native params. rebindVisibleHolders unbinds visible holders whose item
 * the store no longer holds, rebinds the rest and recurses into tab holders. reportMergeRender
 * sends one merge-render event for a card.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

class MixMallRenderer {
    var dirty = false
    val count: Int by lazy { 0 }

    companion object {
        @JvmStatic
        fun mergeTabs(page: MixPageData, context: MixMallContext) {
            // 合并mix_tab & card_section
            val mixTabStr = page.cardSection?.items
            val mallTabStr = page.mixTab?.items
            var mmTabItems: List<MixMallItem>? = null
            val pd = page.mallTab
            if (pd != null) {
                val tabItems = pd.tabItems
                if (tabItems != null) {
                    // Only the selected mall tab contributes items; if the index lookup yields
                    // null, mmTabItems stays null and nothing is added from it.
                    val tabContent = ListProtector.get(tabItems, pd.selectedIndex)
                    if (tabContent != null) {
                        mmTabItems = tabContent.items
                    }
                }
            }
            val mixTabItems = mutableListOf<MixMallItem>()
            val mallTabItems = mutableListOf<MixMallItem>()
            // Card section items fill the first list; the second list gets mix tab items followed
            // by the selected mall tab's items, and each source is skipped when null.
            if (mixTabStr != null) {
                mixTabItems.addAll(mixTabStr)
            }
            if (mallTabStr != null) {
                mallTabItems.addAll(mallTabStr)
            }
            if (mmTabItems != null) {
                mallTabItems.addAll(mmTabItems)
            }

            // 赋值标题
            context.sessionInfo.fetch.title = page.title

            // The title is set first so that the session fetch object passed with this request
            // already carries it.
            context.versionChange.progress(
                FetchRequest2(FetchType.FETCH, mixTabItems, mallTabItems, page.source, page.rid),
                context.sessionInfo.fetch
            )
        }

        @JvmStatic
        fun applyAbParams(page: MixPageData, context: MixMallContext) {

            val exp2 = page.exp2
            // Without exp2 no AB params are sent, but the extra entries below are still forwarded.
            if (exp2 != null) {
                // 开启客户端生成behavior_params参数
                exp2.put("ec_mix_mall_enable_native_generate_behavior_params", true)
                // 自动刷新
                exp2.put("ec_mall_auto_refresh", MallConfig.autoRefreshLazy.value)
                PerfLogger.logPerf("AbParams", "mergeAbParams=$exp2")

                val updateFlushDispatch = context.versionChange.updateFlushDispatch
                updateFlushDispatch?.put("ab_params", exp2, ParamSource.NATIVE, emptyMap())
            }

            // extra
            val extra = page.extra
            if (extra != null) {

                // Each extra entry goes to the flush dispatch separately; when the dispatch is
                // null the entry is dropped.
                for (entry in extra) {
                    val updateFlushDispatch = context.versionChange.updateFlushDispatch
                    updateFlushDispatch?.put(entry.key, entry.value, ParamSource.NATIVE, emptyMap())
                }
            }
        }

        @JvmStatic
        fun rebindVisibleHolders(rv: RecyclerView, ctx: MixMallContext) {
            // 遍历可见holder：数据已失效则解绑，否则重新绑定

            for (i in 0 until rv.childCount) {
                val vh = rv.getChildViewHolder(rv.getChildAt(i))
                if (vh is CardController<*>) {
                    val holder = vh as CardController<*>
                    // Holders without a bound item are skipped.
                    val item = holder.item ?: continue

                    // store中已无此数据，解绑
                    val newPos =
                        ctx.store.findPosition(holder.bindingAdapterPosition, item)
                    if (newPos == null) {
                        holder.unbindNested()
                        continue
                    }

                    if (holder is TabHolder3) {
                        // The tab item's selectedIndex, or 0 when absent, is used as the layout
                        // position inside the pager's first child RecyclerView.
                        val innerVp = (holder.item as TabContentViewObject?)?.selectedIndex ?: 0
                        val innerHolder =
                            (holder.viewPager.getChildAt(0) as? RecyclerView)?.findViewHolderForLayoutPosition(
                                innerVp
                            )
                        if (innerHolder is MixMallSectionViewHolder) {
                            rebindVisibleHolders(innerHolder.recyclerView, ctx)
                            continue
                        }
                        // When that inner holder is not a section holder, the whole walk ends here
                        // and later children of rv are not rebound.
                        return
                    }

                    // 普通holder：通过adapter重新绑定
                    @Suppress("UNCHECKED_CAST")
                    (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(
                        holder,
                        holder.bindingAdapterPosition,
                        emptyList()
                    )
                }
            }
        }

        @JvmStatic
        fun reportMergeRender(
            i: Int,
            context: MixMallContext,
            fetchType: MixMallItem
        ) {
            // A missing item name is reported as an empty string, and hasPopup is reported as 1 or
            // 0.
            val type = fetchType.getItemName() ?: ""
            val hasPopup = if (context.sessionInfo.fetch.hasPopup) 1 else 0
            EventReporter32.report(
                "rd_mix_mall_kit_cache_first_fetch_merge_render", null,
                mapOf("card_type" to type, "position" to i, "has_popup" to hasPopup), false
            )
        }


    }
}
