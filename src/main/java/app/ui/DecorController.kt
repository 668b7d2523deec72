/*
 * Shows and hides decoration holders as a horizontal list scrolls. updateFeedItems stores, for
 * each registered decoration, the first and last index of its feed type into both range states,
 * keeps only the decorations that matched, then calls onScrolled(0). onScrolled compares the
 * screen positions of the range's first and last views with thresholds. Flags on the state let a
 * holder be shown once per scroll direction until the direction reverses. Nothing is shown while
 * layoutManager is null.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting
import com.bytedance.android.livesdk.model.FeedItem

/**
 * 装饰元素相关的操作，提供统一的接口负责控制
 * 1. 根据数据更新装饰元素是否需要显示
 * 2. 维护 holder 的 view 展示
 * 3. 更新位置
 */
internal class DecorController(
    mode: DecorMode,
) {

    /**
     * Holds only the decorations whose feed type was present in the last list given to
     * updateFeedItems; it is rebuilt on every call.
     */
    private val decorSet = lazy { mutableSetOf<DecorItem>() }
    /**
     * Filled once from mode; WITHOUT_DECOR leaves it empty, so updateFeedItems tracks nothing and
     * onScrolled has no holders to update.
     */
    private val decorMap: Map<Int, DecorItem> = mutableMapOf<Int, DecorItem>().also {
        when (mode) {
            DecorMode.DEFAULT -> {
                RoomPreviewFactory().register(it)
                FrequentlyPreviewFactory().register(it)
                MayKnowPreviewFactory().register(it)
                LiveEventPreviewFactory().register(it)
                GoLivePreviewFactory().register(it)
                MultiGuestApplyPreviewFactory().register(it)
            }
            DecorMode.WITHOUT_DECOR -> {
            }
            DecorMode.EMPTY_DECOR -> {
                DefaultPreviewFactory().register(it)
            }
        }
    }

    var layoutManager: LinearLayoutManager? = null
    var feedItems: List<FeedItem>? = null

    /**
     * A positive and a negative dx pick opposite show and hide rules; a dx of 0 is treated like a
     * negative dx for enabled items and like a positive dx otherwise.
     */
    fun onScrolled(dx: Int) {
        val start = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val end = layoutManager?.findLastVisibleItemPosition() ?: -1
        val manager = layoutManager
        decorSet.value.forEach {
            val holder = it.holder ?: return@forEach
            val rangeStates = it.rangeStates.value
            if (it.enabled) {
                // 启用时按元素右边缘相对 scale 的位置判断显示
                val config = rangeStates.endState.value as DisplayFlags
                // 区间无效或不在可见范围内时隐藏
                if (manager == null || start < 0 || end < 0 || config.startIndex < 0 || config.endIndex < 0 || config.startIndex > end || config.endIndex < start) {
                    // Hidden when there is no layout manager, nothing is visible, there is no
                    // range, or the range lies wholly outside the visible positions.
                    holder.setShown(false)
                } else {
                    val dxDown = dx > 0
                    // Threshold offset is the style-dependent dp margin minus the decor view's x;
                    // e.g. if the margin converts to 18 px and x is 5, it is 13.
                    val marginDpOffset = (if (LiveSkylightStyleSetting.enableStyleV2()) 6 else 19).dpToPx().toInt() -
                        (holder.decorView?.x?.toInt() ?: 0)
                    if (dxDown) {
                        config.isEnabled = false
                        val view = manager.findViewByPosition(config.startIndex)
                        if (view != null) {
                            config.updateLocation(view)
                            // Hides when the first view's right edge (width + x) is more than one
                            // view width left of scale.
                            if (view.width + config.location[0] < config.scale - view.width) {
                                holder.setShown(false)
                            }
                        }
                        if (!config.isForced) {
                            val endView = manager.findViewByPosition(config.endIndex)
                            if (endView != null) {
                                config.updateLocation(endView)
                                val endCurrentX = endView.width + config.location[0]
                                // Shows once when the last view's right edge falls strictly within
                                // one view width left of scale; isForced blocks repeats until dx
                                // turns non-positive.
                                if (endCurrentX < config.scale && endCurrentX > config.scale - endView.width) {
                                    holder.show()
                                    config.isForced = true
                                }
                            }
                        }
                    } else {
                        config.isForced = false
                        if (!config.isEnabled) {
                            val view = manager.findViewByPosition(config.startIndex)
                            if (view != null) {
                                config.updateLocation(view)
                                val currentX = view.width + config.location[0]
                                // Shows when the first view's right edge reaches scale minus the
                                // offset, e.g. a right edge of 60 against 80 - 13 = 67 stays
                                // hidden.
                                if (currentX >= config.scale - marginDpOffset) {
                                    holder.show()
                                    config.isEnabled = true
                                }
                            }
                        }
                    }
                }
            } else {
                // 未启用时按元素左边缘位置判断显示
                val config = rangeStates.startState.value as ConfigFlags4
                if (manager == null || start < 0 || end < 0 || config.startIndex < 0 || config.endIndex < 0 || config.startIndex > end || config.endIndex < start) {
                    holder.setShown(false)
                    return@forEach
                }
                val dxLeft = dx >= 0
                val marginDpOffset = (if (LiveSkylightStyleSetting.enableStyleV2()) 6 else 19).dpToPx().toInt() +
                        (holder.decorView?.x?.toInt() ?: 0)
                if (dxLeft) {
                    config.isForced = false
                    if (!config.isEnabled) {
                        val startView = manager.findViewByPosition(config.startIndex)
                        if (startView != null) {
                            config.updateLocation(startView)
                            // Shows once the first view's left edge is at or left of the offset;
                            // e.g. x 10 with an offset of 28 gives -18, so it shows.
                            if (config.location[0] - marginDpOffset <= 0) {
                                holder.show()
                                config.isEnabled = true
                            }
                        }
                    }
                } else {
                    config.isEnabled = false
                    val startView = manager.findViewByPosition(config.startIndex)
                    if (startView != null) {
                        config.updateLocation(startView)
                        if (config.location[0] > startView.width) {
                            holder.setShown(false)
                        }
                    }
                    if (!config.isForced) {
                        manager.findViewByPosition(config.endIndex)?.let { view ->
                            config.updateLocation(view)
                            if (config.location[0] in 0..view.width) {
                                holder.show()
                                config.isForced = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据列表数据更新每个装饰元素对应类型 feed 的连续区间，并刷新展示状态
     */
    internal fun updateFeedItems(items: List<FeedItem>?) {
        // Stores the list, then rebuilds decorSet from decorMap; a null list gives every
        // decoration an empty range, so all of them are hidden.
        feedItems = items
        decorSet.value.clear()
        decorMap.forEach {
            val decorItem = it.value
            val config = decorItem.config
            // Despite the names, end ends up as the first matching index and start as the last
            // one; both stay -1 when no item matches.
            var start = -1
            var end = -1
            if (items != null) {
                var breakIndex = -1
                for ((index, feedItem) in items.withIndex()) {
                    val type = feedItem.type
                    // Items of the config's startGapType are skipped, so they neither join nor
                    // break a run; e.g. A,G,A gives first 0, last 2.
                    val typeMatchStartFeedType = config.startGapType?.let { type == it } == true
                    if (typeMatchStartFeedType) {
                        continue
                    }

                    // The first item of another type after a match stops the scan, so only the
                    // first run counts; e.g. A,B,A gives 0 and 0.
                    if (feedItem.type == config.feedType) {
                        if (end < 0) {
                            end = index
                        }
                        start = index
                    } else if (start >= 0 && feedItem.type != config.feedType) {
                        // 已经离开连续的同类型 feed，结束查找
                        breakIndex = index
                        break
                    }
                }
                if (!LiveSkylightStyleSetting.enableStyleV2() && breakIndex >= 0) {
                    items.size
                }
            }
            val rawState = decorItem.rangeStates.value
            with(rawState.startState.value as PositionRange) {
                startIndex = end
                endIndex = start
            }
            with(rawState.endState.value as PositionRange) {
                startIndex = end
                endIndex = start
            }

            if (start >= 0 && end <= start) {
                decorSet.value.add(it.value)
            } else {
                // Decorations with no match are dropped, and their container is hidden if it is
                // currently visible.
                val containerView = decorItem.holder?.containerView
                if (containerView != null && containerView.visibility == View.VISIBLE) {
                    ViewHider.setVisibility(4, containerView)
                }
            }
        }
        // flush 当前可见区域可见情况
        onScrolled(0)
    }

}
