/*
 * Drives header pagers from ViewPager2 page callbacks, with the constructor's type choosing the
 * host: 0 updates an indicator view, 1 controls a product head card, and other types defer to the
 * base listener. For type 1, onPageScrollStateChanged sets the card's isDragging flag, which
 * onPageScrolled requires before it interpolates the pager height between adjacent pages and which
 * onPageSelected requires to be false before it animates the height. Both height paths run only
 * when the smart-cut setting is enabled and the card is full screen. onPageSelected also moves the
 * current-item state in the adapter's view holders, shows or hides pendants, notifies listeners,
 * and records the selected index for the next call.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpHeadPicSmartCutSettings

open class PageChangeListener13(
    @JvmField var host: Any?,
    @JvmField val type: Int
) : PageChangeListener8() {

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (type) {
            1 -> {
                val headCard = host as HeadCardView
                // A null fullScreen value counts as not full screen.
                if (!EcSeaPdpHeadPicSmartCutSettings.isEnabled() || headCard.fullScreen != true || !headCard.isDragging) {
                    return
                }
                val currentPageHeight = headCard.heightForPage(position)
                val adapter = headCard.adapter
                // nextPageIndex is clamped to the last adapter index; with itemCount 3 and
                // position 2 it stays 2, so both heights match and nothing changes.
                var nextPageIndex = if (adapter != null) adapter.itemCount - 1 else 0
                val nextPage = position + 1
                if (nextPage <= nextPageIndex) {
                    nextPageIndex = nextPage
                }
                // An empty adapter gives a last index of -1, which is clamped to page 0.
                val nextPageHeight = headCard.heightForPage(if (nextPageIndex >= 0) nextPageIndex else 0)

                if (currentPageHeight != nextPageHeight) {
                    // This is a linear blend by swipe fraction; for example, a current height of
                    // 400, a next height of 600 and an offset of 0.25 give 450.
                    val newHeight = (currentPageHeight + positionOffset * (nextPageHeight - currentPageHeight)).toInt()
                    if (newHeight != headCard.pagerView.viewPager2.height) {
                        headCard.setPagerHeight(newHeight)
                    }
                }
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    final override fun onPageSelected(position: Int) {
        val headCard: HeadCardView
        val isOnlySelected: Boolean
        when (type) {
            0 -> {
                val view = host as IndicatorPagerView
                view.indicator?.setSelectedIndex(position)

                view.onSelectedCallback?.invoke(position)
            }
            1 -> {
                // Negative positions are ignored entirely, and none of the state below is touched.
                if (position < 0) return
                headCard = host as HeadCardView
                if (headCard.selectType != PageType19.DEFAULT_SELECT) {
                    val headCardModel = headCard.renderNodeInfo
                    if (headCardModel == null) {
                        // setFirstGlide is passed true only while firstGlide is still null. This
                        // happens when there is no render model, or when its data context has
                        // neither a cache nor a fake.
                        headCard.setFirstGlide(headCard.firstGlide == null)
                    } else {
                        var hasCache = false
                        val dataContext = headCardModel.dataContext
                        if (dataContext != null && dataContext.hasCacheOrFake()) {
                            hasCache = true
                        }
                        if (!hasCache) {
                            headCard.setFirstGlide(headCard.firstGlide == null)
                        }
                    }
                }
                val adapter = headCard.adapter
                val pagerView = headCard.pagerView
                // The footer's more view is shown only on the last page, and only when the pager
                // view asks for a footer.
                if (adapter != null && position == adapter.itemCount - 1 && pagerView.needShowFooter) {
                    pagerView.setMoreVisible(true)
                } else {
                    headCard.pagerView.setMoreVisible(false)
                }
                headCard.isPageSelected = true
                val headBannerAdapter = headCard.adapter
                if (headBannerAdapter != null) {
                    val selectType = headCard.selectType
                    headBannerAdapter.playSelectType = selectType
                    val oldPosition = headBannerAdapter.currentIndex
                    // The previously current holder is reset only if the index actually changed
                    // and a previous index exists (-1 means none). Its initialized flag is cleared
                    // before notifying it, so the reset happens once.
                    if (position != oldPosition && oldPosition != -1) {
                        val oldViewHolder = headBannerAdapter.recyclerView?.findViewHolderForAdapterPosition(oldPosition)
                        val oldBaseHolder = oldViewHolder as? BaseHeadViewHolder
                        if (oldBaseHolder != null && oldBaseHolder.initialized) {
                            oldBaseHolder.initialized = false
                            oldBaseHolder.onPageStateChanged(selectType)
                        }
                    }
                    headBannerAdapter.currentIndex = position
                    val baseHolder = headBannerAdapter.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseHeadViewHolder
                    if (baseHolder != null) {
                        baseHolder.showIfCurrent(position, selectType)
                    } else {
                        // When the new position's holder is not attached to the RecyclerView, the
                        // weak-reference holder cache is tried; a collected reference simply skips
                        // the update.
                        val weakRefHolder = headBannerAdapter.holderCache.get(position)
                        val bannerItemAssem = weakRefHolder?.get() as BaseHeadViewHolder?
                        if (bannerItemAssem != null) {
                            bannerItemAssem.showIfCurrent(position, selectType)
                        }
                    }
                }
                // The select type is captured here because it is reset to NONE after listeners are
                // notified, so each selection reports its type once.
                val selectType2 = headCard.selectType
                val sparkWidgetData = headCard.keyByIndex.get(position)
                if (sparkWidgetData != null) {
                    headCard.selectKey(sparkWidgetData)
                } else {
                    // With no widget key for this page, every visible pendant that is marked shown
                    // is hidden, unmarked, and, if it supports lifecycle callbacks, told it
                    // stopped showing.
                    headCard.pendantHost.getCurrentPendantMap().values.forEach {
                        if (it.view.visibility == View.VISIBLE) {
                            if (it.isShown) {
                                ViewUtils5.setVisibility(View.GONE, it.view)
                                it.isShown = false
                                if (it is LifecycleCallbacks) {
                                    it.onStopShow()
                                }
                            }
                        }
                    }
                }
                headCard.onPageChanged?.invoke(position)
                headCard.listener?.onItemSelected(position, selectType2)
                headCard.pendantHost.getCurrentPendantMap().values.forEach { pendant ->
                    if (pendant is IndexedItemCallback) {
                        pendant.onItemSelected(position, selectType2)
                    }
                }
                headCard.selectType = PageType19.NONE
                // This is true when the same page is selected again; the height animation below is
                // skipped in that case.
                val isOnlySelected2 = position == headCard.lastSelectedIndex
                // A null fullScreenInit counts as false. While it is true, it stays true only if
                // the selected page is the default list index.
                isOnlySelected = headCard.fullScreenInit ?: false
                if (isOnlySelected) {
                    headCard.fullScreenInit = headCard.defaultListIndex == position
                }
                if (EcSeaPdpHeadPicSmartCutSettings.isEnabled() && !isOnlySelected2) {
                    // Any running height animation is dropped before a new one may start, so two
                    // animators never write the height at once.
                    headCard.heightAnimator?.cancel()
                    headCard.heightAnimator = null
                    if (!headCard.isDragging && headCard.fullScreen == true) {
                        val currentPageHeight = headCard.heightForPage(position)
                        val viewPager = headCard.pagerView.viewPager2
                        val fromHeight = viewPager.height
                        // The animation runs only when the pager has been laid out (height above
                        // 0) and its height differs; for example, it animates from 600 to 450 over
                        // 200 ms.
                        if (fromHeight > 0 && currentPageHeight != fromHeight) {
                            val toHeight = currentPageHeight
                            val animator = ValueAnimator.ofFloat(fromHeight.toFloat(), toHeight.toFloat())
                            animator.setDuration(200L)
                            animator.addUpdateListener {
                                headCard.setPagerHeight((it.animatedValue as Float).toInt())
                            }
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The end listener writes the exact target, because each
                                    // animated float is truncated to an int on update.
                                    headCard.setPagerHeight(toHeight)
                                }
                            })
                            headCard.heightAnimator = animator
                            animator.start()
                        }
                    }
                }
                // Stored for the reselect check on the next selection.
                headCard.lastSelectedIndex = position
            }
            else -> super.onPageSelected(position)
        }
    }

    final override fun onPageScrollStateChanged(state: Int) {
        val headCard: HeadCardView
        when (type) {
            1 -> {
                if (EcSeaPdpHeadPicSmartCutSettings.isEnabled()) {
                    Logger16.logDebug("sea_image_smart_cut, PdpHead, onPageScrollStateChanged $state")
                    // ViewPager2 states are 0 idle, 1 dragging and 2 settling. Settling leaves
                    // isDragging unchanged, so the height keeps interpolating until idle.
                    if (state == 0) {
                        headCard = host as HeadCardView
                        headCard.isDragging = false
                    } else if (state == 1) {
                        headCard = host as HeadCardView
                        headCard.isDragging = true
                        // Starting a drag stops any height animation and clears fullScreenInit.
                        headCard.heightAnimator?.cancel()
                        headCard.heightAnimator = null
                        headCard.fullScreenInit = false
                    }
                }
            }
            else -> super.onPageScrollStateChanged(state)
        }
    }
}
