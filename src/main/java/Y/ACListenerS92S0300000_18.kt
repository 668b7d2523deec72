/*
 * Handles clicks for several unrelated screens through one `View.OnClickListener`, where `kind`
 * picks the behaviour and decides how `host`, `payload` and `extra` are cast. Kinds 0–3 first hand
 * an event object to `ViewEventBinder3` and then navigate, claim a voucher, open a URL or notify
 * an adapter listener. Kind 4 shows an image in a popup, and kinds 5–7 forward payment data to
 * callbacks on an `InstallmentPlanView2`. The three untyped fields must be filled with the types
 * the chosen kind expects, because each branch casts them with `as` only when a click arrives.
 */
package Y

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionCallback2
import app.ui.ActionParams2
import app.ui.ActivityFragmentUtil
import app.ui.ClaimContext
import app.ui.ClaimVoucherObserver3
import app.ui.CouponClickTrack
import app.ui.CouponDialogLauncher
import app.ui.DialogDismissListener13
import app.ui.DispatchConfig2
import app.ui.IECNavigator
import app.ui.ImageClickReporter
import app.ui.ImagePreviewCallback
import app.ui.ImagePreviewHost
import app.ui.ImagePreviewListener
import app.ui.InstallmentPlanView2
import app.ui.IoScheduler2
import app.ui.JsonMapUtils6
import app.ui.ListUtils17
import app.ui.MainScheduler
import app.ui.MapUtilsKt
import app.ui.PanelHeightProvider
import app.ui.PhotoInfoFactory
import app.ui.ProductImageHolder
import app.ui.ProductTrackParams
import app.ui.ShopEntranceClickTrack
import app.ui.SkuImageAdapter
import app.ui.SkuImageViewHolder
import app.ui.SkuUtils
import app.ui.TrackValueUtils
import app.ui.TrendingListState
import app.ui.ViewEventBinder3
import app.ui.VoucherApiFactory
import app.ui.VoucherPopup
import app.ui.VoucherRequestFactory
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.repo.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.view.ECTrendingVoucherAssem
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * A wrong object in `host`, `payload` or `extra` for the chosen `kind` only fails, with a
 * `ClassCastException`, inside `onClick`. A `kind` outside 0–7 matches no branch, so the click
 * does nothing.
 */
