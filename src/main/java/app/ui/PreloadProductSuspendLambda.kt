/*
 * Preloads VSA card data for a batch of awemes. The request goes through fetchVsaCards inside
 * ApiResponseHelper.request. For each returned entry that matches a VSA aweme in awemeList, the
 * cached VsaCard is fetched or created and given the card data, a schema with rewritten tracking
 * fields, trackParams and productExtras. Its product preload is then queued on a background
 * executor. A failed request, a non-OK code, or missing data or list leads to a single VsaReporter
 * call instead.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsRequest
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getUniqueId
import org.json.JSONObject

/**
 * EcUgVSAManager 的预加载协程：请求 VSA 卡片数据，写入对应 aweme 的缓存卡片；
 * 请求失败或没有卡片数据时上报。
 */
internal suspend fun preloadProductData(
    sourcePage: String,
    vsaInfoList: List<VSACardsRequest.VSAInfoInfo>,
    awemeList: List<Aweme?>,
    currentCategory: String?
) {
    val tag = "EcUgVSAManager@aafd.preloadProductData\$1\$1"

    // Both exits, the return after caching and the report at the end, close this trace.
    TraceLogger.begin(tag)
    // Any Throwable from the request becomes null, which sends control to the report path.
    val response = try {
        ApiResponseHelper.request<Response<VSACardsResponse?>>("mall_vsa", null) {
            fetchVsaCards(sourcePage, vsaInfoList)
        }
    } catch (e: Throwable) {
        null
    }

    val outer = response?.body
    // An empty vsaDataList still counts as success: it returns without reporting.
    if (response != null && outer != null && outer.isCodeOK()) {
        val response2 = outer.data
        if (response2 != null) {
            // Read once and written into every card's trackParams from this response.
            val logId = ApiResponseHelper.logIdOf(response)
            // 处理所有返回的卡片数据并缓存
            val vsaDataList = response2.vsaDataList
            if (vsaDataList != null) {
                vsaDataList.forEach { vsaData ->
                    val awemeId = vsaData.awemeId?.takeIf { it.isNotBlank() } ?: return@forEach

                    // 找到对应的 aweme
                    val aweme = awemeList.find { it != null && it.aid == awemeId && VsaCardCache.isVsaAweme(it) } ?: return@forEach
                    val aid = aweme.aid?.takeIf { it.isNotBlank() } ?: return@forEach

                    // 获取或创建缓存的数据对象
                    val card = VsaCardCache.getCard(aid, currentCategory) ?: run {
                        val ecUgVSAData = aweme.awemeRawAd?.ecUgVSAData ?: return@run null
                        VsaCard(
                            aweme,
                            ListParser.stringOf(aweme.getUniqueId()),
                            aweme.awemeRawAd?.adId ?: -1L,
                            ecUgVSAData,
                            aweme.awemeRawAd?.learnMoreBgColor
                        ).also { newCard ->
                            VsaCardCache.cardMap.put(VsaCardCache.cacheKey(aid, currentCategory), newCard)
                        }
                    } ?: return@forEach

                    // 更新卡片数据
                    card.vsaCardData = vsaData
                    // 根据分区来具体化 enter_from
                    val enterFrom = when (currentCategory) {
                        "homepage_hot" -> {
                            // For example, "homepage_hot" with enterShop true gives
                            // "fyp_vsa_storepage"; a null category gives "unknow_vsa_shoptab".
                            if (vsaData.enterShop) "fyp_vsa_storepage" else "fyp_vsa_shoptab"
                        }
                        "homepage_follow" -> "follow_vsa_shoptab"
                        "homepage_friends" -> "friend_vsa_shoptab"
                        else -> "unknow_vsa_shoptab"
                    }

                    // 处理 vsaCardData.cardSchema
                    card.vsaCardData?.let { cardData ->
                        cardData.cardSchema = try {
                            // The schema nests its values: its landing_deeplink query value is
                            // itself a URI whose trackParams value is JSON.
                            val cardSchemaUri = UriProtector.parse(cardData.cardSchema)
                            val landingDeeplink = UriUtils9.getQueryParam(cardSchemaUri, "landing_deeplink")
                            val trackParamsRaw = UriUtils9.getQueryParam(UriProtector.parse(landingDeeplink), "trackParams")

                            // 添加 enter_from_info 和 enter_from 字段
                            val jsonObject = JSONObject(trackParamsRaw).apply {
                                put("enter_from", enterFrom)
                                put("enter_from_info", enterFrom)
                            }

                            // 更新 trackParams 并编码回 landingDeeplink
                            val updatedTrackParams = UriUtils9.replaceQueryParam(UriProtector.parse(landingDeeplink), "trackParams", jsonObject.toJsonString())
                            // card.vsaCardData.cardSchema still holds the original schema here,
                            // because the assignment happens only after this block finishes.
                            val updatedLandingDeeplink = UriUtils9.replaceQueryParam(UriProtector.parse(card.vsaCardData?.cardSchema), "landing_deeplink", ListParser.stringOf(updatedTrackParams?.toString()))

                            // If rebuilding yields null, or any parse step throws (below), the
                            // original schema is kept.
                            updatedLandingDeeplink?.toString() ?: card.vsaCardData?.cardSchema
                        } catch (e: Throwable) {
                            card.vsaCardData?.cardSchema
                        }
                    }

                    // 缓存其他数据
                    val awemeRawAd = aweme.awemeRawAd
                    // Same-named keys are overwritten on each preload, so these values come from
                    // the latest response.
                    card.trackParams["log_id"] = logId
                    card.trackParams["group_id"] = ListParser.stringOf(aweme.groupId)
                    card.trackParams["ad_id"] = ListParser.stringOf(awemeRawAd?.adId)
                    card.trackParams["creative_id"] = ListParser.stringOf(awemeRawAd?.creativeId)
                    card.trackParams["enter_from"] = enterFrom
                    card.trackParams["vsa_enter_shop"] = vsaData.enterShop.toString()

                    // 填充作者相关信息
                    aweme.author?.let { user ->
                        card.trackParams["author_id"] = ListParser.stringOf(aweme.getAuthorUid())
                        // An empty string when the author has no creator type.
                        card.trackParams["author_type"] = user.shopEntrance?.creatorType?.mobString ?: ""
                        card.trackParams["follow_status"] = user.followStatus.toString()
                    }

                    vsaData.productList?.forEach { product ->
                        val productId = product.productId
                        if (ProductIdChecker.isValid(productId)) {
                            // Each valid product id gets a fresh empty map, replacing any earlier
                            // extras for that id.
                            card.productExtras[productId] = mutableMapOf()
                        }
                    }
                    try {
                        // Fire-and-forget: the preload is not awaited, and a failure to submit is
                        // swallowed so the remaining entries are still handled.
                        ExecutorHolder.executor().execute(Runnable { card.preloadProducts() })
                    } catch (e: Throwable) {
                        null
                    }
                }
                TraceLogger.end(tag)
                return
            }
        }
    }

    // With no response or body, the code is reported as 0.
    val code = response?.body?.code ?: 0
    VsaReporter.report(
        RequestKeys.REQUEST.value,
        false,
        code,
        ListParser.stringOf(response?.body?.message),
        ListParser.stringOf(response?.let { ApiResponseHelper.logIdOf(it) })
    )
    TraceLogger.end(tag)
}
