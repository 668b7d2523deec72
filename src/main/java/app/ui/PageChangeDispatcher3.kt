package app.ui

import android.animation.ValueAnimator
import android.os.SystemClock
import app.synthetic.HeightAnimatorAdapter
import app.synthetic.HeightUpdateListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOpt
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.ttfhead.TtfHeadVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.header.PdpHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpHeadPicSmartCutSettings
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.module.bigcard.BigProductCardAssem
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS580S0100000_18

class PageChangeDispatcher3(var host: Any, val kind: Int) : LiveRoomPageListener {
    private fun onPageScrollStateChanged0(dispatcher: PageChangeDispatcher3, state: Int) {}
    private fun onPageScrollStateChanged1(dispatcher: PageChangeDispatcher3, state: Int) {
        if (state != 0) {
            return
        }
        val list = (dispatcher.host as CarouselViewPager).carousel?.carouselContent
        if (list.isNullOrEmpty()) {
            return
        }
        val size = (dispatcher.host as CarouselViewPager).carousel?.carouselContent?.size ?: return
        // Looping carousel: jump from the edge copies back to the real pages.
        if ((dispatcher.host as CarouselViewPager).currentItem == 0) {
            (dispatcher.host as CarouselViewPager).setCurrentItem(size, false)
        } else if ((dispatcher.host as CarouselViewPager).currentItem == size + 1) {
            (dispatcher.host as CarouselViewPager).setCurrentItem(1, false)
        }
    }
    private fun onPageScrollStateChanged2(dispatcher: PageChangeDispatcher3, state: Int) {}
    private fun onPageScrollStateChanged3(dispatcher: PageChangeDispatcher3, state: Int) {
        val vo: SeaPdpHeadViewHolder = (dispatcher.host as SeaPdpHeadViewHolder)
        if (EcSeaPdpHeadPicSmartCutSettings.isEnabled()) {
            Logger16.log("sea_image_smart_cut, PdpHead, onPageScrollStateChanged $state")
            if (state != 0) {
                if (state == 1) {
                    vo.isUserDragging = true
                    vo.heightAnimator?.cancel()
                    vo.heightAnimator = null
                    vo.changeVPHeightWhenLoadPicComplete = false
                }
            } else {
                vo.isUserDragging = false
            }
        }
    }

