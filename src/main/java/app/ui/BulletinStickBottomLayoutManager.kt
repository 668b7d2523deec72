/*
 * Runs a reverse-layout LinearLayoutManager that, when a setting is on and the items fit within
 * the available height, lays children out by hand and can give the leftover space to a child above
 * a tagged header container. When the items overflow, it reattaches cached views, restores saved
 * state and falls back to the standard layout. After each completed layout it may post a
 * first-screen callback. On its first completed layout with visible items, it reports the visible
 * hybrid card ids and pages to perf recording, the module state recorders and the hybrid
 * container. remainingHeight and lastItemCount carry over between layout passes and decide which
 * path the next pass takes.
 */
package app.ui

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.utils.event.BulletinBoardListChangeEvent
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility
import kotlin.math.max

class BulletinStickBottomLayoutManager(val assem: BulletinPageListAssem) :
    LinearLayoutManager(assem.context) {

    /**
     * Read once from the screen, so every hand-laid child spans from x 0 to full screen width.
     */
    val childWidth = ScreenUtils.getScreenWidth(assem.rootView.context)

    // 剩余空间高度
    var remainingHeight: Int = -1

    /**
     * Stays -1 until the first onLayoutChildren call and is updated on each pass that gets past
     * the null checks.
     */
    var lastItemCount = -1

    // 首屏数据是否已上报
    var reported: Boolean = false

    /**
     * Scrolling is allowed unless the emoji animation ability reports false; if no ability is
     * found, scrolling stays enabled.
     */
    override fun canScrollVertically(): Boolean {
        val bulletinEmojiAnimationAbility: BulletinEmojiAnimationAbility? =
            AbilityFinder.findAbility(
                AbilityFinder.getViewScope(assem),
                BulletinEmojiAnimationAbility::class.java,
                null
            )

        return bulletinEmojiAnimationAbility?.isAnimationEnabled() ?: true
    }

    init {
        // Places position 0 at the bottom for the standard layout path.
        reverseLayout = true
    }

    // 在列表数量少时会沉底

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // 配置打开时生效
        if (!SettingsCenter.getPrimaryProvider()
                .getBooleanValue(31744, "enable_bulletin_post_guidance_stick_bottom", true, true)
        ) {
            super.onLayoutChildren(recycler, state)
            return
        }

        if (recycler == null) {
            super.onLayoutChildren(recycler, state)
            return
        }

        if (state == null) {
            super.onLayoutChildren(recycler, state)
            return
        }

        // True when the structure changed or items grew, either beyond the last count or by more
        // than two over the attached children, while the previous pass left no spare height.
        val b =
            (state.structureChanged || itemCount > lastItemCount || itemCount > childCount + 2) && remainingHeight <= 0

        // Because && binds tighter than ||, this is (b and a prior count) or an empty list or no
        // children with a structure change. A first pass with 0 children and structureChanged
        // therefore goes straight to the standard layout.
        if (b && lastItemCount > 0 || (itemCount == 0 && childCount == 0) || (childCount == 0 && state.structureChanged)) {
            lastItemCount = itemCount
            super.onLayoutChildren(recycler, state)
            return
        }

        lastItemCount = itemCount

        // Captured before scrapping so the scroll position can be restored if the overflow path
        // falls back to super.
        val mSavedState: Parcelable? = onSaveInstanceState()

        val views =
            SparseArray<View>(childCount)

        // Every child is detached so each position can be fetched, measured and scrapped one at a
        // time below.
        detachAndScrapAttachedViews(recycler)

        var height = 0

        // 记录消耗的消失的布局
        var usedItemCount = 0

        // 正在消失的 view 也会占用一次循环，所以每遇到一个就多循环一次
        val maxLoop = max(itemCount, childCount)
        var p = 0
        // Each removed view extends the bound by one, capped at state.itemCount. With itemCount 5
        // and one removed view, up to 6 positions are visited.
        while (p < maxLoop + usedItemCount && p < state.itemCount) {
            val view = recycler.getViewForPosition(p)

            val layoutParams = view.layoutParams as? RecyclerView.LayoutParams

            // 防止消失动画和初始化计算位置冲突
            val isRemoved = layoutParams?.isItemRemoved == true
            // Removed items go in as disappearing views so their removal animation keeps running
            // during this pass.
            if (!isRemoved) {
                addView(view)
            } else {
                addDisappearingView(view)
                usedItemCount++
            }

            // Keys are the positions 0 through p in order, so the SparseArray's size equals the
            // number of stored views and index lookups below map directly to positions.
            views.put(p, view)
            measureChildWithMargins(view, 0, 0)

            // Height sums each child's decorated height plus its vertical margins.
            height += getDecoratedMeasuredHeight(view) + (layoutParams?.topMargin
                ?: 0) + (layoutParams?.bottomMargin ?: 0)

            // The view is scrapped again after measuring and is reattached in the placement loop
            // below.
            detachAndScrapView(view, recycler)

            // Measuring stops once the sum reaches the available height, so at most one view past
            // the limit is fetched.
            if (height >= layoutConfig.value.getAvailableHeight()) {
                break
            }
            p++
        }

        // Negative means overflow and zero means exactly full. With 1000 available and 1200
        // measured, the value is -200 and the standard layout takes over.
        remainingHeight = layoutConfig.value.getAvailableHeight() - height

        // Cached views are reattached, keeping removed ones as disappearing views, before super
        // lays them out again.
        if (remainingHeight < 0) {
            views.clear()
            while (recycler.cachedViews.isNotEmpty()) {
                val removedHolder = ListProtector.remove(recycler.cachedViews, 0)
                val view = removedHolder.itemView
                val layoutParams = view.layoutParams as? RecyclerView.LayoutParams
                if (layoutParams?.isItemRemoved == true) {
                    addDisappearingView(view)
                } else {
                    addView(view)
                }
            }

            if (mSavedState != null) {
                onRestoreInstanceState(mSavedState)
            }

            super.onLayoutChildren(recycler, state)
            return
        }
        // Children are stacked from the top, starting at y 0.
        var offsetY = 0

        // Goes from the highest position down to 0, inserting each child at index 0, so the last
        // position sits at the top and position 0 sits last, at the bottom.
        for (i in 0 until views.size()) {
            val index = views.size() - i - 1
            val child = views[index]

            val prevChild = if (index - 1 >= 0) views[index - 1] else null

            if (child != null) {
                val layoutParams = child.layoutParams as? RecyclerView.LayoutParams

                // 防止消失动画和初始化计算位置冲突
                val isRemoved = layoutParams?.isItemRemoved == true
                if (!isRemoved) {
                    addView(child, 0)
                } else {
                    addDisappearingView(child, 0)
                }

                // Re-measures only when the view has no measured height yet.
                if (child.measuredHeight == 0) {
                    measureChildWithMargins(child, 0, 0)
                }

                // prevChild is the next lower position. If its first child carries the header tag,
                // this child's frame is stretched by remainingHeight. With heights 80, 50 and 100
                // for positions 2, 1 and 0 and 770 spare, position 1 spans 80 to 900.
                val emptyView = (prevChild as? ViewGroup)?.getChildAt(0)
                val selectedTag = "resource_header_container_tag" == emptyView?.tag

                val innerOffsetY = if (selectedTag) {
                    // offset 底部空间
                    remainingHeight
                } else {
                    0
                }

                val item =
                    child.measuredHeight + (layoutParams?.topMargin ?: 0) + (layoutParams?.bottomMargin
                        ?: 0)

                layoutDecoratedWithMargins(
                    child,
                    0,
                    offsetY,
                    childWidth,
                    offsetY + item + innerOffsetY
                )
                offsetY += item + innerOffsetY
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // The whole first-screen logic is skipped unless this config flag is exactly true.
        if (BulletinSettings.techMobConfig.value.enableGetFirstScreen != true) return

        if (state != null) {
            // It runs only when items exist and both the first and last visible positions are
            // known.
            if (state.itemCount > 0 && findLastVisibleItemPosition() != RecyclerView.NO_POSITION && findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                if (BulletinFetchSettings.isEnabled()) {
                    // The first report always posts the callback; later layouts post only when the
                    // list change event passes its filter and has a pending change.
                    var shouldPost = true
                    if (reported) {
                        val event: BulletinBoardListChangeEvent = assem.viewModel.getListChangeEvent()
                        shouldPost = event.filter() && event.hasPendingChange
                    }
                    if (shouldPost) {
                        // Posted on listView with a 50 ms delay rather than run during layout.
                        HandlerHook.viewPostDelay(assem.listView, Runnable { assem.onFirstScreenLoaded() }, 50L)
                    }
                }

                // Everything below runs at most once per layout manager instance.
                if (reported) return

                reported = true

                val lastPosition = findLastVisibleItemPosition() // 最后可见项的位置
                val firstPosition = findFirstVisibleItemPosition() // 第一个可见项的位置

                val idListStr = ArrayList<String>()
                val sparkPage = ArrayList<String>()

                // Only hybrid card cells with a positive id count. Each is flagged isFirstScreen,
                // and the spark page of its schema, if present, is collected.
                for (i in firstPosition..lastPosition) {
                    // 获取每个可见子项的ViewHolder
                    val viewHolder = assem.listView.findViewHolderForAdapterPosition(i)
                    if (viewHolder != null && viewHolder is BulletinHybridMessageCardCell) {
                        val cellItem = viewHolder.getItem()
                        if (cellItem != null) {
                            val id = cellItem.id
                            if (id != null) {
                                if (id > 0) {
                                    viewHolder.hybridCell?.getKitView()?.putGlobalProp(true, "isFirstScreen")
                                    cellItem.hybridCard?.hybridConfigInfo?.schema?.let {
                                        sparkPage.add(SchemaUtils.getSparkPage(it))
                                    }
                                    idListStr.add(id.toString())
                                }
                            }
                        }
                    }
                }

                // Records the board id, current count, 1, the number of collected ids and the
                // pages joined by commas.
                EnterBulletinBoardPerf.recordEnter(
                    assem.pageParams.value?.bulletinBoardId,
                    assem.pageState.state.countState.current(),
                    1,
                    idListStr.size,
                    sparkPage.joinToString(",")
                )

                // Marks bulletin_list as successful both in the user-scoped cache entry for this
                // board and in the page's own recorder.
                UserScopedCache.getEntry(assem.pageParams.value?.bulletinBoardId.orEmpty())
                    .updateModuleState(
                        "bulletin_list",
                        FailStatus.SUCCESS,
                        0
                    )
                assem.pageState.getModuleStateRecorder()
                    .updateModuleState(
                        "bulletin_list",
                        FailStatus.SUCCESS,
                        0
                    )
                val hybridKitViewCache = AbilityFinder.findAbility(
                    AbilityFinder.getViewScope(assem),
                    BulletinHybridAbility::class.java,
                    null
                )?.getHybridContainer()
                // A page group is registered only when at least one id was found and a hybrid
                // container exists.
                if (idListStr.isNotEmpty() && hybridKitViewCache != null) {
                    val task = BulletinTimeObserver(assem, hybridKitViewCache)
                    hybridKitViewCache.addPageGroup(idListStr, task, null)
                }

                // Passes the last visible position to setHybridHeight.
                AbilityFinder.findAbility(
                    AbilityFinder.getViewScope(assem),
                    BulletinHybridAbility::class.java,
                    null
                )?.setHybridHeight(lastPosition)
            }
        }
    }

    // 底部空间高度计算
    val layoutConfig: DeferredValue<LayoutConfig> = lazyValue {
        // Created on the first layout pass that needs it and then reused; getAvailableHeight from
        // it is the budget that remainingHeight is measured against.
        LayoutConfig(assem.rootView.context)
    }
}
