/*
 * Builds the horizontal anchor strip shown under a post. The constructor picks a RecyclerView
 * type, sets its size and padding, and attaches it to the host container or to the qvs group. It
 * wires the adapter, layout manager, spacing and touch listener. It then builds an anchor context
 * from the post, collects the item list and submits it. Items are added in a fixed order: the
 * search word, the post's other anchors (with showcase makers expanded into one item per product
 * or showcase), then the full-page entry. Every item's click shares one reportParams builder.
 */
package app.ui

import Y.AnchorTouchListener
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class AnchorListComponent(
    val host: PostModeModel
) {
    /**
     * Holds one instance for the component's lifetime and receives the whole list in a single
     * submitList call at the end of init.
     */
    val adapter = AnchorListAdapter3()
    // 橱窗类 Anchor 单独展开，不走通用条目
    val excludedTypes = StringSets.toSet(
        arrayOf(AnchorType4.ANCHOR_SHOP_WINDOW.type.toString(), AnchorType4.ANCHOR_SHOP_MIX.type.toString())
    )
    
    /**
     * Assigned once in init and never null after it; kept nullable so the let blocks below can
     * scope the setup.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Set only when AnchorExpHelper is enabled and the host has a fragment; the adapter and every
     * click handler read this same instance.
     */
    var eventCenter: AnchorEventCenter? = null

    init {
        // 依据 ExploreDetailComponentOptExperiment 决定使用哪种列表视图
        val isOptEnabled = ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(host.detailParams?.eventType)
        
        // The experiment flag is read several times with the same eventType, so list type,
        // padding, parent and qvs visibility always agree.
        recyclerView = if (isOptEnabled) {
            OptimizedAnchorRecyclerView(host.context, null, 0)
        } else {
            SlopInterceptRecyclerView(host.context, null, 0)
        }

        // UI 布局属性
        val params = if (LevelConfig5018.isAtLeastOne()) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list grows with its content on
            // this branch.
            LinearLayout.LayoutParams(-1, -2)
        } else {
            // Without the level config, the height is fixed at 44 dp.
            LinearLayout.LayoutParams(-1, DimensionUtils2.pxToInt(DpConverter2.dpToPx(44)))
        }
        recyclerView?.let {
            ViewUtils5.applyLayoutParams(it, params)

            // 视图边距逻辑
            val topPadding = DimensionUtils2.pxToInt(DpConverter2.dpToPx(if (!LevelConfig5018.isAtLeastOne()) 8 else 0))
            // Example: with the level config on, padding is 16/0/7/4 dp (left/top/right/bottom);
            // with it off, it is 16/8/7/8 dp.
            val bottomPadding = DimensionUtils2.pxToInt(DpConverter2.dpToPx(if (!LevelConfig5018.isAtLeastOne()) 8 else 4))
            val leftPadding = DimensionUtils2.pxToInt(DpConverter2.dpToPx(16))
            val rightPadding = DimensionUtils2.pxToInt(DpConverter2.dpToPx(7))
            it.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            
            var parent: ViewGroup? = host.container
            if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(host.detailParams?.eventType)) {
                // Under the experiment this replaces all padding above with an 8 dp top only, and
                // the list moves into the qvs group.
                it.setPadding(0, DimensionUtils2.pxToInt(DpConverter2.dpToPx(8)), 0, 0)
                parent = host.container?.findViewById(R.id.qvs)
            }
            // If the container is null or has no qvs child, the list is never attached, but the
            // items are still built.
            parent?.addView(it)

            // 事件中心
            val eventCenter = if (AnchorExpHelper.isEnabled() && host.fragment != null) {
                 // The view model is scoped to the fragment, so other users of AnchorEventCenter
                 // on that fragment share the instance.
                 val vm = ViewModelProvider(host.fragment!!).get(AnchorEventCenter::class.java)
                 vm.fragment = host.fragment
                 vm
            } else null
            this.eventCenter = eventCenter
            
            adapter.eventCenter = eventCenter
            // An empty string stands in when there are no detail params.
            adapter.sourcePage = host.detailParams?.eventType ?: ""
            
            // 水平排版列表布局
            val manager = LinearLayoutManager(host.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            it.layoutManager = manager
            it.adapter = adapter
            
            // 间距与触摸监听
            val spacing = ViewVisibility4.dpToPx(10f, host.context).toInt()
            // The 10 dp spacing is turned into pixels with the host context before it is handed to
            // the decoration.
            it.addItemDecoration(AnchorSpacingDecoration(0, spacing, 0))
            it.setOnTouchListener(AnchorTouchListener(this, 13))
        }

        // With no aweme nothing is submitted and visibility is left as created.
        host.aweme?.let { aweme ->
            val anchors = ArrayList<ActionItem10>()
            val eventType = host.detailParams?.eventType ?: ""
            // Under the experiment, the enter method is fixed to "video_anchor" and the detail
            // params' value is ignored.
            val enterMethod = if (AnchorExpHelper.isEnabled()) "video_anchor" else (host.detailParams?.enterMethod ?: "")
            
            val reqId = (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUser().requestId
            
            val treeEntry = if (AnchorExpHelper.isEnabled() && host.fragment != null) host.fragment!!.create(null) else null

            // The current user's request id rides along as the only extra JSON field.
            val anchorEventParams = AnchorEventParams(aweme, host.activity, eventType, JSONObject().put("request_id", reqId), false, null, null, null)
            val anchorContext = AnchorFactory.create(treeEntry, anchorEventParams, enterMethod, null, null)
            
            // 收集埋点参数
            val reportParams = ParamsBuilder().apply {
                BitmapDebugLogger.putAwemeInfo(this, host.aweme)
                putString("from_page", "graphic_detail")
                BitmapDebugLogger.putFeedInfo(this, host.aweme)
            }
            // Explore params are merged into the shared builder, so every item's click below
            // reports them.
            ExploreFeedServiceDelegate.instance.attachExploreParams(reportParams, eventType, host.detailParams?.exploreFromGroupId, aweme.aid)
            
            if (eventCenter != null) {
                // This reads the property set in the first block; the local of the same name went
                // out of scope there.
                anchorContext.dispatchEvent(eventCenter!!)
            }

            // 1. 搜索词挂载
            if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(host.detailParams?.eventType)) {
                // The search item exists only under the style experiment and only when the word
                // text is not blank.
                val search = CommentSearchAnchorMaker(host.context).apply {
                    this.anchorContext = anchorContext
                }
                val text = search.getDisplayText()
                if (text.isNotBlank()) {
                    anchors.add(ActionItem10("SEARCH", text, search) { search.onClick(it, reportParams) })
                }
            }
            
            // 2. 其余 Anchor (排除橱窗类型)
            val rawAnchors = anchorContext.getAnchorList()
            // Items whose type name is in excludedTypes are dropped. Remaining makers become one
            // generic item each, except showcase makers, which expand below.
            rawAnchors.filter { !excludedTypes.contains(it.getAnchorType().typeName) }.forEach { i ->
                if (i is ShopWindowAnchorMaker || i is EcommerceAnchorMaker) {
                    var dynamicItems = ArrayList<ActionItem10>()
                    // 橱窗商品逐个展开
                    if (i is ShopWindowAnchorMaker && ServiceManager.get().getService(IECommerceAnchorService::class.java).hasAnchorProducts(i.getAweme())) {
                        // Each product becomes its own item, keyed by product id or "". All share
                        // the maker's display text, and idx is its position in the product list.
                        i.panelHost.getProducts().forEachIndexed { idx, p ->
                            try {
                                // A product that throws here is skipped silently and the others
                                // still get items.
                                dynamicItems.add(ActionItem10(p.getExtraData().productId?.toString() ?: "", i.getDisplayText(), i, AnchorClickHandler2(i, p, reportParams, idx, this)))
                            } catch (e: Exception) {}
                        }
                    }
                    // 橱窗内容
                    else if (i is EcommerceAnchorMaker && ServiceManager.get().getService(IECommerceAnchorService::class.java).hasAnchorProducts(i.getAweme())) {
                         // Read outside the try, so a failure here is not caught by the block
                         // below.
                         val showcase = i.productProvider.showcaseContent
                         try {
                            // On failure, the message is logged and the showcase adds no item.
                            dynamicItems.add(ActionItem10(showcase.groupId ?: "", showcase.shopShowcaseTitle, i) { clickView -> i.onClick(clickView, reportParams) })
                         } catch (x: Exception) { ErrorReporter5.log(x.message) }
                    }
                    // If the service reports no products, dynamicItems stays empty and this maker
                    // adds nothing.
                    anchors.addAll(dynamicItems)
                } else {
                    // 通用条目
                    anchors.add(ActionItem10(i.getAnchorType().typeName, i.getDisplayText(), i) { clickView -> i.onClick(clickView, reportParams) })
                }
            }

            // 3. 全页入口
            if (!ExploreDetailComponentOptExperiment.musicAnchorChange(host.detailParams?.eventType)) {
                // The full-page entry is added unless the music-anchor change applies, and it is
                // always last.
                val fullPageMaker = FullPageAnchorMaker(host.activity, FullPageParam(host.aweme, host.detailParams, ArrayList<Comment>(), false)).apply {
                    this.anchorContext = anchorContext
                }
                // After submission, the list, and the qvs group under the experiment, are set to
                // GONE (8) when no items were collected and VISIBLE (0) otherwise.
                anchors.add(ActionItem10(fullPageMaker.getAnchorType().typeName, fullPageMaker.getDisplayText(), fullPageMaker) { fullPageMaker.onClick(it, reportParams) })
            }
            
            // Submit 数据源
            adapter.submitList(anchors)
            
            // UI判定：是否展示控制条容器
            if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(host.detailParams?.eventType)) {
                (host.container as? ViewGroup)?.findViewById<ViewGroup>(R.id.qvs)?.let { group ->
                    ViewUtils5.setGroupVisibility(if (anchors.isEmpty()) 8 else 0, group)
                }
            }
            
            // 常规列表显隐
            recyclerView?.let { rv -> ViewUtils5.setVisibility(rv, if (anchors.isEmpty()) 8 else 0) }
        }
    }
}