    private fun onPageScrollStateChanged4(dispatcher: PageChangeDispatcher3, state: Int) {}
    private fun onPageScrollStateChanged5(dispatcher: PageChangeDispatcher3, state: Int) {}
    private fun onPageScrollStateChanged6(dispatcher: PageChangeDispatcher3, state: Int) {
        val vo: ShopMallMixFragment = (dispatcher.host as ShopMallMixFragment)
        if (vo.isPageActive) {
            (vo.pageCallbacks.callbacks as ArrayList<MallPageCallback>).forEach { callback ->
                callback.onPageScrollStateChanged(state)
            }
        }
    }
    private fun onPageScrolled0(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {}
    private fun onPageScrolled1(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {}
    private fun onPageScrolled2(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {}
    private fun onPageScrolled3(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {
        val holder = dispatcher.host as SeaPdpHeadViewHolder
        if (offsetPixels > 0) {
            holder.getViewModel().getHeaderState().notifyScroll()
        }
        if (EcSeaPdpHeadPicSmartCutSettings.isEnabled() && holder.isActive == true && holder.isUserDragging) {
            val height1 = holder.getPageHeight(position)
            val height2 = holder.getPageHeight((position + 1).coerceAtMost(holder.getPagerAdapter().count - 1)
                .coerceAtLeast(0))
            if (height1 != height2) {
                // Interpolate the pager height between the two pages while dragging.
                val endHeight = (height1 + offset * (height2 - height1)).toInt()
                if (endHeight != holder.viewPager.height) {
                    holder.updatePagerHeight(endHeight)
                }
            }
        }
    }

    private fun onPageScrolled4(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {
        if (offsetPixels > 0) {
            (dispatcher.host as TtfHeadVH).getPdpViewModel().getLogisticServiceId().notifyScroll()
        }
    }
    private fun onPageScrolled5(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {
        if (offsetPixels > 0) {
            (dispatcher.host as PdpHeadViewHolder).getViewModel().getLogisticServiceId().notifyScroll()
        }
    }
    private fun onPageScrolled6(dispatcher: PageChangeDispatcher3, position: Int, offset: Float, offsetPixels: Int) {}
    private fun onPageSelected0(dispatcher: PageChangeDispatcher3, position: Int) {
        (dispatcher.host as PdpHeaderAdapter).pageRecords[position]?.selectedTime = SystemClock.uptimeMillis()
    }
    private fun onPageSelected1(dispatcher: PageChangeDispatcher3, position: Int) {}
    private fun onPageSelected2(dispatcher: PageChangeDispatcher3, position: Int) {
        val assem = dispatcher.host as BigProductCardAssem
        val res = (AssemItemUtils.getItem(assem) as ProductCardItem2).product.cover
        val urls = res?.imageList
        val photo = if (urls != null) ListProtector.get(urls, position) else null
        val track1 = assem.getPageContext().getTracker()
        val itemOrder = assem.currentPosition
        val pageShowType = InnerFlowPageUtils.getSheetModeName(assem.getPageContext())
        val productId = (AssemItemUtils.getItem(assem) as ProductCardItem2).product.productId ?: ""
        val trackInfo = assem.formatTrackInfo((AssemItemUtils.getItem(assem) as ProductCardItem2).trackParams)
        val photoId = photo?.uri ?: ""
        val photoNum = urls?.size ?: 0
        val bcmTrack = (AssemItemUtils.getItem(assem) as ProductCardItem2).product.bcmStandardTrack
        track1.trackPhotoShow(itemOrder, pageShowType, productId, trackInfo, photoId, photoNum, position,
            if (bcmTrack != null) BcmChainParamExtractor.extract(bcmTrack) else null)
        val assemCopy = assem
        val lastPosition = assemCopy.lastPhotoPosition
        if (position != lastPosition && lastPosition != -1) {
            val track2 = assemCopy.getPageContext().getTracker()
            val itemOrder2 = assem.currentPosition
            val mode2 = InnerFlowPageUtils.getSheetModeName(assem.getPageContext())
            val productId2 = (AssemItemUtils.getItem(assem) as ProductCardItem2).product.productId ?: ""
            val trackId = "_${assem.currentPosition}"
            val photoId2 = photo?.uri ?: ""
            val photoNum2 = urls?.size ?: 0
            val glideType = if (position > assem.lastPhotoPosition) "show_right" else "show_left"
            val bcmParams = (AssemItemUtils.getItem(assem) as ProductCardItem2).product.bcmStandardTrack?.let { aBcmStandardTrackData ->
                BcmChainParamExtractor.extract(aBcmStandardTrackData)
            }
            val map: HashMap<String, Any?> = LinkedHashMap()
            map["item_order"] = itemOrder2
            map["page_show_type"] = mode2
            map["source_page_type"] = InnerFlowPageUtils.getSourcePageType(track2.pageParams)
            if (itemOrder2 != 0) {
                map["source_module"] = InnerFlowPageUtils.getSourceModule(false, track2.pageParams) ?: ""
            }
            map["track_id"] = trackId
            map["product_id"] = productId2
            map["photo_id"] = photoId2
            map["photo_num"] = photoNum2
            map["position_rank"] = position
            map["photo_type"] = 0
            map["is_video"] = 0
            map["glide_type"] = glideType
            if (bcmParams != null) {
                map.putAll(bcmParams)
            }
            track2.sendEvent("tiktokec_product_photo_glide", null, map)
        }
        assem.lastPhotoPosition = position
    }

    private fun onPageSelected3(dispatcher: PageChangeDispatcher3, position: Int) {
        val head: SeaPdpHeadViewHolder = (dispatcher.host as SeaPdpHeadViewHolder)
        val isRight: Boolean = position > head.lastSelectedPosition
        val left_right = if (isRight) "left" else "right"
        val isSame: Boolean = position == head.lastSelectedPosition
        if (head.changeVPHeightWhenLoadPicComplete) {
            head.changeVPHeightWhenLoadPicComplete = ((head.item as HeaderBannerVO).selectedIndex == position)
            Logger16.log("sea_image_smart_cut, PdpHead, onPageSelected " + position + ", item.selectedIndex=" + (head.item as HeaderBannerVO).selectedIndex + ", changeVPHeightWhenLoadPicComplete=" + head.changeVPHeightWhenLoadPicComplete)
        }
        val page_show_type = if (head.getViewModel().isViewerMode) "viewer" else "main"
        if ((head.showSimilarEntrance == true && head.isActive == true) && position == (head.item as HeaderBannerVO).mediaItems.size) {
            head.viewPager.setMoreVisible(true)
            head.getViewModel().tracker?.getTrackContext()?.also { trackContext ->
                ViewEventBinder3.bind(trackContext, SimilarItemsEntranceShowTrack(), AFwS247S0000000_18.`get$arr$`(9))
            }
            head.getViewModel().tracker?.also { seaPdpTrackerWrapper ->
                PdpTracker3.sendFilterClick(seaPdpTrackerWrapper, page_show_type, head.getViewModel().isPreviewMode, "", "similar_items_page", left_right, null, null, 96)
            }
        } else {
            head.viewPager.setMoreVisible(false)
        }
        val countVideoItems = head.countVideoItems()
        if (countVideoItems > 0) {
            if (position != head.findVideoIndex()) {
                if (head.getPlayerController().isPlaying()) {
                    head.getPlayerController().pause()
                }
                ViewUtils5.setVisibility(8, head.getPagerContainer())
                if (head.replayEnabled && head.replayAllowed) {
                    if (head.lastSelectedPosition == head.findVideoIndex() && head.getPlayerController().playerState === PlayerState8.PLAYER_PAUSE && head.getPlayerController().isPlayFinished) {
                        head.replayController?.dismiss()
                    }
                }
            } else {
                val state = head.getPlayerController().playerState
                val state1 = PlayerState8.PLAYER_PAUSE
                if ((state === state1) && !head.getPlayerController().isPlayFinished) {
                    head.getPlayerController().resume()
                    ViewUtils5.setVisibility(0, head.getPagerContainer())
                }
                if ((head.getPlayerController().playerState === state1) && head.getPlayerController().isPlayFinished) {
                    head.replayController?.also { controller ->
                        ReplayPanelController.show(controller, true, false, 2)
                    }
                }
            }
        }
        val mediaItem = (head.item as HeaderBannerVO).mediaItems.getOrNull(position)
        if (mediaItem != null) {
            head.onMediaItemSelected(mediaItem, position)
            if (mediaItem.type != 3) {
                head.getViewModel().onHeadImageSelected(head.getHeadPager(), (head.item as HeaderBannerVO).images, position)
            }
        }
        val uri = (head.item as HeaderBannerVO).images.getOrNull(position) ?: return
        val model = head.getViewModel()
        model.setState(AwS580S0100000_18(uri, 778))
        model.selectedImage = uri
        head.lastSelectedPosition = position
        val inVideoIndex = position < head.mainImageCount
        val helper = head.tabController
        var scrollToPosition = -1
        if (inVideoIndex && !EcomSeaPdpFirstScreenOpt.isEnabled() && (helper != null) && !helper.isTabMode()) {
            ViewUtils5.setVisibility(0, head.indicatorText)
            ScreenUtils6.setIndicator(head.indicatorText, position + 1, head.mainImageCount)
        } else {
            ViewUtils5.setVisibility(8, head.indicatorText)
            if (!inVideoIndex) {
                scrollToPosition = ((head.item as HeaderBannerVO).skuStartIndex + position - (head.item as HeaderBannerVO).images.size) + if ((head.item as HeaderBannerVO).hasExtraSkuImage) 1 else 0
            }
        }
        if (head.lastSkuIndex != scrollToPosition) {
            head.getViewModel().imageSelectEvent.post(ImageSelectData(uri, ImageSelectFrom.HEAD_PAGER, if (inVideoIndex) ImageSource2.PRODUCT else ImageSource2.SKU, scrollToPosition))
            head.lastSkuIndex = scrollToPosition
        }
        head.getViewModel().tracker?.also { tracker ->
            val imageUri = uri.uri
            if (imageUri == null) {
                tracker.imageState = 0
            } else {
                tracker.imageState = 1
                tracker.shownImageUris.add(imageUri)
            }
        }
        head.getViewModel().updateShowType("picture")
        head.getViewModel().tracker?.also { seaPdpTrackerWrapper ->
            val isPreview = head.getViewModel().isPreviewMode
            val imageUri = uri.uri ?: ""
            val isVideo = position == head.findVideoIndex()
            val videoId = (head.item as HeaderBannerVO).mediaItems.getOrNull(position)?.video?.id
            PdpTracker3.sendFilterClick(seaPdpTrackerWrapper, page_show_type, isPreview, imageUri, left_right, null, isVideo, videoId, 16)
        }
        head.tabController?.also { tabController ->
            if (tabController.isTabMode()) {
                tabController.getTabView().setTabPosition(position)
            }
        }
        val isPlayer2 = head.getPagerAdapter().skipHeightAnimation
        if (EcSeaPdpHeadPicSmartCutSettings.isEnabled() && !isSame) {
            head.heightAnimator?.also { holder ->
                holder.cancel()
            }
            head.heightAnimator = null
            val isCallback2 = !isPlayer2
            if (!head.isUserDragging && head.isActive == true) {
                val targetHeight = head.getPageHeight(position)
                val height = head.viewPager.height
                if (height > 0 && targetHeight != height) {
                    if (!isCallback2) {
                        head.updatePagerHeight(targetHeight)
                    } else {
                        val animator = ValueAnimator.ofFloat(height.toFloat(), targetHeight.toFloat())
                        animator.duration = 200L
                        animator.addUpdateListener(HeightUpdateListener(head, 5))
                        animator.addListener(HeightAnimatorAdapter(targetHeight, head, 0))
                        head.heightAnimator = animator
                        animator.start()
                    }
                }
            }
        }
    }

    private fun onPageSelected4(dispatcher: PageChangeDispatcher3, position: Int) {
        val v1 = dispatcher.host as TtfHeadVH
        val page_show_type = if (v1.getPdpViewModel().isViewerMode) "viewer" else "main"
        val bannerEntrance = v1.getPdpViewModel().productPack?.headerSlideEntrance
        if ((SimilarItemsNavigator.isValidEntrance(bannerEntrance) && v1.isActive == true) && position == (v1.item as TtfHeadBannerVO).mediaItems.size) {
            v1.getPdpViewModel().tracker?.also { dialogReport10 ->
                dialogReport10.onSimilarEntranceShow()
            }
            v1.viewPager.setMoreVisible(true)
            v1.getPdpViewModel().tracker?.also { track1D ->
                PdpTracker2.sendFilterClick(track1D, page_show_type, v1.getPdpViewModel().selectedQuantity, "", "similar_items_page", null, null, null, null, null, null, 1008)
            }
        } else {
            v1.viewPager.setMoreVisible(false)
        }
        val countVideos = v1.countVideos()
        if (countVideos > 0) {
            if (position != v1.findVideoIndex()) {
                ViewUtils5.applyVisibility(v1.getVideoControlButton(), 8)
                v1.getPlayer().pause()
            } else if (v1.findVideoIndex() == 0) {
                v1.headerAdapter?.onVideoPageSelected()
                ViewUtils5.applyVisibility(v1.getVideoControlButton(), 0)
            }
        }
        v1.lastSelectedPosition = position
        if ((v1.item as TtfHeadBannerVO).indicatorStyle == 0) {
            ViewUtils5.setVisibility(8, v1.dotIndicator)
            ViewUtils5.setVisibility(0, v1.textIndicator)
            ScreenUtils6.setIndicator(v1.textIndicator, position + 1, v1.imageCount)
        } else {
            ViewUtils5.setVisibility(8, v1.textIndicator)
            v1.dotIndicator.setSelectedIndex(position)
            ViewUtils5.setVisibility(0, v1.dotIndicator)
        }
        val crossBorderRecord = (v1.item as TtfHeadBannerVO).images.getOrNull(position) ?: return
        v1.getPdpViewModel().tracker?.onImageShow(crossBorderRecord.uri)
        v1.getPdpViewModel().updateShowType("picture")
        v1.getPdpViewModel().tracker?.also { seaPdpTtfTrackerWrapper ->
            PdpTracker2.sendFilterClick(seaPdpTtfTrackerWrapper, page_show_type, v1.getPdpViewModel().selectedQuantity, crossBorderRecord.uri ?: "", null, null, null, null, null, null, null, 1016)
        }
        v1.onImageSelected(crossBorderRecord)
    }

    private fun onPageSelected5(dispatcher: PageChangeDispatcher3, position: Int) {
        val viewHolder = dispatcher.host as PdpHeadViewHolder
        val upDownDirection = if (position > viewHolder.lastSelectedPosition) "left" else "right"
        val page_show_type = if (viewHolder.getViewModel().isViewerMode) "viewer" else "main"
        if ((viewHolder.showSimilarEntrance == true && viewHolder.isActive == true) && position == (viewHolder.item as HeaderBannerVO).mediaItems.size) {
            viewHolder.viewPager.setMoreVisible(true)
            viewHolder.getViewModel().tracker?.also { dialogReportLite9 ->
                dialogReportLite9.onSimilarEntranceShow()
            }
            viewHolder.getViewModel().tracker?.also { track1D ->
                PdpTracker2.sendFilterClick(track1D, page_show_type, viewHolder.getViewModel().selectedQuantity, "", "similar_items_page", upDownDirection, null, null, null, null, null, 992)
            }
        } else {
            viewHolder.viewPager.setMoreVisible(false)
        }
        val countVideos = viewHolder.countVideos()
        if (countVideos > 0) {
            if (position != viewHolder.findVideoIndex()) {
                if (viewHolder.getPlayerManager().isPlaying()) {
                    viewHolder.getPlayerManager().pause()
                }
                ViewUtils5.setVisibility(8, viewHolder.getBannerContainer())
                if ((viewHolder.lastSelectedPosition == viewHolder.findVideoIndex()) && (viewHolder.getPlayerManager().playerState === PlayerState8.PLAYER_PAUSE) && viewHolder.getPlayerManager().isPlayFinished) {
                    viewHolder.replayController?.dismiss()
                }
            } else {
                val state = viewHolder.getPlayerManager().playerState
                val state1 = PlayerState8.PLAYER_PAUSE
                if ((state === state1) && !viewHolder.getPlayerManager().isPlayFinished) {
                    viewHolder.getPlayerManager().resume()
                    ViewUtils5.setVisibility(0, viewHolder.getBannerContainer())
                }
                if ((viewHolder.getPlayerManager().playerState === state1) && viewHolder.getPlayerManager().isPlayFinished) {
                    viewHolder.replayController?.also { controller ->
                        ReplayPanelController.show(controller, true, false, 2)
                    }
                }
            }
        }
        val mediaItem = (viewHolder.item as HeaderBannerVO).mediaItems.getOrNull(position)
        if (mediaItem != null) {
            viewHolder.onMediaItemSelected(mediaItem, position)
            if (mediaItem.type != 3) {
                viewHolder.getViewModel().onHeadImageSelected(viewHolder.getHeadPager(), (viewHolder.item as HeaderBannerVO).images, position)
            }
        }
        val uri = (viewHolder.item as HeaderBannerVO).images.getOrNull(position) ?: return
        viewHolder.getViewModel().selectImage(position, uri)
        viewHolder.lastSelectedPosition = position
        val inVideoIndex = position < viewHolder.mainImageCount
        val helper = viewHolder.tabController
        var scrollToPosition = -1
        if (inVideoIndex && !EcomSeaPdpFirstScreenOpt.isEnabled() && (helper != null) && !helper.isTabMode()) {
            ViewUtils5.setVisibility(0, viewHolder.indicatorText)
            ScreenUtils6.setIndicator(viewHolder.indicatorText, position + 1, viewHolder.mainImageCount)
        } else {
            ViewUtils5.setVisibility(8, viewHolder.indicatorText)
            if (!inVideoIndex) {
                scrollToPosition = ((viewHolder.item as HeaderBannerVO).skuStartIndex + position - (viewHolder.item as HeaderBannerVO).images.size) + if ((viewHolder.item as HeaderBannerVO).hasExtraSkuImage) 1 else 0
            }
        }
        if (viewHolder.lastSkuIndex != scrollToPosition) {
            viewHolder.getViewModel().imageSelectEvent.post(ImageSelectData(uri, ImageSelectFrom.HEAD_PAGER, if (inVideoIndex) ImageSource2.PRODUCT else ImageSource2.SKU, scrollToPosition))
            viewHolder.lastSkuIndex = scrollToPosition
        }
        viewHolder.getViewModel().tracker?.onImageShow(uri.uri)
        viewHolder.getViewModel().updateShowType("picture")
        viewHolder.getViewModel().tracker?.also { seaPdpTrackerWrapper ->
            PdpTracker2.sendFilterClick(seaPdpTrackerWrapper, page_show_type, viewHolder.getViewModel().selectedQuantity, uri.uri ?: "", upDownDirection, null, position == viewHolder.findVideoIndex(), (viewHolder.item as HeaderBannerVO).mediaItems.getOrNull(position)?.video?.id, null, null, null, 912)
        }
        viewHolder.tabController?.also { tabController ->
            if (tabController.isTabMode()) {
                tabController.getTabView().setTabPosition(position)
            }
        }
    }

    private fun onPageSelected6(dispatcher: PageChangeDispatcher3, position: Int) {
        val vo = dispatcher.host as ShopMallMixFragment
        if (vo.isPageActive) {
            (vo.pageCallbacks.callbacks as ArrayList<MallPageCallback>).forEach { listener ->
                listener.onPageSelected()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> onPageScrollStateChanged0(this, state)
            1 -> onPageScrollStateChanged1(this, state)
            2 -> onPageScrollStateChanged2(this, state)
            3 -> onPageScrollStateChanged3(this, state)
            4 -> onPageScrollStateChanged4(this, state)
            5 -> onPageScrollStateChanged5(this, state)
            6 -> onPageScrollStateChanged6(this, state)
            else -> {}
        }
    }
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (kind) {
            0 -> onPageScrolled0(this, position, offset, offsetPixels)
            1 -> onPageScrolled1(this, position, offset, offsetPixels)
            2 -> onPageScrolled2(this, position, offset, offsetPixels)
            3 -> onPageScrolled3(this, position, offset, offsetPixels)
            4 -> onPageScrolled4(this, position, offset, offsetPixels)
            5 -> onPageScrolled5(this, position, offset, offsetPixels)
            6 -> onPageScrolled6(this, position, offset, offsetPixels)
            else -> {}
        }
    }
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> onPageSelected0(this, position)
            1 -> onPageSelected1(this, position)
            2 -> onPageSelected2(this, position)
            3 -> onPageSelected3(this, position)
            4 -> onPageSelected4(this, position)
            5 -> onPageSelected5(this, position)
            6 -> onPageSelected6(this, position)
            else -> {}
        }
    }
}
