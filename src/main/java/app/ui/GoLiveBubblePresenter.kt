package app.ui

import Y.AAListenerS302S0100000_6
import Y.AUListenerS195S0200000_6
import Y.AUListenerS241S0100000_6
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder
import com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS180S0000000_6

class GoLiveBubblePresenter(bubbleCallback: SkylightSourceAdapter, host: DecorMode, dataHost: DataHost, lifecycleOwner: LifecycleOwner) : NearbyMarker, GiftEventListener2 {
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var linearLayoutManager: LinearLayoutManager? = null

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var adapter: FeedState2? = null

    @JvmField
    var context: ThemedContext? = null

    @JvmField
    val bubbleCallback: BubbleCallbacks = bubbleCallback

    @JvmField
    val dataHost: DataHost = dataHost

    @JvmField
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    @JvmField
    val items: List<FeedItem> = ArrayList()

    @JvmField
    val decorController: DecorController = DecorController(host)

    @JvmField
    val sectionConfig: DeferredValue2 = LazyFactory.create(AFwS180S0000000_6.`get$arr$`(526))

    @JvmField
    val repo: Keva = Keva.getRepo("ttlive_preview_repo")

    // The bubble is only shown again within one day of its last display.
    fun shouldShowBubble(feedItemList: List<FeedItem>?): Boolean {
        val showTime = repo.getLong("toplive_golive_bubble_show_time_v2", -1L)
        var result = false
        if (showTime != -1L && System.currentTimeMillis() - repo.getLong("toplive_golive_bubble_show_time_v2", -1L) < 86400000L) {
            val item = ListUtils17.getOrNull(0, feedItemList) as FeedItem?
            if (item != null && item.type == 101 && !LiveSkylightStyleSetting.enableStyleV2()) {
                result = true
            }
        }
        return result
    }

