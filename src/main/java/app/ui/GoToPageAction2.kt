/*
 * Handles a click on a popup card by opening either a fans popup page or the handler's default
 * navigation. goToPage reads traffic source, room, author and product values from the bridge and
 * calls the fans popup API only when all of them give usable input. If a usable popup entry comes
 * back, it builds a redirect target (an order submit, SKU panel or product route, chosen by
 * buttonAction). It puts that target into the buttons of a popup_params JSON query parameter on
 * the popup's schema and opens the result through SmartRouter. A missing input, a failed request
 * or unresolved data all end in handler.openTarget with the same arguments.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.AudienceProductListApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.FansPopUpDatas
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import unnamed.filterAllowedKeys

/**
 * 处理点击弹卡时的跳转
 */
class GoToPageAction2(
    private val bridge: EventHelper3?,
    private val handler: PopupCardClickHandler,
    private val act: Context,
    private val entity: PopupCardVO,
    private val buttonAction: String?,
    private val enterFrom: String?,
) {
    /**
     * 跳转至页面
     */
    fun goToPage() {
        // The bridge is nullable, so each of these values is null when no bridge was passed, which
        // leads to the default navigation below.
        val isListVoucher = bridge?.getParam("traffic_source")
        val sourceId = bridge?.getParam("room_id")
        val toId = bridge?.getParam("author_id")
        val clickProductId = bridge?.getParam("product_id")
        // The single clicked id is wrapped in a one-element list and serialized to JSON; a null id
        // is still added as that element.
        val clickProductIdStr =
            JsonParser2.toJson(arrayListOf<String?>().apply { add(clickProductId) }) // 点击的商品id

        // 参数齐全时先拉取粉丝弹窗数据，否则走默认跳转
        val vType = SourceParser.parse(isListVoucher)
        // All four request inputs must be present and the serialized id string non-empty,
        // otherwise the network call is skipped entirely.
        if (vType != null && sourceId != null && toId != null && clickProductIdStr?.isNotEmpty() == true) {
            // execute() is called directly on the request, so this method waits for the popup API
            // response before going on.
            val popUpData = try {
                val res = ApiCreator.create(AudienceProductListApi::class.java)
                    .getFansPopUp(vType, sourceId, toId, clickProductIdStr).execute()
                (res?.body as? BaseResponse<*>)?.data as? FansPopUpDatas
            } catch (e: Throwable) {
                // Any Throwable, including network errors, is swallowed and treated as no data,
                // which leads to the default navigation.
                null
            }
            // Only the entry chosen by the resolver is used; a null result means nothing usable
            // came back.
            val efficientData = popUpData?.let { FansPopUpDataResolver.resolveFirstFansPopUpData(it) }
            if (efficientData != null) {
                // target is the redirect string later put into the popup buttons; it is computed
                // before the schema is parsed, so the side effects in this branch happen even if
                // no popup URI is built.
                val target = if (buttonAction == "skip_pdp") {
                    // For skip_pdp the product event is posted first, before any order or SKU
                    // panel parameters are built.
                    handler.postProductEvent(entity)
                    val skuIds = entity.skuIds
                    // Exactly one SKU goes straight to order submission; null, zero or several
                    // SKUs go through the SKU panel instead.
                    if (skuIds != null && skuIds.size == 1) {
                        val trackParams =
                            BtmReportUtils.buildBtmParams("c7068.d5479_w1896", PageFinder.via(handler.bridge.currentPage))
                        // The size check above ensures index 0 exists; the element is cast to a
                        // nullable String.
                        val skuId = ListUtils17.getAt(0, skuIds) as String?
                        LiveOrderUtils.reportConfirmSku(
                            1, skuId,
                            bridge?.toMap()?.apply {
                                // Handler extras are merged into the map returned by
                                // bridge.toMap() for the SKU confirmation report; with no bridge
                                // the report gets null params.
                                putAll(handler.extraParams())
                            },
                            trackParams
                        )
                        // The last argument is true when any promotion item has type 8, and false
                        // when promotion data is absent.
                        val params = LiveOrderSubmitParam(
                            bridge?.getParam("room_id") ?: "",
                            entity.productId.toString(),
                            skuId,
                            entity.chainKey,
                            entity.sellerId,
                            entity.promotionView?.promotion_items?.any { it.type == 8 } ?: false
                        )
                        // This result becomes target, the order submit link used by the popup
                        // buttons.
                        LiveOrderUtils.buildOrderSubmitParams(params, bridge?.toMap(), enterFrom)
                    } else {
                        // 不带sku的下单参数先缓存，再生成sku面板的跳转
                        val params = LiveOrderSubmitParam(
                            bridge?.getParam("room_id") ?: "",
                            entity.productId.toString(),
                            null,
                            entity.chainKey,
                            entity.sellerId,
                            entity.promotionView?.promotion_items?.any { it.type == 8 } ?: false
                        )
                        // The SKU-less submit params are cached before the panel link is built.
                        LiveOrderUtils.cacheSubmitParams(
                            params,
                            bridge?.toMap(),
                            enterFrom
                        )
                        // Panel type is SKC when skcInfo is non-empty, otherwise SKU; a null or
                        // empty skcInfo gives SKU.
                        val skuPanelParams = LiveSkuPanelParam(
                            bridge?.getParam("room_id") ?: "",
                            entity.productId.toString(),
                            entity.visitReportParams,
                            if (entity.skcInfo?.isNotEmpty() == true) {
                                SkuType2.SKC
                            } else {
                                SkuType2.SKU
                            }
                        )
                        // The returned panel link becomes target.
                        LiveOrderUtils.buildSkuPanelParams(
                            skuPanelParams,
                            bridge?.toMap(),
                            enterFrom,
                            1
                        )
                    }
                } else {
                    // Without skip_pdp, target is a product route built from the card's platform
                    // and schema plus the tracking fields below.
                    OrderUtils2.buildRouteUrl(
                        entity.platform,
                        entity.schema,
                        TrackParams().apply {
                            this.author_id = bridge?.getParam("author_id") ?: ""
                            this.product_id = entity.productId.toString()
                            this.source_page_type = "live"
                            this.anchor_show_type = "live_popup_card"
                            this.source_content_id = bridge?.getParam("room_id")
                            // enter_from_info is enter_from_merge, then _temai_, then
                            // enter_method, concatenated in that order.
                            this.enter_from_info = StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append(bridge?.getParam("enter_from_merge"))
                                    .append("_temai_")
                                    .append(bridge?.getParam("enter_method"))
                            )
                            this.action_type = bridge?.getParam("action_type")
                            this.product_source = entity.platform.toString()
                            this.source = entity.source
                            this.follow_status = bridge?.getParam("follow_status")
                            this.entrance_form = bridge?.getParam("entrance_form")
                            this.is_ad = bridge?.getParam("is_ad")
                            this.ad_id = bridge?.getParam("ad_id")
                            this.creative_id = bridge?.getParam("creative_id")
                            // rec_content_id and rec_content_type come from the live service's
                            // current recommended content and are null when the service or content
                            // is absent.
                            this.rec_content_id =
                                ServiceManager.get()
                                    .getService(ILiveOuterService::class.java)
                                    ?.liveService?.recContent?.id
                            this.rec_content_type =
                                ServiceManager.get()
                                    .getService(ILiveOuterService::class.java)
                                    ?.liveService?.recContent?.type
                            this.request_id = bridge?.getParam("request_id") ?: ""
                            this.search_id = bridge?.getParam("search_id")
                            this.search_result_id = bridge?.getParam("search_result_id")
                            // effect_ad_extra is only filled when it already exists; creative_id
                            // is stored under the key value.
                            effect_ad_extra?.plusAssign("is_ad" to bridge?.getParam("is_ad"))
                            effect_ad_extra?.plusAssign("ad_id" to bridge?.getParam("ad_id"))
                            effect_ad_extra?.plusAssign("value" to bridge?.getParam("creative_id"))
                            this.sourceModule = bridge?.getParam("source_module")
                        },
                        enterFrom,
                        bridge?.rawMap().filterAllowedKeys(),
                        null,
                        null
                    )
                }
                // If the schema can't be parsed, nothing is set on this builder and the URI opened
                // below is built from an empty builder.
                val builder = Uri.Builder()
                val schemaUrl = UriProtector.parse(efficientData.schema)
                if (schemaUrl != null) {
                    val schemaBuilder =
                        builder
                            .scheme(schemaUrl.scheme)
                            .encodedAuthority(schemaUrl.authority)
                            .encodedPath(schemaUrl.path)
                            .apply {
                                // The popup schema's query parameters are copied one by one, so
                                // popup_params is appended after all of them.
                                UriProtector.getQueryParameterNames(schemaUrl).forEach {
                                    this.appendQueryParameter(
                                        it,
                                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                            schemaUrl,
                                            it
                                        )
                                    )
                                }
                            }
                    val popUpParams = LinkedHashMap<String, Any>()
                    val contentParams = LinkedHashMap<String, Any>()
                    val imageUrls: ArrayList<String> = arrayListOf()
                    efficientData.image?.urls?.let { imageUrls.addAll(it) }
                    // Content fields default to an empty image list and empty strings, so the JSON
                    // always carries every key.
                    contentParams["image_url"] = imageUrls
                    contentParams["title"] = efficientData.title ?: ""
                    contentParams["desc"] = efficientData.content ?: ""
                    contentParams["from_price"] = efficientData.fromPrice ?: ""
                    contentParams["to_price"] = efficientData.toPrice ?: ""
                    val buttonParams = arrayListOf<LinkedHashMap<String, Any>>()
                    efficientData.buttons?.forEach {
                        buttonParams.add(LinkedHashMap<String, Any>().apply {
                            this["text"] = it.text ?: ""
                            this["action"] = it.action ?: ""
                            // Every button gets the same redirect target, whatever its own action
                            // is.
                            this["redirect"] = target ?: ""
                        })
                    }
                    contentParams["buttons"] = buttonParams
                    popUpParams["content_params"] = contentParams
                    val trackParams = linkedMapOf<String, Any>()
                    trackParams["enter_from"] = "live_popup_card"
                    trackParams["room_id"] = bridge?.getParam("room_id") ?: ""
                    trackParams["anchor_id"] = bridge?.getParam("author_id") ?: ""
                    // traffic_source_list is read raw from the bridge map and rebuilt by
                    // TrafficSourceUtils with the flag 1.
                    trackParams["traffic_source_list"] = TrafficSourceUtils.buildSourceList(
                        1, bridge?.rawMap()?.get("traffic_source_list") as String?
                    )
                    popUpParams["track_params"] = trackParams
                    // popup_type falls back to 0 when the entry has no type.
                    popUpParams["popup_type"] = efficientData.type ?: 0
                    // The whole popup description is serialized to JSON and sent as a single
                    // popup_params query value.
                    schemaBuilder.appendQueryParameter(
                        "popup_params", JsonParser2.toJson(popUpParams)
                    )
                }
                // Routing happens here whether or not the schema was parsed.
                SmartRouter.buildRoute(
                    act,
                    builder.build().toString()
                ).open()
            } else {
                // Request inputs were usable but no popup data resolved, so the default navigation
                // runs, the same as for missing inputs.
                handler.openTarget(
                    entity,
                    bridge,
                    act,
                    buttonAction,
                    enterFrom
                )
            }
        } else {
            // A missing bridge value or an empty serialized id skips the popup request and opens
            // the handler's default target.
            handler.openTarget(
                entity,
                bridge,
                act,
                buttonAction,
                enterFrom
            )
        }

    }

}