open class ACListenerS92S0300000_18(
    @JvmField var host: Any?,
    @JvmField var payload: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * Stores the reminder as `payload` and the promotion info as `extra`, which is the layout kind
     * 0 reads back; the `linearLayout` argument is accepted but not kept.
     */
    constructor(
        skuHeaderReusedAssem: SkuHeaderReusedAssem,
        linearLayout: LinearLayout,
        deductibleVoucherReminder: DeductibleVoucherReminder,
        promotionExtraInfo: PromotionExtraInfo,
        kind: Int,
    ) : this(skuHeaderReusedAssem, deductibleVoucherReminder, promotionExtraInfo, kind)

    /**
     * The casts to `Map<String, Any?>` in kinds 1 and 2 cannot be checked at runtime because
     * generic types are erased, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onClick(view: View) {
        when (kind) {
            // The SKU header opens the deductible-voucher reminder's schema, after dispatching an
            // event built from the promotion info in `extra`.
            0 -> {
                val assem = host as SkuHeaderReusedAssem
                ViewEventBinder3.dispatch(assem.fragmentOrThrow, ActionParams2(), AwS567S0100000_5(extra as PromotionExtraInfo, 228))
                val skuModel = assem.viewModel
                val routePage = ActivityFragmentUtil.toActivity(assem.contextOrThrow)
                val schema = (payload as DeductibleVoucherReminder).schema
                val navigator = DispatchConfig2.navigator
                val bcmTracker = skuModel.bcmTracker
                // The entrance key joins a fixed key with the reminder's schema; the third
                // argument is left null.
                val entranceKey = bcmTracker.buildEntranceKey("c78796.d08328", schema, null)
                val entranceInfo = skuModel.enterParams?.trackParams?.get("entrance_info") as? String
                val trackParams = skuModel.enterParams?.trackParams
                // The selected quantity multiplied by the holder's `priceFactor`; for example,
                // quantity 3 and factor 5 give 15.
                val price = SkuUtils.currentQuantity() * (skuModel.skuTypeHolder as PanelHeightProvider).priceFactor
                val enterParams = skuModel.enterParams
                // Traffic source: source channel first, then the tracked traffic source, then the source page type.
                val trafficSource = run resolve@{
                    // Without enter params the traffic source is 0, and none of the later lookups
                    // run.
                    if (enterParams == null) {
                        return@resolve 0
                    }
                    val sourceInfo = enterParams.sourceInfo
                    if (sourceInfo != null) {
                        // A null parse result skips the channel check and falls through to the
                        // track-params lookup.
                        val sourceInfoMap = JsonMapUtils6.parseMap(enterParams.sourceInfo)
                        if (sourceInfoMap != null) {
                            val sourceChannel = sourceInfoMap["source_channel"]
                            if (sourceChannel != null) {
                                // Channel values 1, 2 and 3 keep their number and 4 becomes 6; any
                                // other value falls through. For example, a channel that converts
                                // to 4 yields traffic source 6.
                                when (TrackValueUtils.toInt(sourceChannel)) {
                                    1 -> return@resolve 1
                                    2 -> return@resolve 2
                                    3 -> return@resolve 3
                                    4 -> return@resolve 6
                                }
                            }
                        }
                    }
                    val enterTrackParams = enterParams.trackParams
                    val sourcePageType: Any?
                    if (enterTrackParams != null) {
                        val rawTrafficSource = enterTrackParams["traffic_source"]
                        if (rawTrafficSource != null) {
                            // `Int`, `Long` and `Short` values are used directly, and a `Long`
                            // outside the `Int` range is truncated by `toInt()`. A `String` that
                            // fails to parse has its exception swallowed, so the page-type
                            // fallback still runs. Any other type also falls through.
                            when (rawTrafficSource) {
                                is Int -> return@resolve rawTrafficSource
                                is Long -> return@resolve rawTrafficSource.toInt()
                                is Short -> return@resolve rawTrafficSource.toInt()
                                is String -> try {
                                    return@resolve CastIntegerProtector.parseInt(rawTrafficSource)
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Reached only when `traffic_source` is missing or unusable.
                        sourcePageType = enterTrackParams["source_page_type"]
                    } else {
                        sourcePageType = null
                    }
                    // Unknown or null page types give 0. "mall", "flash_sale" and "new_user_deal"
                    // all map to 6, so "flash_sale" yields 6.
                    when (sourcePageType) {
                        "live" -> 1
                        "video" -> 2
                        "show_window" -> 3
                        "order_detail" -> 4
                        "mall", "flash_sale", "new_user_deal" -> 6
                        "shop" -> 7
                        "personal_favorite" -> 5
                        "maybe_you_like" -> 8
                        else -> 0
                    }
                }
                // The navigator takes the traffic source as text, so 6 is passed as "6".
                val trafficSourceText = trafficSource.toString()
                val sourceInfo = skuModel.enterParams?.sourceInfo
                val skuId = skuModel.skuId
                IECNavigator.navigate(navigator, routePage, entranceKey, 1, "sku", 2, entranceInfo, trackParams, null, null, null, null, null, trafficSourceText, null, price, sourceInfo, skuId, null, false, null, null, 3956608)
                return
            }
            // The trending voucher card either claims the voucher or, once claimed, opens the
            // coupon dialog.
            1 -> {
                val assem = host as ECTrendingVoucherAssem
                val rootView = assem.rootView
                val couponClickTrack = CouponClickTrack()
                val voucherMap = payload as Map<String, Any?>
                ViewEventBinder3.dispatchView(rootView, couponClickTrack, AwS580S0100000_18(voucherMap, 510))
                // The claim state comes from the list view model's current state, so a card whose
                // voucher is already claimed never sends a second request from here.
                if (!(assem.listViewModel.state as TrendingListState).claimed) {
                    // A missing key becomes the text "null", because Kotlin's `toString()` on a
                    // null value returns that string.
                    val voucherTypeId = voucherMap["voucher_type_id"].toString()
                    val params = VoucherRequestFactory.buildParams(voucherMap)
                    val request = ClaimVoucherRequest(voucherTypeId, 1, 0, "a2270.b90718.c09483.d96855", params, 3)
                    // The request runs on the IO scheduler and its result is handled on the main
                    // scheduler by `ClaimVoucherObserver3`, which receives the claim context, the
                    // assem and the voucher map.
                    VoucherRequestFactory.retrofit.create(VoucherApiFactory::class.java).claim(request).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(ClaimVoucherObserver3(extra as ClaimContext, assem, voucherMap))
                    return
                }
                val context = assem.hostContext
                // Without a host context, the click ends after the event dispatch and no dialog is
                // shown.
                if (context != null) {
                    val claimContext = extra as ClaimContext
                    val pageContext = assem.listViewModel.pageContext
                    val pageTrackParams = pageContext?.trackParams
                    CouponDialogLauncher.launch(context, claimContext.voucherKey, claimContext.voucherModule.voucher, pageTrackParams)
                }
                return
            }
            // The top store identity module dispatches a shop-entrance event, then opens the
            // module's jump schema.
            2 -> {
                val assem = host as UsPdpTopStoreIdentityReusedAssem
                val moduleVO = payload as UsPdpTopStoreIdentityModuleVO
                ViewEventBinder3.dispatchView(assem.contentView, ShopEntranceClickTrack(), ActionCallback2(moduleVO, extra as Map<String, Any?>, 59))
                val storeVm = assem.vm
                val jumpSchema = moduleVO.jumpSchema
                var trackKey: String? = null
                // A null or blank schema stops here, after the event has already been dispatched.
                if (jumpSchema.isNullOrBlank()) {
                    return
                }
                val openVm = assem.vm
                val context = assem.rootView.context
                val btm = moduleVO.btm
                // The track key stays null unless `btm` has non-blank text.
                if (!btm.isNullOrBlank()) {
                    trackKey = ProductTrackParams.buildTrackKey(btm, "d0")
                }
                val jumpTrackParams = JsonMapUtils6.parseMap(moduleVO.jumpSchemaTrackParams)
                // If the jump track params parse to null, an empty map is passed instead.
                openVm.openUrl(context, jumpSchema, trackKey, jumpTrackParams ?: MapUtilsKt.emptyMap())
                return
            }
            3 -> {
                // `bindingAdapterPosition` is `RecyclerView.NO_POSITION` (-1) when the holder is
                // not bound to the adapter, and that value is passed on unchanged.
                val position = (host as SkuImageViewHolder).bindingAdapterPosition
                val listener = (payload as SkuImageAdapter).listener
                // The adapter listener is optional, but the image event below is dispatched either
                // way.
                if (listener != null) {
                    listener.onStatusChanged(position)
                }
                ViewEventBinder3.dispatchView(view, ImageClickReporter(), AwS580S0100000_18(extra as Image, 589))
                return
            }
            // Builds a one-item photo list from the image's first URL, or "" when there are no
            // URLs, plus the image URI, and shows it in a popup at index 0.
            4 -> {
                val photos = ArrayList<Any?>()
                val productImageHolder = payload as ProductImageHolder
                val urls = productImageHolder.image.toImageUrlModel().urls
                val url = urls?.let { ListUtils17.firstOrNull(it) } ?: ""
                photos.add(PhotoInfoFactory.createPhotoItem(url, productImageHolder.image.uri, null))
                val popup = VoucherPopup((host as ImagePreviewHost).context)
                val callback = extra as ImagePreviewCallback
                // The preview callback from `extra` serves both as the popup's listener and,
                // through the dismiss listener, for the dismiss event.
                popup.listener = ImagePreviewListener(callback)
                popup.setItems(photos)
                popup.showAt(0, null)
                popup.setOnDismissListener(DialogDismissListener13(callback, 5))
                return
            }
            // Kinds 5 and 6 call the same installment-promotion listener and differ only in the
            // final flag: true here and false in kind 6.
            5 -> {
                val listener = (host as InstallmentPlanView2).onInstallmentPromotionClickListener
                if (listener != null) {
                    listener.invoke(payload as PaymentMethod, extra as InstallmentPlan, true)
                }
                return
            }
            6 -> {
                val listener = (host as InstallmentPlanView2).onInstallmentPromotionClickListener
                if (listener != null) {
                    listener.invoke(payload as PaymentMethod, extra as InstallmentPlan, false)
                }
                return
            }
            // Calls a separate interest-fee listener with the plan's `interestFeePromotion` rather
            // than the whole plan; nothing happens when that listener is null.
            7 -> {
                val listener = (host as InstallmentPlanView2).onInterestingFeePromotionClickListener
                if (listener != null) {
                    listener.invoke(payload as PaymentMethod, (extra as InstallmentPlan).interestFeePromotion)
                }
            }
        }
    }
}
