/*
 * Wraps the product detail page network calls behind one service factory, built once from a base
 * URL and a network callback. Each request method creates a PdpApi from that shared factory,
 * builds a body and a query map, and makes one call. Most suspend methods turn an Exception into
 * null or into an error response with code -1 and the exception text. Query maps come from
 * buildQueryParams, which refresh callers feed with a template taken from the input map when a
 * settings flag allows it. Refresh paths that read raw HTTP responses copy the x-tt-logid header
 * and the selected SKU onto the protocol before returning. Two methods wrap their work in
 * MethodIDManager markers that are released in a finally block.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.bytedance.goda.v2.model.vo.GodaV2RequestParams
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.interceptor.GecNetInterceptor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleDealRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GetSkuRefreshResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPResponseData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpRecallBoxRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpRecommendPreloadRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpRecommendPreloadResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RefreshProductSKUInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RefreshProductSKUInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopRecommendResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UpdateProductSubscriptionRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UpdateProductSubscriptionResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpFunctionSettings
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.PdpAddToShowcaseRequest
import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.PdpAddToShowcaseResponse
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PdpRequestUtils {
    /**
     * Map key read by getProductId; its value must be a list whose first element is a String.
     */
    private const val EXTRA_PRODUCT_ID = "product_id"

    /**
     * Built once when the object is first used and shared by every request below, so the base URL
     * and the GecNetInterceptor callback apply to all of them.
     */
    val serviceFactory = run {
        val builder = ServiceManager.get().getService(IECRetrofitFactory::class.java)
            .createBuilder("https://commerce.example/")
        builder.withCallback(GecNetInterceptor())
        builder.build()
    }

    /**
     * str is the biz type, str2 the partial scenario and str3 the product id. For example, ("3",
     * "tmpl", " ") gives {biz_type=3, partial_scenario=tmpl}.
     */
    fun buildQueryParams(
        str: String?,
        str2: String?,
        str3: String?
    ): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()
        // A null biz type falls back to "0", so every query map carries biz_type.
        hashMap.put("biz_type", str ?: "0")
        // An empty but non-null scenario is still sent; only null is skipped.
        if (str2 != null) {
            hashMap.put("partial_scenario", str2)
        }
        // Null, empty and whitespace-only ids are all left out.
        if (str3 != null && !str3.isBlank()) {
            hashMap.put("pdp_product_id", str3)
        }
        return hashMap
    }

    /**
     * Returns null whenever the product detail switch is off, whatever the map holds.
     */
    fun getProductId(map: Map<String, Any?>): String? {
        return if (EcomApiLifecycleManager.isProductDetailEnabled) {
            val obj: Any? = map[EXTRA_PRODUCT_ID]
            var obj2: Any? = null
            // Only a list is accepted. {"product_id": listOf("123")} yields "123", but a bare
            // "123" string or an empty list yields null.
            if (obj is List<*>) {
                obj2 = obj.firstOrNull()
            }
            if (obj2 is String) obj2 else null
        } else null
    }

    /**
     * The template is returned only while addPartialScenarioParam is on; a missing or non-String
     * value gives null, which buildQueryParams then leaves out of the map.
     */
    fun getTemplate(map: Map<String, Any?>): String? {
        return if (!EcPdpFunctionSettings.get().addPartialScenarioParam) {
            null
        } else {
            val `val` = map.get("template")
            if (`val` is String) `val` else null
        }
    }

    /**
     * Mutates the caller's map by adding two timestamps read back to back, then sends it as-is.
     */
    fun reportPdpRequest(map: MutableMap<String?, Any?>) {
        map.put("click_time_millis", System.currentTimeMillis())
        map.put("request_time_millis", System.currentTimeMillis())
        // Fire-and-forget: every handler passed to subscribe is empty, so both the result and any
        // error are dropped.
        serviceFactory.create(PdpApi::class.java).reportEnterPdp(map)
            .subscribeOn(SchedulerProvider.get()).subscribe(
                { },
                { },
                { },
                { })
    }

    /**
     * No try/catch here, so an error reaches the caller through the returned value or as a thrown
     * exception. The biz type becomes "0" when absent.
     */
    fun getSduiPdpBatch(pdpEnterParam: IPdpStarter.PdpEnterParam) =
        serviceFactory.create(PdpApi::class.java).getSDUIPdpBatch(
            buildBatchRequestParams(pdpEnterParam.requestParams, null),
            buildQueryParams(pdpEnterParam.bizType?.toString(), null, null)
        )

    /**
     * Any Exception from the call is swallowed and reported to the caller as null.
     */
    suspend fun addToShowcase(pdpAddToShowcaseRequest: PdpAddToShowcaseRequest): PdpAddToShowcaseResponse? {
        return try {
            serviceFactory.create(PdpApi::class.java).addToShowcase(pdpAddToShowcaseRequest)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    suspend fun checkPopUp(checkPopUpRequest: CheckPopUpRequest): CheckPopUpResponse {
        return try {
            val checkPopUpResponse: CheckPopUpResponse? =
                serviceFactory.create(PdpApi::class.java).checkPopUp(checkPopUpRequest)
            // A null body becomes code -1 with an empty message, so callers always get a non-null
            // response.
            checkPopUpResponse ?: CheckPopUpResponse(-1, "", null)
        } catch (e: java.lang.Exception) {
            CheckPopUpResponse(-1, e.toString(), null)
        }
    }

    /**
     * On an Exception, returns code -1 with the exception text and no data.
     */
    suspend fun getBundleDeal(bundleDealRequest: BundleDealRequest): BundleInfoResponse {
        return try {
            serviceFactory.create(PdpApi::class.java).getBundleDeal(bundleDealRequest)
        } catch (e: java.lang.Exception) {
            BundleInfoResponse(-1, e.toString(), null)
        }
    }

    /**
     * Result stays null unless the data is a ProductInfoPackData with at least one pack; then only
     * the first pack is returned.
     */
    suspend fun getRecallBox(pdpRecallBoxRequest: PdpRecallBoxRequest): ProductPackStruct? {
        var productPackStruct: ProductPackStruct? = null
        try {
            val response = serviceFactory.create(PdpApi::class.java).getRecallBox(pdpRecallBoxRequest)
            if (response?.data != null &&
                CollectionHelper.isNotEmpty((response.data as? ProductInfoPackData)?.productionInfoPack)
            ) {
                val productionInfoPack = (response.data as? ProductInfoPackData)?.productionInfoPack
                if (productionInfoPack != null) {
                    productPackStruct = productionInfoPack[0]
                }
            }
        } catch (e: java.lang.Exception) {
            // A failed request yields no recall box.
        }
        return productPackStruct
    }

    /**
     * On an Exception, returns code -1 with the exception text.
     */
    suspend fun updateProductSubscription(updateProductSubscriptionRequest: UpdateProductSubscriptionRequest): UpdateProductSubscriptionResponse {
        return try {
            serviceFactory.create(PdpApi::class.java).updateSubscription(updateProductSubscriptionRequest)
        } catch (e: java.lang.Exception) {
            UpdateProductSubscriptionResponse(-1, e.toString())
        }
    }

    /**
     * Same request as getSduiPdpBatch, except the goda params also go into the batch body.
     */
    fun getSduiPdpBatchV2(
        pdpEnterParam: IPdpStarter.PdpEnterParam,
        godaV2RequestParams: GodaV2RequestParams?
    ) = serviceFactory.create(PdpApi::class.java).getSDUIPdpBatchV2(
        buildBatchRequestParams(pdpEnterParam.requestParams, godaV2RequestParams),
        buildQueryParams(pdpEnterParam.bizType?.toString(), null, null)
    )

    suspend fun refreshProductSkuInfo(refreshProductSKUInfoRequest: RefreshProductSKUInfoRequest): RefreshProductSKUInfoResponse {
        return try {
            val exprs = LockupCardFinder.getCardModel().exprs
            // Null exprs count as zero. A card model with two exprs uses refreshProductSkuInfo;
            // none uses refreshSkuInfo.
            if ((exprs?.size ?: 0) > 0) {
                serviceFactory.create(PdpApi::class.java).refreshProductSkuInfo(refreshProductSKUInfoRequest)
            } else {
                serviceFactory.create(PdpApi::class.java).refreshSkuInfo(refreshProductSKUInfoRequest)
            }
        } catch (e: java.lang.Exception) {
            // Both endpoints share this fallback: code -1, the exception text, and no data.
            RefreshProductSKUInfoResponse(-1, e.toString(), null, null)
        }
    }

    /**
     * On an Exception, returns code -1 with the exception text and no data.
     */
    suspend fun getSkuRefresh(refreshProductSKUInfoRequest: RefreshProductSKUInfoRequest): GetSkuRefreshResponse {
        return try {
            serviceFactory.create(PdpApi::class.java).getSkuRefresh(refreshProductSKUInfoRequest)
        } catch (e: java.lang.Exception) {
            GetSkuRefreshResponse(-1, e.toString(), null)
        }
    }

    /**
     * i becomes the first request field and list the second; every other field is sent as null.
     */
    suspend fun getPromotionInfoByIds(
        i: Int,
        list: List<String>
    ): PromotionResult {
        // An empty id list returns an error result without any network call.
        return if (list.isEmpty()) {
            PromotionResult("product_id is empty.")
        } else try {
            serviceFactory.create(PdpApi::class.java).getPromotionInfo(
                PromotionInfoRequest(
                    i,
                    list,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
        } catch (e: java.lang.Exception) {
            PromotionResult(e.toString())
        }
    }

    /**
     * Failures become a response with code -1, the exception text and a fixed third value of 8,
     * not null.
     */
    suspend fun refreshSduiPdpInfo(map: Map<String, Any>, num: Int?): PdpResponse? {
        return try {
            serviceFactory.create(PdpApi::class.java).refreshSDUIPdpInfo(
                map, buildQueryParams(num?.toString(), null, null)
            )
        } catch (e: java.lang.Exception) {
            PdpResponse(-1, e.toString(), 8)
        }
    }

    /**
     * Unlike refreshSduiPdpInfo, a failure here is reported and returns null.
     */
    suspend fun refreshSduiV2PdpInfo(map: Map<String, Any>, num: Int?): PdpResponse? {
        var str: String? = null
        try {
            // The raw HTTP response is requested so its headers can be read alongside the body.
            val httpResponse = serviceFactory.create(PdpApi::class.java).refreshSDUIV2PdpInfo(
                map, buildQueryParams(num?.toString(), null, null)
            )
            val pdpResponse = httpResponse.body
            // Takes the first header whose name matches x-tt-logid exactly; the comparison is
            // case-sensitive, so str stays null when there is no match.
            for (header in httpResponse.raw.headers) {
                if ("x-tt-logid" == header.name) {
                    str = header.value
                    break
                }
            }
            val data: PDPResponseData? = pdpResponse.data
            if (data != null) {
                val godaV2Protocol: GodaV2Protocol? = data.godaV2Protocol
                if (godaV2Protocol != null) {
                    // The selected SKU id is attached only when the map holds it as a String.
                    godaV2Protocol.localExtra = LocalExtra(str, map.get("selected_sku_id") as? String)
                }
            }
            return pdpResponse
        } catch (e: java.lang.Exception) {
            // Reported under ERR_GODA_30002 before returning null.
            ErrorReporter.report(ErrorCode.ERR_GODA_30002, e, null)
            return null
        }
    }

    suspend fun refreshPdpProduct(
        map: Map<String, Any>,
        num: Int?,
        z: Boolean
    ): ProductPackStruct? {
        // Method-ID trace marker, released on every exit.
        val recorded = MethodIDManager.record(138001)
        // The finally block runs on every return below and after the catch, so each successful
        // record is matched by exactly one flush.
        try {
            val template = getTemplate(map)
            // z selects the SDUI path: the body is built by buildRefreshParams, and the
            // godaProtocol from the response is parsed into packs.
            if (z) {
                val api = serviceFactory.create(PdpApi::class.java)
                val requestPdpParams = buildRefreshParams(map, null)
                val data: PDPResponseData? = api.refreshPdpSDUI(
                    requestPdpParams,
                    buildQueryParams(num?.toString(), template, null)
                ).data
                val parseProductInfo = parseProductInfo(data?.godaProtocol)
                // Returns the first pack, or null when parsing gives nothing or the list is empty.
                return parseProductInfo?.productionInfoPack?.getOrNull(0)
            }
            // The non-SDUI path sends the caller's map directly as the request body.
            val response = serviceFactory.create(PdpApi::class.java).refreshPdp(
                map, buildQueryParams(num?.toString(), template, null)
            )
            // Returns the first pack only when data is present and its pack list is not empty.
            if (response?.data != null && CollectionHelper.isNotEmpty(response.data?.productionInfoPack)) {
                return response.data?.productionInfoPack?.getOrNull(0)
            }
            return null
        } catch (e: java.lang.Exception) {
            // Only Exception is caught here; other Throwables still propagate after the finally
            // block runs.
            return null
        } finally {
            if (recorded) {
                MethodIDManager.flush()
            }
        }
    }

    suspend fun refreshPdpGodaV2(
        map: Map<String, Any>,
        num: Int?,
        godaV2RequestParams: GodaV2RequestParams?
    ): ProductPackStruct? {
        // Catches Throwable, which is broader than the other methods here, and reports it as
        // UNKNOWN_ERR.
        return try {
            val template = getTemplate(map)
            val buildRefreshParams = buildRefreshParams(map, godaV2RequestParams)
            val httpResponse = serviceFactory.create(PdpApi::class.java).refreshPdpGodaV2SDUI(
                buildRefreshParams, buildQueryParams(num?.toString(), template, null)
            )
            val pdpResponse = httpResponse.body
            var logid: String? = null
            for (header in httpResponse.raw.headers) {
                if ("x-tt-logid" == header.name) {
                    logid = header.value
                    break
                }
            }
            // The local extra is set on the same protocol object that processGodaV2Protocol
            // receives below.
            val godaV2Protocol: GodaV2Protocol? = pdpResponse.data?.godaV2Protocol
            if (godaV2Protocol != null) {
                godaV2Protocol.localExtra =
                    LocalExtra(logid, map.get("selected_sku_id") as? String)
            }
            val data: PDPResponseData? = pdpResponse.data
            // The partial refresh scenario is read from the built params and is passed as null if
            // it is not an Int.
            val data2: ProductInfoPackData? = processGodaV2Protocol(
                data?.godaV2Protocol,
                buildRefreshParams.get("partial_refresh_scenario") as? Int,
                false
            )
            // Null when processing gives no data or no packs.
            data2?.productionInfoPack?.getOrNull(0)
        } catch (th: Throwable) {
            ErrorReporter.report(ErrorCode.UNKNOWN_ERR, th, null)
            null
        }
    }

    suspend fun getProductRecommendPreload(
        str: String,
        str2: String?,
        str3: String?,
        str4: String?,
        num: Int?,
        list: List<Int>?,
        map: Map<String, Any>?,
        str5: String?
    ): PdpRecommendPreloadResponse {
        var pdpRecommendPreloadRequest: PdpRecommendPreloadRequest
        // An empty product id returns code -1 without calling the server.
        if (str.length == 0) {
            return PdpRecommendPreloadResponse(-1, "product_id is empty.", null)
        }
        return try {
            val create = serviceFactory.create(PdpApi::class.java)
            // The setting is read once and, if it is not 1, a second time. Value 1 selects
            // single_column, 2 selects double_column, and anything else leaves the layout null.
            // All other fields are identical across the three branches.
            if (SettingsManager.getPrimaryProvider().getInt(
                    31744, 0, "ec_pdp_same_store_recommendation", true
                ) == 1
            ) {
                pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                    str,
                    "pdp_homepage",
                    "single_column",
                    10,
                    1,
                    1,
                    str2,
                    str3,
                    str4,
                    null,
                    num,
                    list,
                    map,
                    null
                )
            } else if (SettingsManager.getPrimaryProvider().getInt(
                    31744, 0, "ec_pdp_same_store_recommendation", true
                ) == 2
            ) {
                pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                    str,
                    "pdp_homepage",
                    "double_column",
                    10,
                    1,
                    1,
                    str2,
                    str3,
                    str4,
                    null,
                    num,
                    list,
                    map,
                    null
                )
            } else {
                pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                    str,
                    "pdp_homepage",
                    null,
                    10,
                    1,
                    1,
                    str2,
                    str3,
                    str4,
                    null,
                    num,
                    list,
                    map,
                    null
                )
            }
            // str5 is used as the biz type in the query map.
            create.getProductRecommend(
                pdpRecommendPreloadRequest, buildQueryParams(str5, null, null)
            )
        } catch (e: java.lang.Exception) {
            PdpRecommendPreloadResponse(-1, e.toString(), null)
        }
    }

    /**
     * An empty str still returns through the finally block, so both markers are released.
     */
    suspend fun getShopRecommendList(
        str: String,
        str2: String?,
        str3: String?,
        str4: String?,
        str5: String?,
        str6: String?,
        i: Int,
        list: List<Int>?,
        str7: String?
    ): ShopRecommendResponse {
        // Method-ID trace markers, released in reverse order on every exit.
        val outerRecorded = MethodIDManager.record(137972)
        // Recorded second and flushed first in the finally block.
        val innerRecorded = MethodIDManager.record(137881)
        try {
            var pdpRecommendPreloadRequest: PdpRecommendPreloadRequest
            // An empty product id returns code -1 without calling the server.
            if (str.length == 0) {
                return ShopRecommendResponse(-1, "product_id is empty.", null)
            }
            return try {
                val create = serviceFactory.create(PdpApi::class.java)
                // Same layout choice as getProductRecommendPreload. Here str5 replaces the fixed
                // page name, the count is 6, and the last field carries a params_map with
                // pdp_shop_entry.
                if (SettingsManager.getPrimaryProvider().getInt(
                        31744, 0, "ec_pdp_same_store_recommendation", true
                    ) == 1
                ) {
                    pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                        str, str5, "single_column", 6, 1, 1, str2, str3, str4, str6, i, list,
                        null, mapOf(
                            Pair("params_map",
                                mapOf(
                                    Pair(
                                        "pdp_shop_entry",
                                        "" + ShopEntryProvider.get()
                                    )
                                )
                            )
                        )
                    )
                } else if (SettingsManager.getPrimaryProvider().getInt(
                        31744, 0, "ec_pdp_same_store_recommendation", true
                    ) == 2
                ) {
                    pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                        str, str5, "double_column", 6, 1, 1, str2, str3, str4, str6, i, list,
                        null, mapOf(
                            Pair(
                                "params_map",
                                mapOf(
                                    Pair(
                                        "pdp_shop_entry",
                                        "" + ShopEntryProvider.get()
                                    )
                                )
                            )
                        )
                    )
                } else {
                    pdpRecommendPreloadRequest = PdpRecommendPreloadRequest(
                        str, str5, null, 6, 1, 1, str2, str3, str4, str6, i, list, null,
                        mapOf(
                            Pair("params_map",
                                mapOf(
                                    Pair(
                                        "pdp_shop_entry",
                                        "" + ShopEntryProvider.get()
                                    )
                                )
                            )
                        )
                    )
                }
                // str7 is used as the biz type in the query map.
                create.getShopRecommend(
                    pdpRecommendPreloadRequest, buildQueryParams(str7, null, null)
                )
            } catch (e: java.lang.Exception) {
                ShopRecommendResponse(-1, e.toString(), null)
            }
        } finally {
            // Each marker is flushed only if its record call returned true.
            if (innerRecorded) {
                MethodIDManager.flush()
            }
            if (outerRecorded) {
                MethodIDManager.flush()
            }
        }
    }

    /**
     * Unlike getPromotionInfoByIds, the id list slot is null and no empty check is made; num goes
     * first and str third.
     */
    suspend fun getPromotionInfoDetail(
        str: String?,
        num: Int?,
        map: Map<String, Any>?,
        map2: Map<String, Any>?,
        str2: String?,
        num2: Int?,
        str3: String?,
        num3: Int?,
        list: List<String>?,
        str4: String?,
        bool: Boolean?,
        map3: Map<String, Any>?
    ): PromotionResult {
        return try {
            serviceFactory.create(PdpApi::class.java).getPromotionInfo(
                PromotionInfoRequest(
                    num,
                    null, str,
                    map,
                    map2, str2, num2, str3, num3, list, str4, bool, map3
                )
            )
        } catch (e: java.lang.Exception) {
            // On an Exception, returns a result carrying only the exception text.
            PromotionResult(e.toString())
        }
    }
}