    fun playEnterAnimation(scrollIn: Boolean) {
        val resources = context?.resources
        val duration: Long = if (resources != null) resources.getInteger(R.integer.b0).toLong() else 300L
        if (scrollIn) {
            val offset = DisplayUtils3.dpToPx(84.0f).toInt()
            recyclerView?.scrollBy(offset, 0)
            val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            valueAnimator.setDuration(360L)
            valueAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            valueAnimator.setStartDelay(duration)
            val scrolled = FloatRef()
            valueAnimator.addUpdateListener(EnterScrollUpdateListener(offset, scrolled, this))
            valueAnimator.start()
        }
        val vh = recyclerView?.findViewHolderForAdapterPosition(0)
        if (vh is GoLiveViewHolder) {
            val liveEntranceView = vh.liveEntranceView
            if (liveEntranceView != null) {
                val visibility = liveEntranceView.visibility
                liveEntranceView.setVisibility(0)
                VisibilityNotifier.onVisibilityChanged(visibility, 0, liveEntranceView)
            }
            val bubbleContainer = vh.bubbleContainer
            if (bubbleContainer != null) {
                ViewUtils5.resetTranslationX(0, bubbleContainer)
            }
            val scaleDuration: Long
            if (scrollIn) {
                val valueAnimator2 = ValueAnimator.ofFloat(0.0f, 1.0f)
                valueAnimator2.setDuration(360L)
                valueAnimator2.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                valueAnimator2.setStartDelay(duration)
                valueAnimator2.addUpdateListener(AUListenerS241S0100000_6(vh, 79))
                valueAnimator2.start()
                scaleDuration = 1400L
            } else {
                scaleDuration = 1000L
            }
            val keyframes: Array<Keyframe>
            if (scrollIn) {
                val total = scaleDuration.toFloat()
                keyframes = arrayOf(
                    Keyframe.ofFloat(0.0f / total, 0.0f),
                    Keyframe.ofFloat(600.0f / total, 1.08f),
                    Keyframe.ofFloat(900.0f / total, 1.0f),
                    Keyframe.ofFloat(1150.0f / total, 1.05f),
                    Keyframe.ofFloat(1400.0f / total, 1.0f)
                )
            } else {
                val total = scaleDuration.toFloat()
                keyframes = arrayOf(
                    Keyframe.ofFloat(0.0f / total, 1.0f),
                    Keyframe.ofFloat(250.0f / total, 1.05f),
                    Keyframe.ofFloat(500.0f / total, 1.0f),
                    Keyframe.ofFloat(750.0f / total, 1.05f),
                    Keyframe.ofFloat(1000.0f / total, 1.0f)
                )
            }
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                vh.bubbleContainer,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, *keyframes),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *keyframes)
            )
            objectAnimator.setDuration(scaleDuration)
            objectAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            objectAnimator.setStartDelay((if (scrollIn) 0L else 400L) + duration)
            ViewUtils5.startAnimator(objectAnimator)
            val ringView = vh.liveEntranceView
            ringView?.setStartPointAngle(45.0f)
            val ringView2 = vh.liveEntranceView
            ringView2?.setEndPointAngle(45.0f)
            val startAngleAnimator = ValueAnimator.ofFloat(45.0f, 405.0f)
            startAngleAnimator.setDuration(if (scrollIn) 900L else 400L)
            startAngleAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            startAngleAnimator.setStartDelay(250 + duration + (if (scrollIn) 0L else 500L))
            startAngleAnimator.addUpdateListener(AUListenerS241S0100000_6(vh, 80))
            startAngleAnimator.start()
            val endAngleAnimator = ValueAnimator.ofFloat(45.0f, 405.0f)
            endAngleAnimator.setDuration(if (scrollIn) 900L else 400L)
            endAngleAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            endAngleAnimator.setStartDelay(duration + 500 + (if (!scrollIn) 500L else 0L))
            endAngleAnimator.addUpdateListener(AUListenerS241S0100000_6(vh, 81))
            endAngleAnimator.addListener(AAListenerS302S0100000_6(vh, 12))
            endAngleAnimator.start()
            vh.cachedAnimStyle = vh.cacheRepo.getInt("toplive_golive_anim_style", 0)
            vh.cacheRepo.erase("toplive_golive_anim_style")
        }
    }

    fun playExitAnimation(animateEntrance: Boolean) {
        val resources = context?.resources
        val duration: Long = if (resources != null) resources.getInteger(R.integer.b0).toLong() else 300L
        val vh = recyclerView?.findViewHolderForAdapterPosition(0)
        if (vh is GoLiveViewHolder) {
            val startDelay = duration + 100L
            val bubbleContainer = vh.bubbleContainer
            if (bubbleContainer != null) {
                ViewUtils5.resetTranslationX(0, bubbleContainer)
            }
            val progressView = vh.progressView
            if (progressView != null) {
                ViewUtils5.setAlpha(progressView, 0.0f)
            }
            val shimmerView = vh.progressView as? ShimmerView
            val shimmerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            shimmerAnimator.setDuration(750L)
            shimmerAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            shimmerAnimator.setStartDelay(startDelay)
            shimmerAnimator.addUpdateListener(AUListenerS195S0200000_6(shimmerView, vh, 14))
            shimmerAnimator.start()
            if (animateEntrance) {
                val avatarView = vh.avatarView
                if (avatarView != null) {
                    ViewUtils5.setAvatarAlpha(avatarView, 0.0f)
                }
                val entranceGroup = vh.entranceGroup
                if (entranceGroup != null) {
                    ViewUtils5.setGroupAlpha(entranceGroup, 0.0f)
                }
                val dividerView = vh.dividerView
                if (dividerView != null) {
                    ViewUtils5.setViewAlpha(dividerView, 0.0f)
                }
                // Offset that centers the small entrance views inside the avatar area.
                val offset = DisplayUtils3.dpToPx(56.0f).toInt() / 2.0f - DisplayUtils3.dpToPx(21.0f).toInt() / 2.0f
                val entranceGroup2 = vh.entranceGroup
                if (entranceGroup2 != null) {
                    ViewUtils5.setTranslationX(entranceGroup2, -offset)
                }
                val entranceGroup3 = vh.entranceGroup
                if (entranceGroup3 != null) {
                    ViewUtils5.setTranslationY(entranceGroup3, -offset)
                }
                val dividerView2 = vh.dividerView
                if (dividerView2 != null) {
                    ViewUtils5.setViewTranslationX(dividerView2, -offset)
                }
                val dividerView3 = vh.dividerView
                if (dividerView3 != null) {
                    ViewUtils5.setViewTranslationY(dividerView3, -offset)
                }
                val fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                fadeAnimator.setDuration(200L)
                fadeAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                fadeAnimator.setStartDelay(startDelay)
                fadeAnimator.addUpdateListener(AUListenerS241S0100000_6(vh, 82))
                fadeAnimator.addListener(AAListenerS302S0100000_6(vh, 13))
                fadeAnimator.start()
                val moveAnimator = ValueAnimator.ofFloat(-offset, DisplayUtils3.dpToPx(2.5f).toInt().toFloat())
                moveAnimator.setDuration(230L)
                moveAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                val shrinkDelay = 1170 + startDelay
                moveAnimator.setStartDelay(shrinkDelay)
                moveAnimator.addUpdateListener(AUListenerS241S0100000_6(vh, 83))
                moveAnimator.start()
                val groupBase = DisplayUtils3.dpToPx(16.0f).toInt().toFloat()
                val growTotal = 280L.toFloat()
                val growStart = 0.0f / growTotal
                val growPeak = 200.0f / growTotal
                val growEnd = 280.0f / growTotal
                val groupGrowFrames = arrayOf(
                    Keyframe.ofFloat(growStart, DisplayUtils3.dpToPx(32.0f).toInt() / groupBase),
                    Keyframe.ofFloat(growPeak, DisplayUtils3.dpToPx(58.0f).toInt() / groupBase),
                    Keyframe.ofFloat(growEnd, DisplayUtils3.dpToPx(56.0f).toInt() / groupBase)
                )
                val groupGrowAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    vh.entranceGroup,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *groupGrowFrames),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *groupGrowFrames)
                )
                groupGrowAnimator.setDuration(280L)
                groupGrowAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                groupGrowAnimator.setStartDelay(startDelay)
                ViewUtils5.startAnimator(groupGrowAnimator)
                val shrinkTotal = 230L.toFloat()
                val shrinkStart = 0.0f / shrinkTotal
                val shrinkEnd = 230.0f / shrinkTotal
                val groupShrinkFrames = arrayOf(
                    Keyframe.ofFloat(shrinkStart, DisplayUtils3.dpToPx(56.0f).toInt() / groupBase),
                    Keyframe.ofFloat(shrinkEnd, DisplayUtils3.dpToPx(16.0f).toInt() / groupBase)
                )
                val groupShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    vh.entranceGroup,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *groupShrinkFrames),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *groupShrinkFrames)
                )
                groupShrinkAnimator.setDuration(230L)
                groupShrinkAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                groupShrinkAnimator.setStartDelay(shrinkDelay)
                ViewUtils5.startAnimator(groupShrinkAnimator)
                val dividerBase = DisplayUtils3.dpToPx(9.0f).toInt().toFloat()
                val dividerGrowFrames = arrayOf(
                    Keyframe.ofFloat(growStart, DisplayUtils3.dpToPx(19.0f).toInt() / dividerBase),
                    Keyframe.ofFloat(growPeak, DisplayUtils3.dpToPx(35.0f).toInt() / dividerBase),
                    Keyframe.ofFloat(growEnd, DisplayUtils3.dpToPx(34.0f).toInt() / dividerBase)
                )
                val dividerGrowAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    vh.dividerView,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *dividerGrowFrames),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *dividerGrowFrames)
                )
                dividerGrowAnimator.setDuration(280L)
                dividerGrowAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                dividerGrowAnimator.setStartDelay(startDelay)
                ViewUtils5.startAnimator(dividerGrowAnimator)
                val dividerShrinkFrames = arrayOf(
                    Keyframe.ofFloat(shrinkStart, DisplayUtils3.dpToPx(34.0f).toInt() / dividerBase),
                    Keyframe.ofFloat(shrinkEnd, DisplayUtils3.dpToPx(9.0f).toInt() / dividerBase)
                )
                val dividerShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    vh.dividerView,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, *dividerShrinkFrames),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *dividerShrinkFrames)
                )
                dividerShrinkAnimator.setDuration(230L)
                dividerShrinkAnimator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                dividerShrinkAnimator.setStartDelay(shrinkDelay)
                ViewUtils5.startAnimator(dividerShrinkAnimator)
                vh.cachedAnimStyle = vh.cacheRepo.getInt("toplive_golive_anim_style", 0)
                vh.cacheRepo.erase("toplive_golive_anim_style")
            }
        }
    }

    fun updateMinHeight(objectList: List<FeedItem>?) {
        if (objectList == null) {
            return
        }
        if (objectList.any { it.type == 21 }) {
            recyclerView?.minimumHeight = DisplayUtils3.dpToPx(122.0f).toInt()
            return
        }
        recyclerView?.minimumHeight = DisplayUtils3.dpToPx(108.0f).toInt()
    }

    override fun onEventUpdateResult(event: Js2NativeEvent) {
        if (event.eventName == "live_event_update_result") {
            val dataObj = event.data ?: return
            val liveEventObj = JsonUtils19.optObject(dataObj, "live_event") ?: return
            val id = JsonUtils19.optString(liveEventObj, "id", "")
            val subscribed = JsonUtils19.optBoolean(liveEventObj, "has_subscribed", false)
            items.forEachIndexed { pos, item ->
                if (item.type == 18 && item.liveEvent?.id == id) {
                    val liveEvent = item.liveEvent
                    if (liveEvent != null) {
                        if (liveEvent.hasSubscribed == subscribed) {
                            return@forEachIndexed
                        }
                        liveEvent.hasSubscribed = subscribed
                    }
                    adapter?.notifyItemChanged(pos, "js_event")
                }
            }
        }
    }

    fun updateData(objectList: List<FeedItem>?, extra2: FeedExtra?, forceRefresh: Boolean) {
        StringBuilderUtils.logDebug(
            StringBuilderUtils.obtain().append("updateData: forceRefresh=").append(forceRefresh).append(", dataSize=")
                .append(objectList?.size)
        )
        if (forceRefresh) {
            val feedAdapter = adapter
            if (feedAdapter != null) {
                feedAdapter.items = objectList ?: emptyList()
                feedAdapter.extra = extra2
                feedAdapter.cursor = ""
                feedAdapter.notifyDataSetChanged()
                feedAdapter.refresh()
            }
            updateMinHeight(objectList)
            decorController.setItems(objectList)
            (items as ArrayList<FeedItem>).clear()
            if (objectList != null) {
                items.addAll(objectList)
                if (!objectList.isEmpty()) {
                    recyclerView?.scrollToPosition(0)
                }
            }
            return
        }
        val diffResult = DiffCalculator.calculate(FeedItemDiffCallback(items, objectList), true)
        (items as ArrayList<FeedItem>).clear()
        if (objectList != null) {
            items.addAll(objectList)
        }
        updateMinHeight(objectList)
        val feedAdapter = adapter
        if (feedAdapter != null) {
            feedAdapter.items = objectList ?: emptyList()
            feedAdapter.extra = extra2
            feedAdapter.cursor = ""
            feedAdapter.refresh()
            diffResult.dispatchTo(feedAdapter)
            decorController.setItems(objectList)
        }
    }
}
