/*
 * Drives the timing, reporting and auto-slide of a photo-carousel ad card from lifecycle callbacks
 * on its view holder. onBind resets the holder's ad photo service, starts timing with the image
 * count, reports the image show and attaches a page-change listener stored on the holder.
 * onDestroyView and onRecycle detach that stored listener and clear it, so a later bind does not
 * stack listeners. Timing is paused on show, pause, invisibility, non-HOME tabs and destroy, and
 * resumed on resume, visibility, the HOME tab, idle and hide-page. Every service call is skipped
 * when getAdPhotoModeService returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.feed.cell.FeedPhotosViewHolder
import kotlin.jvm.internal.Ref

/**
 * 图集轮播卡片组件的广告监听器
 */
class AdPhotoModeCallback(val holder: FeedPhotosViewHolder) : AdPhotoModeListener {

    /**
     * Set true by onShow and false by onLeave; while true, onVisibilityChanged stops auto slide
     * even when the card is visible.
     */
    var isAdShowing = false

    override fun onBind(enterFrom: String) {
        holder.getAdPhotoModeService()?.apply {
            // 重置状态
            reset()

            val currentTime = System.currentTimeMillis()
            // A missing aweme, image info or image list passes 0 as the image count.
            resumeTiming(
                true,
                currentTime,
                holder.aweme?.photoModeImageInfo?.imageList?.size ?: 0
            )

            holder.aweme?.let {
                reportImageShow(it.photoModeImageInfo?.imageList?.size ?: 0, it)
            }

            val adAweme = holder.aweme
            if (adAweme != null && adAweme.isAdTraffic()) {
                // Only ad-traffic items get a log extra here; onRecycle sets it back to null.
                setLogExtra(AdPhotoLogHelper.buildLogExtra(holder))
            }
        }

        val currentIndex = Ref.IntRef()
        // Mutable box handed to the listener by reference, starting at -1.
        currentIndex.element = -1
        val listener = PhotoSlidePageListener(currentIndex, holder, 1)
        holder.getViewPagerAbility()?.addPageChangeListener(listener)
        // Kept on the holder so onDestroyView and onRecycle can remove this exact instance;
        // without it, each bind would add one more listener.
        holder.pageChangeListener = listener
        holder.enterFrom = enterFrom
    }

    override fun onShow() {
        isAdShowing = true
        holder.getAdPhotoModeService()?.apply {
            pauseTiming(System.currentTimeMillis())
        }

        holder.stopAutoSlide()
    }

    override fun onLeave() {
        isAdShowing = false
    }

    override fun onResume() {
        holder.getAdPhotoModeService()?.apply {
            resumeTiming(false, System.currentTimeMillis(), null)
        }
        holder.startAutoSlide()
        // Tells the play controller playback is active; onPause sends the same event with false.
        holder.feedService.value.findPlayController(holder.context, holder.aweme, holder.cellParams.pageName, true)
            ?.setCallback(PlayStateEvent(true))
    }

    override fun onPause() {
        holder.getAdPhotoModeService()?.apply {
            val currentTime = System.currentTimeMillis()
            pauseTiming(currentTime)
        }
        holder.feedService.value.findPlayController(holder.context, holder.aweme, holder.cellParams.pageName, true)
            ?.setCallback(PlayStateEvent(false))
    }

    override fun onDestroyView() {
        holder.getAdPhotoModeService()?.apply {
            val currentTime = System.currentTimeMillis()
            pauseTiming(currentTime)

            // The cast allows a null service, which leaves fragment null, so the destroy report
            // then depends only on TabCleanConfigs.
            val pluggableService = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
            val fragment = pluggableService?.findDetailFragment(holder.fragment)

            // 开关开启，或能取到详情页 Fragment 时才上报
            if (TabCleanConfigs.isEnabled() || fragment != null) {
                reportDestroy(AdPhotoLogHelper.buildLogExtra(holder))
            }
        }
        holder.pageChangeListener?.let {
            holder.getViewPagerAbility()?.removePageChangeListener(it)
        }
        holder.pageChangeListener = null
    }

    override fun onHidden() {
        holder.startAutoSlide()
    }

    /**
     * Reports stay with the current time before the log extra is cleared, so the report is built
     * while the extra is still set.
     */
    override fun onRecycle() {
        holder.getAdPhotoModeService()?.apply {
            reportStay(
                holder.aweme?.photoModeImageInfo?.imageList?.size ?: 0,
                System.currentTimeMillis(),
                holder.aweme
            )
            setLogExtra(null)
        }

        holder.stopAutoSlide()
        holder.pageChangeListener?.let {
            holder.getViewPagerAbility()?.removePageChangeListener(it)
        }
        holder.pageChangeListener = null
    }

    override fun onVisibilityChanged(event: AdVisibilityEvent) {
        holder.getAdPhotoModeService()?.apply {
            if (event.visible) {
                resumeTiming(false, System.currentTimeMillis(), null)
            } else {
                val currentTime = System.currentTimeMillis()
                pauseTiming(currentTime)
            }
        }
        // True whenever enterFrom differs from the current tab, including when the activity is
        // null and enterFrom is not. Example: entered from "HOME", current tab "HOME", event
        // visible, no ad showing, so auto slide starts.
        val isTabChanged = holder.enterFrom != holder.activity?.let { TabChangeManager.get(it).getCurrentTab() }
        if (!isTabChanged && event.visible && !isAdShowing) {
            holder.startAutoSlide()
        } else {
            holder.stopAutoSlide()
        }
    }

    override fun onTabChanged(event: FeedEvent2) {
        holder.getAdPhotoModeService()?.apply {
            // Any tab other than "HOME" pauses timing; "HOME" resumes it.
            if (event.tabName != "HOME") {
                pauseTiming(System.currentTimeMillis())
            } else {
                resumeTiming(false, System.currentTimeMillis(), null)
            }
        }
    }

    override fun onPageSelected() {

    }
    
    override fun onIdle() {
        // Only when slideState.startTime equals -1L is auto slide turned off and timing resumed;
        // other values leave both alone.
        if (holder.slideState.startTime == -1L) {
            holder.setAutoSlide(false)
            holder.getAdPhotoModeService()?.apply {
                resumeTiming(false, System.currentTimeMillis(), null)
            }
        }
    }
    
    override fun onPrepare() {
    }
    
    override fun onRelease() {
    }

    /**
     * Resumes timing and restarts auto slide together.
     */
    override fun onHidePage() {
        holder.getAdPhotoModeService()?.apply {
            resumeTiming(false, System.currentTimeMillis(), null)
        }
        holder.startAutoSlide()
    }
}
