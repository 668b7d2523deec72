package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.tasks.IndexedRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.livephoto.ability.PhotoLivePhotoComponentAbility
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideEventDispatchComponent
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS573S0100000_11

open class PagerListener(var target: Any?, val kind: Int) :
    LiveRoomPageListener {
    constructor(kind: Int) : this(LazyFactory2.createLazy(AFwS186S0000000_11.`get$arr$`(173)), kind)

    val listeners: CopyOnWriteArrayList<LiveRoomPageListener>
        get() = (target as DeferredValue2).value as CopyOnWriteArrayList<LiveRoomPageListener>

    final override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> listeners.forEach { it.onPageSelected(position) }
            1 -> {}
            2 -> {}
            3 -> {
                val holder = target as PhotoModeLastImageHintAssem
                if (!holder.isSlidingBack) return
                holder.viewPager?.resetSpring()
                val lastIndex = position == holder.imageCount - 1
                val lastIndexPlus1 = position == holder.imageCount
                if (lastIndex || lastIndexPlus1) return

                holder.ability.isAnimating = false
                holder.alphaTextView?.let {
                    if (it.visibility == View.VISIBLE) {
                        // Fade out only while at least one of the springs is still running
                        val springUp = holder.springUp
                        var upPaused = true
                        if (springUp != null) {
                            upPaused = if (springUp.isSpringMode()) {
                                (springUp.springAnimation ?: springUp.defaultSpringAnimation).isPaused
                            } else {
                                springUp.animator.isPaused
                            }
                        }
                        if (upPaused) {
                            val springDown = holder.springDown ?: return
                            val downPaused = if (springDown.isSpringMode()) {
                                (springDown.springAnimation ?: springDown.defaultSpringAnimation).isPaused
                            } else {
                                springDown.animator.isPaused
                            }
                            if (downPaused) return
                        }
                        holder.springUp?.cancelAll()
                        holder.springDown?.cancelAll()
                        val upBox = ValueBox<Any>()
                        val downBox = ValueBox<Any>()
                        val alphaSpecs = Collections.singletonList(
                            MotionSpec(
                                "alpha",
                                AlphaValue(holder.alphaTextView?.alpha ?: 1f, 0f)
                            )
                        )
                        (target as PhotoModeLastImageHintAssem).apply {
                            alphaTextView?.let {
                                ViewUtils2.setVisibility(it, View.VISIBLE)
                                val up = Releasable(
                                    it.context, it, MotionState(
                                        CurveType.SPRING, fadeSpringValue,
                                        alphaSpecs
                                    ), false
                                )
                                upBox.element = up
                                up.addCallback(
                                    "alpha",
                                    AnimEndCallback(
                                        it,
                                        3
                                    )
                                )
                            }
                        }

                        (target as PhotoModeLastImageHintAssem).apply {
                            iconView?.let {
                                ViewUtils2.setViewVisibility(it, 0)
                                val down = Releasable(
                                    it.context, it, MotionState(
                                        CurveType.SPRING, fadeSpringValue,
                                        alphaSpecs
                                    ), false
                                )
                                downBox.element = down
                                down.addCallback(
                                    "alpha",
                                    IconAnimEndCallback(
                                        it,
                                        this,
                                        1
                                    )
                                )
                            }
                        }
                        CoroutineLauncher4.launch(
                            (target as PhotoModeLastImageHintAssem).lifecycleScope,
                            Dispatchers2.dispatcher,
                            null,
                            StartSpringsBlock(upBox, downBox, null),
                            2
                        )
                    }
                }
            }
            4 -> {
                (target as PhotoSlideEventDispatchComponent).apply {
                    if (this.currentIndex >= 0)
                        this.listeners.notifyPageChanged(
                            this.currentIndex, this.currentIndex < position
                        )

                    this.currentIndex = position
                    this.listeners.notifyPageSelected(position)
                }
            }
            5 -> {
                val postModeDetailFragment =
                    (target as FragmentHost2).activityHost?.findFragment("PostModeDetailFragment") as? PostModeDetailFragment
                if (postModeDetailFragment != null) {
                    postModeDetailFragment.pageIndex = position
                    if (position == 0) {
                        postModeDetailFragment.enterFirstPage()
                        postModeDetailFragment.viewModel.firstPageEvent.value = Unit
                        postModeDetailFragment.resumeFirstPage()
                        AbilityResolver.resolve(
                            FragmentAbilityHost.of(
                                postModeDetailFragment,
                                null
                            ), PhotoLivePhotoComponentAbility::class.java, null
                        )?.releaseLivePhoto()
                    } else {
                        postModeDetailFragment.leaveFirstPage()
                        postModeDetailFragment.viewModel.otherPageEvent.value = Unit
                        ServiceManager.get().getService(IScreenshotService::class.java).setPreviousPage(
                            postModeDetailFragment.paramsHolder?.params?.previousPage ?: ""
                        )
                        AbilityResolver.resolve(
                            FragmentAbilityHost.of(
                                postModeDetailFragment,
                                null
                            ), PhotoLivePhotoComponentAbility::class.java, null
                        )?.prepareLivePhoto()
                        postModeDetailFragment.pageController().onPageLeft()
                    }
                }
                (target as FragmentHost2).scrollManager?.apply {
                    selectedPageLiveData.value = position
                }
                (target as FragmentHost2).viewModel.selectedPage.value = position
            }
            6 -> {
                (target as PagerItem).cell.aweme
                EventBus3.post(
                    PageEvent(
                        PageStateType.PAGE_SELECTED,
                        position,
                        null,
                        null,
                        null
                    )
                )
                if (position != 0) {
                    (target as PagerItem).apply {
                        HandlerHook.viewPostDelay(
                            cell.rootView, IndexedRunnable(
                                this, 174
                            ), 500
                        )
                    }
                }
            }
        }
    }


    final override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (kind) {
            0 -> listeners.forEach { it.onPageScrolled(position, offset, offsetPixels) }
            1 -> {}
            2 -> {
                (target as PhotoDynamicBgColorComponent).updateBackgroundColor(offset, position)
            }
            3 -> {
                val holder = target as PhotoModeLastImageHintAssem
                val screenWidth = ScreenUtils.getScreenWidth(holder.context)
                if (holder.isSlidingBack &&
                    (position == holder.imageCount - 1 || position == holder.imageCount)
                    && offsetPixels < screenWidth
                ) {
                    holder.setLastImageVisible(holder.dragging)
                    holder.viewPager?.setSpringDragEnabled(true)
                    val viewHolder: PhotosViewHolderV3? = holder.viewHolder
                    val iconView = viewHolder?.itemView?.findViewById<TuxIconView>(R.id.psb)
                    var up = ValueBox<Any>()
                    var down = ValueBox<Any>()
                    iconView?.apply {
                        val transX = screenWidth * 0.08f

                        if (offsetPixels >= transX) {
                            ViewUtils2.setAlpha(this, 1f)
                        } else {
                            ViewUtils2.setAlpha(this, offsetPixels / transX)
                        }

                        up.element = Releasable(
                            context, this, MotionState(
                                CurveType.SPRING,
                                holder.springUpValue, holder.springDownValue
                            ), false
                        )
                        down.element = Releasable(
                            context, this, MotionState(
                                CurveType.SPRING,
                                holder.springUpValue, holder.springDownValue2
                            ), false
                        )
                    }
                    SubscribeHelper.dispatch(holder.ability, ScrollSwipeListener(offsetPixels, screenWidth, holder, iconView, viewHolder, position, down, up))
                } else {
                    holder.isLastPageScrolling = false
                    if (SlideHintSettings.isModeTwo() || SlideHintSettings.isModeFour()) {
                        holder.viewPager?.setSpringDragEnabled(false)
                        holder.viewPager?.setSmoothScrollDelay(false)
                        holder.setLastImageVisible(false)
                    }
                }
            }
            4 -> {}
            5 -> {
                (target as FragmentHost2).scrollManager?.apply {
                    onPagerScrolled(offset, position, offsetPixels)
                }
            }
            6 -> {
                (target as PagerItem).cell.aweme
                EventBus3.post(
                    PageEvent(
                        PageStateType.PAGE_SCROLL,
                        position,
                        offset,
                        offsetPixels,
                        null
                    )
                )
            }
        }
    }

    final override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> listeners.forEach { it.onPageScrollStateChanged(state) }
            1 -> {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    (target as PhotoViewPager2).skipLoopEdge()
                }
            }
            2 -> {
                with(target as PhotoDynamicBgColorComponent) {
                    lastScrollState = state
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (bgColorState?.isEnabled == true) {
                            val position = (target as PhotoDynamicBgColorComponent).photoViewPager?.currentItem ?: -1
                            (target as PhotoDynamicBgColorComponent).updateBackgroundColor(0f, position)
                            (target as PhotoDynamicBgColorComponent).applyPendingOffset(position)
                        }
                    }
                }
            }
            3 -> {
                with(target as PhotoModeLastImageHintAssem) {
                    dragging = state == ViewPager.SCROLL_STATE_DRAGGING
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            if (viewPager?.currentItem == imageCount - 1) isHintShown = false
                            if (SettingsHolder.subOnlyCheckEnabled.value) {
                                if (!(ItemParamsHelper.getParams(this) as VideoItemParams).aweme.isSubOnlyVideo) {
                                    showHint(false, null)
                                }
                            } else {
                                showHint(false, null)
                            }
                            val itemView = viewHolder?.itemView
                            val iconView = itemView?.findViewById<TuxIconView>(R.id.psb)
                            if (iconView != null) {
                                ViewUtils2.setAlpha(iconView, 0f)
                            }
                        }
                        ViewPager.SCROLL_STATE_DRAGGING -> {}
                        ViewPager.SCROLL_STATE_SETTLING -> {
                            if (isSlidingBack) {
                                setLastImageVisible(false)
                                SubscribeHelper.dispatch(ability, AwS573S0100000_11(target as PhotoModeLastImageHintAssem, 305))
                                viewPager?.setSmoothScrollDelay(false)
                            }
                        }
                    }
                }
            }
            4 -> {}
            5 -> {
                (target as FragmentHost2).scrollManager?.apply {
                    stateLiveData.value = state
                }
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    (target as FragmentHost2).viewModel.stateEvent.value = Unit
                }
            }
            6 -> {
                (target as PagerItem).cell.aweme
                EventBus3.post(
                    PageEvent(
                        PageStateType.PAGE_STATE_CHANGE,
                        -1,
                        null,
                        null,
                        state
                    )
                )
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if ((target as PagerItem).isPlaying) return
                        if (PostModeSlideGuideHelper.isGuideShowing) return
                        val cellEventHelper = (target as PagerItem).cell.cellEventHelper
                        cellEventHelper.handlePageSettled((target as PagerItem).cell.aweme, false, false)
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        (target as PagerItem).apply {
                            this.isPlaying = false
                            this.cell.cellEventHelper.handleDragStart(false)
                        }
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        if (PostModeSlideGuideHelper.isGuideShowing) return
                        val cellEventHelper = (target as PagerItem).cell.cellEventHelper
                        cellEventHelper.handlePageSettled((target as PagerItem).cell.aweme, false, false)
                        (target as PagerItem).isPlaying = true
                    }
                }
            }
        }
    }
}
