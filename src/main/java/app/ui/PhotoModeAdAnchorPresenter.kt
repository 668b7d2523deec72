/*
 * Shows and reports the shopping anchor for a photo-mode ad card. showAnchor attaches the anchor
 * view, fills productModels from the anchor struct and registers for events. sendEvent then
 * renders the first product, and onPhotoPageSelected re-renders whenever this card's photo page
 * changes. productModels is indexed by photo index, so photo i shows and reports product i. The
 * aweme field must be set by showAnchor before any other method runs. release undoes the event
 * registration.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.feed.IFeedAdShoppingService
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.greenrobot.eventbus.ThreadMode

class PhotoModeAdAnchorPresenter(context: Context): ProgressFrameLayout(context) {
    /**
     * Assigned in showAnchor; reading it earlier throws, so sendEvent, updateAnchorAt and
     * reportAnchorShow all require showAnchor to have run first.
     */
    lateinit var aweme: Aweme
    var anchorStruct: AnchorCommonStruct? = null

    val anchorViewLazy = LazyFactory2.create { AnchorViewImpl(context) }
    private val anchorViewImpl by anchorViewLazy

    // 锚点商品数据的集合
    val productModels = mutableListOf<AnchorProductInfoModel>()
    val adPhotoModeServiceLazy = LazyFactory2.create { ServiceManager.get().getService(IAdPhotoModeService::class.java) }
    private val adPhotoModeService: IAdPhotoModeService by adPhotoModeServiceLazy

    override fun release() {
        anchorViewImpl.release()
        EventBusHelper.unregister(this)
    }

    override fun sendEvent(params: EventParams3): Boolean {
        EventBusHelper.register(this)
        // Index 0 renders the first photo's product and sends its first-image click and switch
        // reports through updateAnchorAt.
        updateAnchorAt(0)
        // Passing true sends the open event and optional coupon request but skips
        // reportPhotoAnchorShow.
        if (AdEventTracker2.isAdTrackable(aweme) && AdUtils.isEcommerceAd(aweme)) {
            reportAnchorShow(true)
        }
        return true
    }

    override fun showAnchor(
        struct: AnchorCommonStruct,
        musicPageContext: MusicPageContext,
        position: Int,
        callback: () -> Unit
    ) {
        val anchorImpl = anchorViewImpl
        anchorImpl.attachTo(this)
        anchorImpl.setAnchorImg(struct.icon)
        // Outside the loading state, the anchor starts hidden whenever FcpBackgroundColorHolder is
        // non-empty.
        if (!musicPageContext.isLoading() && !FcpBackgroundColorHolder.isEmpty()) {
            anchorImpl.hideAnchor()
        }
        // 监听第二行展示回调
        anchorImpl.setShowSecondLineListener { isPlay ->
            musicPageContext.onFcpAnchorShow(isPlay)
        }
        // AnchorView初始化完成
        aweme = musicPageContext.getAweme()
        anchorStruct = struct
        val adAweme = musicPageContext.getAweme()
        // Clearing first makes a repeated showAnchor replace the products rather than append to
        // them, which keeps list positions aligned with photo indexes.
        productModels.clear()
        val anchorService = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        productModels.addAll(anchorService.getAnchorProductModels(struct))
        // Products are pushed to the service only when the raw ad has no ecommerceClickAnchors,
        // which includes the case where awemeRawAd itself is null.
        if (adAweme.awemeRawAd?.ecommerceClickAnchors == null) {
            anchorService.setAnchorProducts(adAweme, productModels)
        }
        EventBusHelper.register(this)
    }

    override fun requestAnchorData(params: EventParams3, callback: (Boolean) -> Unit) {
        // With false, the open event is sent and reportPhotoAnchorShow also runs.
        reportAnchorShow(false)
    }

    fun reportAnchorShow(isCache: Boolean) {
        val index = adPhotoModeService.getPhotoIndex()
        val fromUser = adPhotoModeService.getEnterMethod()
        // The service's current photo index picks the product. An index past the list, or a
        // product without extraData, returns before any event is sent.
        val pair = ListUtils17.getOrNull(index, productModels) ?: return
        val prefix = pair.extraData ?: return
        if (FeedCardAnchorCouponOptimize.isEnabled()) {
            pluggableSpi(IFeedAdShoppingService::class.java)?.getShoppingCoupon(aweme, null)
        }
        // The token is tied to this view's page and appended as source_btm_token to the product
        // schema. The schema's existing query parameters are kept.
        val sourceToken = BtmSDK.createJumpSourceBtmToken("c20736.d0", PageFinder.via(this), null)
        val schema = UriProtector.parse(prefix.schema)
            .buildUpon()
            .appendQueryParameter("source_btm_token", sourceToken)
            .build().toString()
        val rawAd = aweme.awemeRawAd
        val adClickConfig = AdClickParamsBuilder().apply {
            setSchema(schema)
            // Without a raw ad, the creative, ad and group ids fall back to 0L.
            setCreativeId(rawAd?.creativeId ?: 0L)
            setAdId(rawAd?.adId ?: 0L)
            setRawAd(rawAd)
            setAid(aweme.aid)
            setEventName("draw_ad")
            setLogExtra(rawAd?.logExtra)
            setGroupId(rawAd?.groupId ?: 0L)
        }.openParams
        AdEventSender4.create(context, adClickConfig).send()

        val totalCount = aweme.photoModeImageInfo?.imageList?.size ?: 0
        // Null when the photo index is past the image list or the image has no no-watermark
        // display image.
        val imgUrl = aweme.photoModeImageInfo?.imageList?.let { ListUtils17.getOrNull(index, it) ?.displayImageNoWatermark?.uri }
        val productId = prefix.productId.toString()
        val productCount = aweme.awemeRawAd?.photoCarouselInfo?.productCount ?: 0
        val livePhoto =
            aweme.photoModeImageInfo?.imageList?.let { ListUtils17.getOrNull(index, it) }?.livePhotoStruct?.isLivePhoto
                ?: false
        val showTypeV2 = prefix.adAnchorsExtras?.secondLine?.showTime ?: 0L
        // Visibility is sent as 1 or 0 instead of a boolean.
        val isShown = if (anchorViewImpl.isShown()) 1 else 0
        if (!isCache) {
            adPhotoModeService.reportPhotoAnchorShow(index, imgUrl, totalCount, productId, productCount,
                fromUser, livePhoto, prefix.adAnchorsExtras?.prefix?.prefixTagTracking, isShown,
                showTypeV2, aweme.awemeRawAd)
        }
    }

    fun updateAnchorAt(index: Int) {
        val fromUser = adPhotoModeService.getEnterMethod()
        // Same bounds rule as reportAnchorShow. Here index comes from the caller, not the service.
        val pair = ListUtils17.getOrNull(index, productModels) ?: return
        val prefix = pair.extraData ?: return
        anchorViewImpl.setTitle(prefix.title ?: "", prefix.adAnchorsExtras)
        anchorViewImpl.setAnchorData(prefix.adAnchorsExtras, anchorStruct?.icon)

        //上报
        val totalCount = aweme.photoModeImageInfo?.imageList?.size ?: 0
        val imgUrl = aweme.photoModeImageInfo?.imageList?.let { ListUtils17.getOrNull(index, it) ?.displayImageNoWatermark?.uri }
        val productId = prefix.productId.toString()
        val productCount = aweme.awemeRawAd?.photoCarouselInfo?.productCount ?: 0
        val showTypeV2 = prefix.adAnchorsExtras?.secondLine?.showTime ?: 0L
        val isShown = if (anchorViewImpl.isShown()) 1 else 0
        val prefixTagTracking = prefix.adAnchorsExtras?.prefix?.prefixTagTracking
        // Only the first image also sends a click report. For example, index 0 sends click and
        // switch, while index 2 sends only switch.
        if (index == 0) { //首图上报
            adPhotoModeService.reportPhotoAnchorClick(imgUrl, totalCount, productId, productCount, fromUser,
                prefixTagTracking, isShown, showTypeV2, aweme.awemeRawAd)
        }
        // Positions are reported 1-based: index 0 is sent as 1.
        adPhotoModeService.reportPhotoAnchorSwitch(index + 1, imgUrl, totalCount, productId, productCount,
            fromUser, prefixTagTracking, isShown, showTypeV2, aweme.awemeRawAd)
    }

    /**
     * 上报广告图集型卡片上不同图片的锚点曝光事件
     */
    fun reportAnchorExposure(aweme: Aweme) {
        // The product is chosen from this presenter's productModels, while the image count and raw
        // ad come from the aweme parameter, which shadows the field.
        val index = adPhotoModeService.getPhotoIndex()
        val pair = ListUtils17.getOrNull(index, productModels) ?: return
        val prefix = pair.extraData ?: return
        val totalCount = aweme.photoModeImageInfo?.imageList?.size ?: 0
        val rawAd = aweme.awemeRawAd
        val productCount = rawAd?.photoCarouselInfo?.productCount ?: 0
        val showTypeV2 = prefix.adAnchorsExtras?.secondLine?.showTime ?: 0L
        adPhotoModeService.reportPhotoAnchorExposure(index + 1, totalCount, productCount, showTypeV2,
            rawAd)
    }

    /**
     * 图集观察页面滑动的事件
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoPageSelected(event: FeedStateEvent) {
        val name = event.name
        val awemeId = aweme.aid
        val handled = event.handled
        // Events for other cards (name not equal to this aid) and already handled events are
        // ignored.
        if (name == awemeId && !handled) {
            updateAnchorAt(event.position)
        }
    }

}
