/*
 * Presents a live-room popup product card. It registers card-state listeners and product-event
 * handlers at construction, forwards view callbacks to the attached host view, builds the show and
 * hide animations, and reports exposure and label tracking events. Card data arrives through
 * setCardData and refreshProduct, and the tracking, flash-sale and prefetch paths read that stored
 * VO back; many of them return early when CardFilter2.isBlocked rejects it. Flash-sale atmosphere
 * and stock updates go into cardState, whose listeners are added in init. onDismiss releases the
 * host view and resets that state. collectTrackParams gathers promotion parameters that several
 * reports merge with extraParams.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.ecommerce.service.IPdpPreviewService
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.cache.LiveExposedProductsCache
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagAfterPinCardGuide
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29

import org.json.JSONObject

import unnamed.MapKeyFilter

import webcast.data.oec_msg.AuctionInfo
import webcast.data.oec_msg.ProductItem

class PopupHost2(
    params: Map<String, String>,
    callbacks: CardParams3
) : BasePinCardPresenter(params, callbacks), CardViewListener {

    /**
     * Holds the last value passed to setCardSource.
     */
    var cardSource: String? = null
    /**
     * Resolved once at construction from the live outer service. Both non-bubble animation
     * builders pass it to getToolbarSlotRect.
     */
    val liveRoomInfo: SlotLocator =
        ServiceManager.get().getService(ILiveOuterService::class.java).getSlotLocator()

    /**
     * Order matters here. Listeners go on cardState first, then handlers are registered, then
     * dataChannel is chosen. In the non-list branch a later assignment replaces an earlier one.
     * With bubble animation enabled and the guide enabled while the toolbar slot is ready,
     * dataChannel ends as the 290 instance, not the 289 one.
     */
    init {
        cardState.addListener(InventoryListener(this))
        cardState.addListener(ProductSalesListener(this))
        cardState.addListener(FlashSalePreheatState(this))
        cardState.addListener(FlashSaleActiveState(this))

        // Two handlers are registered under keys 1 and 2. The third argument is true only for the
        // product-list handler.
        val router = popupHandlerRouter.value as PopupHandlerRouter
        router.register(1, PopCardActionHandler(this), false)
        router.register(2, ProductListPopCardHandler(this), true)

        // A null VO compares unequal to 3, so it takes the else branch and the settings checks
        // below.
        val isListType = MaskCallbacks?.cardType == 3
        if (isListType) {
            dataChannel = AwS556S0100000_29(this, 288)
        } else {
            if (ShopBagAnimUtils.isBubbleAnimEnabled(false)) {
                dataChannel = AwS556S0100000_29(this, 289)
            }
            val guide = BagGuideSettings.guideConfig.value as EcShopBagAfterPinCardGuide
            if (guide.enabled && SlotBoundsHelper.isToolbarSlotReady()) {
                dataChannel = AwS556S0100000_29(this, 290)
            }
        }
    }

    /**
     * A blocked card drops the selection. Otherwise the router receives the event unchanged, and
     * position may be null.
     */
    override fun onProductSelected(source: String, product: Product, position: Int?) {
        if (CardFilter2.isBlocked(MaskCallbacks)) return
        val router = popupHandlerRouter.value as PopupHandlerRouter
        router.dispatchProductEvent(source, product, position)
    }

    /**
     * Forwards only when hostView implements CardViewListener. With no host view, or one of
     * another type, the call does nothing. The other pass-through overrides below follow the same
     * rule.
     */
    override fun onPageIndexChanged(index: Int) {
        (hostView as? CardViewListener)?.onPageIndexChanged(index)
    }

    /**
     * Every field except the product id is read from eventParams, so a null eventParams sends null
     * for all of them. The product id comes from the stored card VO.
     */
    override fun trackDiscountTagShow(extra: Map<String, String>) {
        val cb = eventParams
        LiveTrackerHelper.trackEvent(
            "livesdk_tiktokec_product_discount_tag_show",
            cb?.getString("author_id"), MaskCallbacks?.productId?.toString(),
            cb?.getString("room_id"), cb?.getString("enter_from_merge"),
            cb?.getString("enter_method"), cb?.getString("action_type"),
            cb?.getString("product_source"), cb?.getString("track_id"),
            cb?.getString("item_order"), cb?.getString("follow_status"),
            cb?.getString("is_ad"), cb?.getString("request_id"),
            cb?.getString("page_name"), extra, cb?.getString("live_role")
        )
    }

    override fun onPause() {
        (hostView as? CardViewListener)?.onPause()
    }

    /**
     * Flags default to false when eventParams is null. The steps run in this order: copy rights
     * fields into eventParams, fill DA info, copy search fields into extraParams, report entrance
     * show, then report the popup-card show and the pin entry.
     */
    override fun trackCardShow() {
        val vo = MaskCallbacks
        val productId = vo?.productId?.toString()
        val roomId = eventParams?.getString("room_id")
        val liveRole = eventParams?.getString("live_role")
        val isComment = vo?.isFromMessage ?: false
        val isVisible = eventParams?.getBoolean("is_page_visible") ?: false
        val canShare = eventParams?.getBoolean("has_permission") ?: false
        val kbShowing = eventParams?.getBoolean("is_keyboard_showing") ?: false
        val authorId = eventParams?.getString("author_id")
        val params = collectTrackParams()
        val cardType = vo?.cardType

        // The rights values are pushed back into eventParams so that later reads of eventParams
        // see them. They are copied only when collectTrackParams produced them.
        val rightsContent = params["rights_content"]
        if (rightsContent != null) {
            eventParams?.putString("rights_content", rightsContent, false)
        }
        val rightsCnt = params["rights_cnt"]
        if (rightsCnt != null) {
            eventParams?.putString("rights_cnt", rightsCnt, false)
        }

        // Runs before the merge below so that the DA info written into extraParams reaches the
        // entrance-show event.
        DaInfoUtils.fillDaInfo(extraParams, eventParams)

        // Each search field is copied only when present, and its prefixed key is renamed. For
        // example, param_rank_inner becomes rank_inner in extraParams.
        val isInner = eventParams?.getString("param_search_is_inner")
        if (isInner != null) extraParams["is_inner"] = isInner
        val innerSearchId = eventParams?.getString("param_inner_search_id")
        if (innerSearchId != null) extraParams["inner_search_id"] = innerSearchId
        val rankInner = eventParams?.getString("param_rank_inner")
        if (rankInner != null) extraParams["rank_inner"] = rankInner
        val isSlide = eventParams?.getString("param_is_slide")
        if (isSlide != null) extraParams["is_slide"] = isSlide
        val slideRank = eventParams?.getString("param_slide_rank")
        if (slideRank != null) extraParams["slide_rank"] = slideRank

        // Only the entrance-show event depends on the block check. The popup-card show and
        // pin-entry reports below always run.
        if (!CardFilter2.isBlocked(vo)) {
            val btmMap = BtmReportUtils.buildReportMap("c7068.d5479", PageFinder.via(hostView))
            // Map plus lets the right-hand map win on duplicate keys. If extraParams and params
            // both hold a key, the value from params is kept, and btmMap overrides both.
            val finalMap = extraParams + params + btmMap
            EventTracker28.reportEvent("livesdk_tiktokec_product_entrance_show", finalMap)
        }

        // liveRole falls back to an empty string, while the other identifiers may still be null.
        PinCardReporter2.reportPopupCardShow(
            CardLifecycleEvent.SHOW_TO_USER, liveRole ?: "", roomId, productId,
            isVisible, kbShowing, canShare, isComment, cardType
        )
        LiveTrackerHelper.reportPinEntry(productId, roomId, vo?.fromMessageId, authorId, liveRole)

        // Exposure is cached only for a positive product id with a known room. An id of 0 or below
        // is skipped.
        val pid = vo?.productId
        if (pid != null && pid > 0) {
            if (roomId != null && pid != null) {
                LiveExposedProductsCache.put(roomId, authorId, AwS591S0100000_29(pid, 37))
            }
        }
    }

    /**
     * Needs a host view that has a parent and is attached to a window. A null VO still reaches
     * setPaused; only a blocked VO is skipped. The visible flag is passed to setPaused as is.
     */
    override fun dispatchVisibility(visible: Boolean) {
        val view = hostView ?: return
        if (view.parent == null || !view.isAttachedToWindow) return
        val vo = MaskCallbacks
        if (vo == null || !CardFilter2.isBlocked(vo)) {
            cardState.setPaused(visible)
        }
    }

    /**
     * The label keys are written into extraParams itself, not into a copy, so they stay in that
     * map for later reports that read it.
     */
    override fun trackOnlyLeftLabel(index: Int) {
        val map = extraParams
        map["label_type"] = "live_flash_sale_only_left"
        map["label_number"] = "-1"
        map["label_order"] = index.toString()
        EventTracker28.reportEvent("livesdk_tiktokec_label_show", map)
    }

    /**
     * Builds new maps with plus, so extraParams is not modified. Entries from extra override
     * extraParams on duplicate keys, and live_role is added only when eventParams has one.
     */
    override fun trackLabelShow(extra: Map<String, String>) {
        var finalExtra = extra
        val liveRole = eventParams?.getString("live_role")
        if (liveRole != null) {
            finalExtra = extra + Pair("live_role", liveRole)
        }
        val finalMap = extraParams + finalExtra
        EventTracker28.reportEvent("livesdk_tiktokec_label_show", finalMap)
    }

    override fun trackPreheatLabel(index: Int) {
        val map = extraParams
        map["label_type"] = "live_flash_sale_preheat"
        map["label_number"] = "-1"
        map["label_order"] = index.toString()
        EventTracker28.reportEvent("livesdk_tiktokec_label_show", map)
    }

    /**
     * Copies the merged map into a LinkedHashMap so that entrance_form can be set without changing
     * extraParams. A null host view skips the view update, but the event is still reported.
     */
    override fun showFreeShippingInfo(resp: GetMoreActionResp, callback: Function0<Unit>) {
        val btmMap = BtmReportUtils.buildReportMap("c7068.d5479", PageFinder.via(hostView))
        val finalMap = extraParams + collectTrackParams() + btmMap
        val map = LinkedHashMap(finalMap)
        map["entrance_form"] = "live_freeshipping_info"
        val view = hostView as BaseCardLayout?
        view?.showFreeShippingInfo(resp, callback)
        EventTracker28.reportEvent("livesdk_tiktokec_product_entrance_show", map)
    }

    /**
     * A null VO is allowed through; only a blocked VO stops the stock update reaching cardState.
     */
    override fun onFlashSaleStockChanged(stock: FlashSaleAtmosphereStock) {
        val vo = MaskCallbacks
        if (vo != null && CardFilter2.isBlocked(vo)) return
        cardState.onStockUpdated(stock)
    }

    /**
     * If the DA info string fails to parse, daInfoMap becomes null and none of its keys are added.
     */
    override fun trackSellingPointShow(extra: Map<String, String>) {
        val sellingPoint = extra["pos_selling_point"]
        val hasSellingPoint = StringUtils.isNotEmpty(sellingPoint)
        val daInfoMap: HashMap<String, String>? = try {
            JsonParser2.jsonInstance().fromJson(
                extra["selling_point_da_info"], SellingPointTypeToken().type
            )
        } catch (e: Exception) {
            null
        }

        val cb = eventParams
        // Positions in this list are read by index below (0 is author_id, 12 is page_name).
        // Reordering the list without changing those indices sends values under the wrong keys.
        val fields = listOf(
            cb?.getString("author_id"),
            MaskCallbacks?.productId?.toString(),
            cb?.getString("room_id"),
            cb?.getString("enter_from_merge"),
            cb?.getString("enter_method"),
            cb?.getString("action_type"),
            cb?.getString("product_source"),
            cb?.getString("track_id"),
            cb?.getString("item_order"),
            cb?.getString("follow_status"),
            cb?.getString("is_ad"),
            cb?.getString("request_id"),
            cb?.getString("page_name")
        )
        val sellingPointCount = extra["sellingpoint_cnt"]
        val logoDaInfo = (hostView as BaseCardLayout?)?.getPromotionLogoDaInfo()
        val liveRole = cb?.getString("live_role")

        // Some fields are put raw, others default to an empty string, and others go through
        // putParam. With org.json, putting a null value removes the key, so a missing author_id,
        // product_id, room_id or page_name is left out of the event.
        try {
            val json = JSONObject()
            json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            json.put("author_id", fields[0])
            json.put("product_id", fields[1])
            json.put("room_id", fields[2])
            json.put("enter_from_merge", fields[3] ?: "")
            json.put("enter_method", fields[4] ?: "")
            json.put("action_type", fields[5] ?: "")
            json.put("product_source", fields[6] ?: "")
            json.put("track_id", fields[7] ?: "")
            json.put("source_page_type", "live")
            json.put("item_order", fields[8] ?: "")
            json.put("entrance_form", "live_popup_card")
            json.put("follow_status", fields[9] ?: "")
            json.put("is_ad", fields[10] ?: "")
            LiveTrackerHelper.putParam(json, "request_id", fields[11])
            json.put("page_name", fields[12])
            // has_sellingpoint is "1" only when pos_selling_point is non-empty.
            json.put("has_sellingpoint", if (hasSellingPoint) "1" else "0")
            LiveTrackerHelper.putParam(json, "pos_selling_point", sellingPoint)
            // DA info entries are added after the fixed fields and override them on equal keys.
            // The logo DA info is added last and overrides both.
            if (daInfoMap != null) {
                for ((key, value) in daInfoMap) {
                    json.put(key, value)
                }
            }
            LiveTrackerHelper.putParam(json, "sellingpoint_cnt", sellingPointCount)
            LiveTrackerHelper.putParam(json, "live_role", liveRole)
            if (logoDaInfo != null) {
                for ((key, value) in logoDaInfo) {
                    json.put(key, value)
                }
            }
            EventTracker28.reportJsonEvent("livesdk_tiktokec_product_sellingpoint_show", json)
        } catch (e: Exception) {
        }
    }

    /**
     * A null product is ignored. Otherwise the product is passed on with a fixed first argument of
     * 0.
     */
    override fun onProductTapped(product: Product?) {
        if (product != null) {
            RestrictionType?.invoke(0, product)
        }
    }

    /**
     * Same rule as the stock path: only a blocked VO stops the atmosphere update.
     */
    override fun onFlashSaleChanged(atmosphere: FlashSaleAtmosphere) {
        val vo = MaskCallbacks
        if (vo != null && CardFilter2.isBlocked(vo)) return
        cardState.onAtmosphereUpdated(atmosphere)
    }

    override fun onCountdownTick(index: Int, remainMillis: Long) {
        (hostView as? CardViewListener)?.onCountdownTick(index, remainMillis)
    }

    /**
     * pendingCallback is cleared before release. hostView is then nulled, so later pass-through
     * calls and view lookups become no-ops until a new view is attached.
     */
    override fun onDismiss(reason: String) {
        val v = hostView as BaseCardLayout?
        if (v != null) {
            v.pendingCallback = null
            v.release()
        }
        hostView = null
        cardState.reset()
    }

    override fun onSwitchStateChanged(index: Int, enabled: Boolean) {
        (hostView as? CardViewListener)?.onSwitchStateChanged(index, enabled)
    }

    /**
     * The bubble animation is used only when the card is not centered, the toolbar slot is ready,
     * and bubble animation is enabled. In every other case the scale-and-fade set below is built.
     */
    override fun createShowAnimation(): Animation {
        if (!PopupPosition6.isCenter(popupPosition) && SlotBoundsHelper.isToolbarSlotReady()) {
            if (ShopBagAnimUtils.isBubbleAnimEnabled(false)) return createBubbleShow()
        }

        val context = hostView?.context
        val slotRect = SlotBoundsHelper.getToolbarSlotRect(
            context, liveRoomInfo, ShopBagAnimUtils.isBubbleAnimEnabled(false)
        )
        // A centered card grows from its bottom-left corner (pivot x is 0 of its width, pivot y is
        // its full height).
        val scaleAnim = if (PopupPosition6.isCenter(popupPosition)) {
            ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        } else {
            val pivotXType: Int
            val pivotX: Float
            // The pivot is an absolute pixel offset from the card's left edge. For a slot center x
            // of 540 px and a left margin of 40 px, the card grows from 500 px. Without a slot
            // rect it falls back to the card's left edge.
            if (slotRect != null) {
                // Grow out of the toolbar slot's horizontal center, measured from the card's left edge
                val leftMargin = (hostView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                pivotX = slotRect.exactCenterX() - leftMargin
                pivotXType = Animation.ABSOLUTE
            } else {
                pivotX = 0f
                pivotXType = Animation.RELATIVE_TO_SELF
            }
            ScaleAnimation(0f, 1f, 0f, 1f, pivotXType, pivotX, Animation.RELATIVE_TO_SELF, 1f)
        }
        val notCenter = !PopupPosition6.isCenter(popupPosition)
        // A non-centered card scales for 200 ms and fades in over only 50 ms. A centered card
        // takes 300 ms for both.
        scaleAnim.duration = if (notCenter) 200L else 300L

        val alphaAnim = AlphaAnimation(0f, 1f)
        alphaAnim.duration = if (notCenter) 50L else 300L

        val set = AnimationSet(true)
        set.addAnimation(scaleAnim)
        set.addAnimation(alphaAnim)
        // The show and empty animations pass 0 to MultiAnimationListener, and the hide animation
        // passes 1.
        set.setAnimationListener(MultiAnimationListener(this, 0))
        return set
    }

    /**
     * Mirrors createShowAnimation, with the same bubble condition and pivot rules, but shrinks
     * from full size to zero.
     */
    override fun createHideAnimation(): Animation {
        if (!PopupPosition6.isCenter(popupPosition) && SlotBoundsHelper.isToolbarSlotReady()) {
            if (ShopBagAnimUtils.isBubbleAnimEnabled(false)) return createBubbleHide()
        }

        val context = hostView?.context
        val slotRect = SlotBoundsHelper.getToolbarSlotRect(
            context, liveRoomInfo, ShopBagAnimUtils.isBubbleAnimEnabled(false)
        )
        val scaleAnim = if (PopupPosition6.isCenter(popupPosition)) {
            ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        } else {
            val pivotXType: Int
            val pivotX: Float
            if (slotRect != null) {
                // Shrink into the toolbar slot's horizontal center, measured from the card's left edge
                val leftMargin = (hostView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                pivotX = slotRect.exactCenterX() - leftMargin
                pivotXType = Animation.ABSOLUTE
            } else {
                pivotX = 0f
                pivotXType = Animation.RELATIVE_TO_SELF
            }
            ScaleAnimation(1f, 0f, 1f, 0f, pivotXType, pivotX, Animation.RELATIVE_TO_SELF, 1f)
        }
        val notCenter = !PopupPosition6.isCenter(popupPosition)
        scaleAnim.duration = if (notCenter) 200L else 300L

        // A non-centered card fades only to 0.3 alpha, between 100 ms and 200 ms, so the fade ends
        // together with the 200 ms scale. A centered card fades fully to 0 over 300 ms.
        val alphaAnim = if (notCenter) AlphaAnimation(1f, 0.3f) else AlphaAnimation(1f, 0f)
        alphaAnim.duration = if (notCenter) 100L else 300L
        alphaAnim.startOffset = if (notCenter) 100L else 0L

        val set = AnimationSet(true)
        set.addAnimation(scaleAnim)
        set.addAnimation(alphaAnim)
        set.setAnimationListener(MultiAnimationListener(this, 1))
        return set
    }

    /**
     * An empty set with no child animations. It carries the same listener argument as the show
     * animation, so it reaches the same callbacks.
     */
    override fun createEmptyAnimation(): Animation {
        val set = AnimationSet(true)
        set.setAnimationListener(MultiAnimationListener(this, 0))
        return set
    }

    override fun onAuctionUpdate(info: AuctionInfo) {
        (hostView as BaseCardLayout?)?.updateAuction(info)
    }

    /**
     * The state is reset first. Pending info is staged only while infoLoaded is false, so a second
     * staging before the flag is cleared keeps the first info.
     */
    override fun refreshFlashSale(updateAtmossphereStock: Boolean) {
        cardState.reset()
        val vo = MaskCallbacks
        if (vo != null && !CardFilter2.isBlocked(vo)) {
            val state = cardState
            val pending = FlashSaleInfoHolder().apply {
                createTime = vo.createTime
                serverTime = vo.serverTime
                atmosphere = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere
                stock = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
            }
            if (!state.infoLoaded) {
                state.infoLoaded = true
                state.pendingInfo = pending
            }
        }
        // Without the update flag, only the pending info is staged. Otherwise the view is rebound,
        // and the state is changed only while the host view is attached.
        if (!updateAtmossphereStock) return
        val layout = hostView as BaseCardLayout?
        if (layout != null) {
            bindCardView(layout, false)
        }

        val v = hostView ?: return
        if (v.parent == null || !v.isAttachedToWindow) return
        Logger16.debug("onProductChanged refresh status")
        val current = MaskCallbacks
        if (current == null || CardFilter2.isBlocked(current)) return

        val atm = current.flashSaleAtmosphereInfo?.flashSaleAtmosphere

        // Atmosphere status 2 maps to state 1 and status 3 maps to state 2. Any other status,
        // including a missing atmosphere, maps to -1.
        when (atm?.status) {
            2 -> cardState.changeState(1)
            3 -> cardState.changeState(2)
            else -> cardState.changeState(-1)
        }
    }

    /**
     * A null VO also clears the cached bubble image URL to null.
     */
    override fun setCardData(vo: UsPopupCardVO?) {
        MaskCallbacks = vo
        ShopBagBubblePreference.cachedImageUrl = vo?.imageUrl
    }

    override fun setCardSource(source: String) {
        cardSource = source
    }

    /**
     * This card always reports pin-card support as disabled.
     */
    override fun isPinCardEnabled(): Boolean = false

    /**
     * Cards of type 2 are never prefetched. Only platform 5, or platform 6 with a schema, is
     * prefetched on either path.
     */
    override fun onCardPrefetch(vo: UsPopupCardVO, r: EventHelper3?, context: Context) {
        var roomId: String? = null
        var trafficSourceList: String? = null
        var sourceModule: String? = null
        var authorId: String? = null
        var enterFromMerge: String? = null
        var enterMethod: String? = null
        var actionType: String? = null
        var followStatus: String? = null

        if (vo.cardType == 2) return

        // When the switch is on (its default is true), only the preview-service prefetch runs, and
        // the method returns before the route-URL path.
        val usePrefetch = SettingsManager2.getPrimaryProvider().getBooleanValue(
            31744, "live_pin_card_preload_pdp_optimization_switch", true, false
        )

        if (usePrefetch) {
            if (vo.platform == 5 || (vo.platform == 6 && vo.schema != null)) {
                val pdpSvc = ServiceManager.get().getService(IPdpPreviewService::class.java)
                val ids = Collections.singletonList(vo.productId.toString())
                // A missing room id is sent as an empty string.
                val roomId2 = r?.getString("room_id") ?: ""
                pdpSvc.prefetch(ids, null, null, MapUtils4.mapOf(Pair("room_id", roomId2)), "live_popup_card")
            }
            return
        }

        if (vo.platform == 5 || (vo.platform == 6 && vo.schema != null)) {
            if (r != null) {
                authorId = r.getString("author_id")
                roomId = r.getString("room_id")
                enterFromMerge = r.getString("enter_from_merge")
                enterMethod = r.getString("enter_method")
                actionType = r.getString("action_type")
                followStatus = r.getString("follow_status")
                val extra = r.getExtraMap() as HashMap<String, String>?
                trafficSourceList = extra?.get("traffic_source_list")
                sourceModule = r.getString("source_module")
            }
            val trackParams = MapKeyFilter.filterAllowedKeys(r?.getExtraMap())
            val params = TrackParams(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null
            )
            params.author_id = authorId ?: ""
            params.product_id = vo.productId.toString()
            params.source_page_type = "live"
            params.anchor_show_type = "live_popup_card"
            params.source_content_id = roomId
            // Joins the merge source and method around "_temai_". For example, "a" and "b" give
            // "a_temai_b".
            params.enter_from_info = StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder()
                    .append(enterFromMerge).append("_temai_").append(enterMethod)
            )
            params.action_type = actionType
            params.product_source = vo.platform.toString()
            params.source = vo.source
            params.follow_status = followStatus
            params.traffic_source_list = TrafficSourceUtils.buildTrafficSourceList(1, trafficSourceList)
            params.sourceModule = sourceModule

            // Both prefetch calls run only when a route URL can be built from the platform, schema
            // and track parameters.
            val url = TrackParamsMerger.buildRouteUrl(
                vo.platform, vo.schema, params, null, trackParams, null, null
            )

            if (url != null) {
                ServiceManager.get().getService(IECommerceService::class.java).prefetchPdp(url, context)
                ServiceManager.get().getService(IECommerceService::class.java)
                    .prefetchPdpResource(url, context, 1, true, null)
            }
        }
    }

    /**
     * The room is closed only when the host view's context is right-to-left. The method always
     * returns false.
     */
    fun dismissLiveRoom(): Boolean {
        if (RtlUtils6.isRtl(hostView?.context)) {
            ServiceManager.get().getService(ILiveOuterService::class.java)
                ?.getOuterService()?.getRoomController()?.closeRoom()
        }
        return false
    }

    /**
     * pivotXType 0 is Animation.ABSOLUTE and pivotYType 1 is RELATIVE_TO_SELF, so the card grows
     * from 23 dp in from its left edge at its bottom. The scale takes 360 ms on a custom cubic
     * curve.
     */
    private fun createBubbleShow(): Animation {
        val scaleAnim = ScaleAnimation(
            0f, 1f, 0f, 1f, 0,
            DimensionUtils.dpToPx(23),
            1, 1f
        )
        scaleAnim.duration = 360L
        scaleAnim.interpolator = InterpolatorFactory.cubicBezier(0.33f, 0f, 0.34f, 1f)
        val set = AnimationSet(true)
        set.addAnimation(scaleAnim)
        set.setAnimationListener(MultiAnimationListener(this, 0))
        return set
    }

    /**
     * Shrinks toward the same 23 dp bottom pivot over 320 ms, with its own curve.
     */
    private fun createBubbleHide(): Animation {
        val scaleAnim = ScaleAnimation(
            1f, 0f, 1f, 0f, 0,
            DimensionUtils.dpToPx(23),
            1, 1f
        )
        scaleAnim.duration = 320L
        scaleAnim.interpolator = InterpolatorFactory.cubicBezier(0.17f, 0f, 0.26f, 1f)
        val set = AnimationSet(true)
        set.addAnimation(scaleAnim)
        return set
    }

    override fun onStockUpdated(stock: FlashSaleAtmosphereStock, animate: Boolean, refreshAtm: Boolean) {
        (hostView as? CardViewListener)?.onStockUpdated(stock, animate, refreshAtm)
    }

    /**
     * The host view is updated first. Then, by the tab being left: 0 invokes bufferPercent with
     * true, 1 or 2 invokes boardsAbility, and any other index does nothing more.
     */
    override fun onTabChanged(oldIndex: Int, newIndex: Int?) {
        (hostView as? CardViewListener)?.onTabChanged(oldIndex, newIndex)
        when (oldIndex) {
            0 -> bufferPercent?.invoke(true)
            1, 2 -> boardsAbility?.invoke()
        }
    }

    override fun updateFromProductItem(item: ProductItem) {
        val vo = MaskCallbacks
        if (vo != null) {
            // The bubble image cache takes the first cover URL only when the VO has no elastic
            // image and that URL is non-empty.
            if (!vo.hasElasticImg) {
                val cover = item.cover
                if (cover != null) {
                    val imageUrl = cover.urls.firstOrNull().orEmpty()
                    if (StringUtils.isNotEmpty(imageUrl)) {
                        ShopBagBubblePreference.cachedImageUrl = imageUrl
                    }
                }
            }
            // The stock is rebuilt from the item's stock status and available count, keeping the
            // existing activityStockText. This happens only when the VO already has atmosphere
            // info. If the existing stock is null, it stays null.
            item.liveFlashSaleInfo?.let { flashInfo ->
                vo.flashSaleAtmosphereInfo?.let { atmInfo ->
                    atmInfo.flashSaleAtmosphereStock = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.let {
                        FlashSaleAtmosphereStock(
                            flashInfo.stockStatus,
                            flashInfo.availableStock,
                            it.activityStockText
                        )
                    }
                }
            }
        }
        // Called last, so the base class sees the VO already updated above.
        super.updateFromProductItem(item)
    }

    override fun hasPendingAction(): Boolean {
        // Returns false when there is no host view.
        return (hostView as BaseCardLayout?)?.hasPendingAction() ?: false
    }

    /**
     * When CardGate2 is open, every refresh is applied. Otherwise a refresh is applied only when
     * cardState is not auto-refreshing and the card is not blocked. In any other case the VO is
     * not stored and the base refresh does not run. setCardData runs before the base refresh so
     * that the base sees the new data.
     */
    override fun refreshProduct(card: UsPopupCardVO, source: String, params: Map<String, Any>?) {
        if (CardGate2.isOpen()) {
            setCardData(card)
            super.refreshProduct(card, source, params)
        } else if (!cardState.isAutoRefresh() && !CardFilter2.isBlocked(card)) {
            setCardData(card)
            super.refreshProduct(card, source, params)
        }
    }

    override fun getProductShowIds(): List<String> {
        return (hostView as BaseCardLayout?)?.getProductShowIds() ?: emptyList()
    }

    /**
     * Missing room, author and traffic values become empty strings. With no VO, the product id
     * becomes the string "null", because toString is called on a null receiver.
     */
    override fun onHide() {
        PromotionContainerEventReporter.reportStep(PinAction.START_UNPIN)
        val roomId = eventParams?.getString("room_id") ?: ""
        val authorId = eventParams?.getString("author_id") ?: ""
        val trafficList = eventParams?.getExtraMap() as HashMap<String, String>?
        val trafficSource = TrafficSourceUtils.normalizeSource(trafficList?.get("traffic_source_list") ?: "")
        val productId = MaskCallbacks?.productId.toString()
        PromotionManager.showHighlight(roomId, authorId, trafficSource, productId, false)
    }

    /**
     * Later putAll calls override earlier keys. The order is atmosphere params, then promotion
     * items with label_type removed, then selling points, then the common show params.
     */
    fun collectTrackParams(): Map<String, String> {
        val result = LinkedHashMap<String, String>()

        val atmParams = getPromotionParams("atmosphere_layout")
        if (atmParams != null) result.putAll(atmParams)

        // Second promotion items are merged only when primary promotion items exist.
        val items = getPromotionParams("promotion_items")
        if (items != null) {
            val merged = PromotionParamsMerger.merge(items, getPromotionParams("second_promotion_items"))
            val cleaned = LinkedHashMap(merged)
            cleaned.remove("label_type")
            result.putAll(cleaned)
        }

        val sellingPoints = getPromotionParams("selling_point_items")
        if (sellingPoints != null) result.putAll(sellingPoints)

        EmptyStringList.mergeInto(result, getCommonShowParams())

        return result
    }
}
