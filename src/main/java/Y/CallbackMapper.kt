/*
 * Holds many unrelated result transformations behind one ResultMapper4, with type selecting the
 * branch. Each branch casts target to the collaborator it needs: a function, a view model, retry
 * state, an IAP query, or a cover composer. Most branches turn a network response or a Throwable
 * into a result object, or into a ReactiveStream that another stream uses as a retry or resume
 * signal. Type 19 builds a next-SKU request and chains a CallbackMapper of type 8 and a
 * CallbackMapper2 onto it, so those branches run on that request's response or error. An unknown
 * type returns null.
 */
package Y

import X.ActiveContractResult
import X.ApiErrors
import X.ApiServerException
import X.CoverCache
import X.CoverComposer
import X.CurrencyQueryState
import X.EmptyFeedException
import X.EmptyItemList
import X.ErrorState
import X.EventReporter
import X.FeedSourceKey
import X.FriendsFeedLaunchRetryState
import X.FriendsFeedLaunchStats
import X.FriendsFeedRetryState
import X.GameMixFeedPage
import X.IapError
import X.IapNetwork
import X.IapQueryException
import X.ImServices
import X.InboxEntranceReceiver
import X.IterableSizes
import X.ListSlices
import X.LiveLogger
import X.NextSkuQuery
import X.NextSkuQueryTask
import X.PageInfoEvent
import X.PageInfoType
import X.PageLoadState
import X.QueryFailure
import X.ReactiveStream
import X.ResultMapper4
import X.StoreSubsQuery
import X.StoreSubsResult
import X.WalletMonitor
import X.WebPageViewModel

import android.graphics.Bitmap

import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.globalpayment.iap.common.ability.api.IapFlowApi
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseResponse
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.activecontract.MoneyV1ActiveContractResponse
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.commonsku.MoneyV1NextAvailableSKUsRequest
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.commonsku.MoneyV1NextAvailableSKUsResponse
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.storesubs.IAPStoreSubResponse
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.storesubs.StoreSubPurchases
import com.bytedance.globalpayment.iap.model.SKUInfo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListsResponse
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import com.ss.android.ugc.aweme.partnership.model.GameMixHomeViewModel
import com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel
import com.ss.android.ugc.aweme.utils.GsonProvider

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.json.JSONObject

import webcast.api.game_station.GameDetailVideosResponse

open class CallbackMapper(
    var target: Any?,
    val type: Int,
) : ResultMapper4 {

    final override fun apply(obj: Any?): Any? {
        return when (type) {
            0 -> {
                // Types 0 and 1 behave the same way: they pass obj to target as a one-argument
                // function and return its result.
                val function = target as Function1<Any?, Any?>
                function.invoke(obj)
            }

            1 -> {
                val function = target as Function1<Any?, Any?>
                function.invoke(obj)
            }

            2 -> {
                val th = obj as Throwable
                // On an inbox entrance error, the unread counter is set to "-1" before the
                // receiver is told.
                ImServices.instance().unreadCounter()?.update("-1")
                val receiver = target as InboxEntranceReceiver
                // Status code, error code, message and extra are copied from the Throwable into an
                // empty response so the receiver sees the failure details.
                val response = InboxEntranceResponse(null, null, null, null, null, 0L, null, 0L)
                response.status_code = ApiErrors.statusCode(th)
                response.error_code = ApiErrors.errorCode(th)
                response.status_msg = ApiErrors.statusMessage(th)
                response.extra = ApiErrors.extra(th)
                receiver.onReceive(response)
                // The stream then emits a fresh empty response, not the one carrying the error
                // details.
                ReactiveStream.just(InboxEntranceResponse(null, null, null, null, null, 0L, null, 0L))
            }

            3 -> {
                val response = obj as com.bytedance.android.live.network.response.BaseResponse<*>
                val gson = ServiceManager.get().getService(GsonProvider::class.java).gson
                // The response data may be null. When it is, both lists below fall back to
                // EmptyItemList and hasMore is false.
                val result = response.data as GameDetailVideosResponse.ResponseData?
                val list = result?.items?.awemeDetails?.let { ListSlices.firstItems(it, 20) }
                // At most the first 20 aweme detail strings are decoded, each one parsed from JSON
                // into an Aweme with the shared Gson instance.
                val awemes = if (list != null) {
                    val list2 = ArrayList<Aweme?>(IterableSizes.sizeOrDefault(list, 10))
                    for (str in list) {
                        list2.add(GsonProtectorUtils.fromJson(gson, str, Aweme::class.java))
                    }
                    list2
                } else {
                    EmptyItemList.INSTANCE
                }
                // The item list is also capped at 20 entries.
                val items = result?.items?.items?.let { ListSlices.firstItems(it, 20) } ?: EmptyItemList.INSTANCE
                val viewModel = target as GameMixHomeViewModel
                GameMixFeedPage(awemes, items, FeedSourceKey(viewModel.sourceName),
                    result?.items?.extra?.hasMore ?: false)
            }

            4 -> {
                val t7r = obj as NoticeListsResponse
                (target as NotificationChunkVM).updateInboxList(t7r, false)
                // Types 4 and 5 differ only in the boolean passed to updateInboxList.
                return Unit
            }

            5 -> {
                val t7r2 = obj as NoticeListsResponse
                (target as NotificationChunkVM).updateInboxList(t7r2, true)
                return Unit
            }

            6 -> {
                val it2 = obj as Throwable
                val delay: ReactiveStream<*>
                if (it2 is EmptyFeedException) {
                    val retryState = target as FriendsFeedRetryState
                    // The post-increment compares the old count and then increases it. With
                    // maxRetries 3, counts 0, 1 and 2 pass, so there are three retries, and
                    // retry_times reports 1, 2 and 3.
                    if (retryState.retryCount++ < (retryState.maxRetries.value as Number).toInt()) {
                        EventReporter.report("friends_feed_empty_client_retry",
                            arrayOf(
                                Pair(2, "pull_type"),
                                Pair(retryState.retryCount, "retry_times"))
                        )
                        // A zero-delay timer is emitted as the signal to resubscribe at once. Any
                        // other error, or running out of retries, is passed on as an error stream.
                        delay = ReactiveStream.timer(0L, TimeUnit.MILLISECONDS)
                    } else {
                        delay = ReactiveStream.error(it2)
                    }
                } else {
                    delay = ReactiveStream.error(it2)
                }
                return delay
            }

            7 -> {
                val throwable = obj as Throwable
                val delay: ReactiveStream<*>
                if (throwable is EmptyFeedException) {
                    val retryState = target as FriendsFeedLaunchRetryState
                    // This is the same retry rule as type 6, but for the launch pull, reported
                    // with pull_type 1 instead of 2.
                    if (retryState.retryCount++ < (retryState.maxRetries.value as Number).toInt()) {
                        EventReporter.report("friends_feed_empty_client_retry",
                            arrayOf(
                                Pair(1, "pull_type"),
                                Pair(retryState.retryCount, "retry_times"))
                        )
                        // The launch stats keep taking the latest retry count only until they have
                        // been reported.
                        if (!FriendsFeedLaunchStats.reported) {
                            FriendsFeedLaunchStats.retryTimes = retryState.retryCount
                        }
                        // The retry count itself is emitted as the retry signal.
                        delay = ReactiveStream.just<Any?>(retryState.retryCount)
                    } else {
                        delay = ReactiveStream.error(throwable)
                    }
                } else {
                    delay = ReactiveStream.error(throwable)
                }
                return delay
            }

            8 -> {
                val response = obj as BaseResponse<*>
                // The SKU map is read from the response data before the status code is checked.
                val map: Map<String, SKUInfo>? = (response.data as MoneyV1NextAvailableSKUsResponse).nextAvailableSkus
                if (response.statusCode == 0) {
                    val query = target as NextSkuQuery
                    val parentAction = query.monitor

                    val product = query.skuIds
                    val skus = query.channelSkuIds
                    val jsonObject = JSONObject()
                    jsonObject.put("sku_id", product.toString())
                    jsonObject.put("channel_sku_ids", skus.toString())

                    try {
                        // The map is serialized to JSON for the monitor. If serialization throws,
                        // sku_list is just left out of the success payload.
                        val skuList = Gson().toJson(map)
                        skuList.toString()
                        jsonObject.put("sku_list", skuList)
                    } catch (ignore: Exception) {
                    }
                    parentAction.onQuerySuccess(jsonObject)
                } else {
                    // Any nonzero status becomes an IapQueryException with code 205 that carries
                    // the status, so the success monitor is not called.
                    throw IapQueryException(IapError(205, response.statusCode, "failure on query common sku"))
                }
                return map
            }

            9 -> {
                val response = obj as BaseResponse<*>
                val data = response.data as MoneyV1ActiveContractResponse?
                val responseCode = response.statusCode
                // A zero status gives no error. Any other status gives an IapError with code 201,
                // the status and the response data's message.
                return ActiveContractResult(data, if (responseCode == 0) null else IapError(201, responseCode, data!!.message))
            }

            10 -> {
                val e = obj as Throwable
                // Errors thrown by the stream are mapped to code 201 with -1 as the status, using
                // the message or "exceptions".
                return ActiveContractResult(null, IapError(201, -1, e.message ?: "exceptions"))
            }

            11 -> {
                val response = obj as BaseResponse<*>
                val storeSubs: List<StoreSubPurchases>? = (response.data as IAPStoreSubResponse).storeSubs
                (target as StoreSubsQuery)
                    .run {
                        storeSubs?.forEach {
                            // Each store subscription is marked active only if a local purchase
                            // with the same product id is active. If no purchase matches, it is
                            // marked inactive.
                            it.isActive = this.localPurchases.firstOrNull { all -> all.productId == it.productID }?.isActive ?: false
                        }

                    }

                val responseCode = response.statusCode
                // The updated subscriptions are returned even when the status is nonzero, together
                // with an "Empty Store Purchases" error.
                return StoreSubsResult(
                    if (responseCode == 0) null else IapError(
                        201,
                        responseCode,
                        "Empty Store Purchases"
                    ), storeSubs
                )
            }

            12 -> {
                val th = obj as Throwable
                val message = th.message
                return StoreSubsResult(
                    IapError(
                        201,
                        -1,
                        message ?: "exceptions"
                    ), null
                )
            }

            13 -> {
                val response = obj as com.bytedance.android.live.network.response.BaseResponse<GameDetailVideosResponse.ResponseData>
                val gson = ServiceManager.get().getService(GsonProvider::class.java).gson
                var list: List<Aweme?>? = null
                // Unlike type 3, this branch decodes every aweme detail string, with no cap of 20.
                // It leaves the list null when there are no details.
                val list2: List<String>? = response.data?.items?.awemeDetails
                if (list2 != null) {
                    val arrayList3 = ArrayList<Aweme?>(IterableSizes.sizeOrDefault(list2, 10))
                    for (str in list2) {
                        arrayList3.add(GsonProtectorUtils.fromJson(gson, str, Aweme::class.java))
                    }
                    list = arrayList3
                }

                val pb = target as GameMixVideosViewModel
                // The response score is saved on the view model's request, defaulting to 0 when
                // missing.
                pb.videosRequest.pullScore = response.data?.score ?: 0L
                val awemeList = response.data?.items?.items

                return GameMixFeedPage(list, awemeList ?: EmptyItemList.INSTANCE, FeedSourceKey(pb.sourceName),
                    response.data?.items?.extra?.hasMore ?: false)
            }

            14 -> {
                return ((obj as String).run {
                    (target as WebPageViewModel).loadState.postValue(PageLoadState.PROGRESS)
                    PageInfoEvent.of(PageInfoType.URL, this)
                })
            }

            15 -> {
                return ((obj as String).run {
                    (target as Function0<Unit>).invoke()
                    PageInfoEvent.of(PageInfoType.TITLE, this)
                })
            }

            16 -> {
                // obj is ignored. A fresh QueryFailure is stored on the currency state and
                // returned.
                return QueryFailure().also {
                    (target as CurrencyQueryState).apply {
                        failure = it
                    }
                }
            }

            17 -> {
                val th = obj as Throwable
                val failure = QueryFailure().also {
                    it.error = th
                    // The failure is always returned, but it is stored on the state only for
                    // ApiServerException errors that carry a custom error extra.
                    if (th is ApiServerException) {
                        th as Exception
                        if (CustomErrorExtra.getCustomErrorExtra(th) != null) {
                            (target as CurrencyQueryState).apply {
                                this.failure = it
                            }
                        }
                    }
                }
                return ReactiveStream.just(
                    failure
                )
            }

            18 -> {
                val error = obj as Throwable
                WalletMonitor.reportError("ttlive_wallet_recharge_query_iap_currency", error)
                LiveLogger.logThrowable("CurrencyQueryTask", error)
                // After reporting and logging, the error is replaced by an empty string.
                return ""
            }

            19 -> {
                val skus = obj as List<String>
                // The incoming string list is the third constructor argument, next to the task's
                // request param and SKU ids.
                return NextSkuQuery((target as NextSkuQueryTask).requestParam, (target as NextSkuQueryTask).skuIds, skus).run {
                    val original = ErrorState()
                    val request = MoneyV1NextAvailableSKUsRequest(this.requestParam, this.skuIds, this.channelSkuIds)
                    val startInfo = JSONObject()
                    startInfo.put("sku_id", this.skuIds.toString())
                    startInfo.put("channel_sku_ids", this.channelSkuIds.toString())
                    // The monitor's start is reported before the request is sent. On success, type
                    // 8 then reports to the same monitor.
                    this.monitor.onQueryStart(startInfo)
                    val current = IapNetwork.getInstance().serviceFactory().create(IapFlowApi::class.java)
                    // The response goes through type 8, which returns the SKU map or throws.
                    // Errors from the request or from type 8 go to CallbackMapper2 with a fresh
                    // ErrorState.
                    current.getNextAvailableSKUs(
                        request
                    ).map(
                        CallbackMapper(this, 8)
                    ).onErrorResume(
                        CallbackMapper2(original, this, 0)
                    )
                }

            }

            20 -> {

                val groups = obj as Array<out Any?>
                val bitmaps = mutableListOf<Any?>()
                val effect = target as CoverComposer
                var index = 0
                // index counts only real bitmaps, so the list keeps its original length and order,
                // with placeholders filling gaps.
                for (it in groups) {
                    // bitmaps that did not load are replaced by a placeholder
                    if (it is Bitmap) {
                        index++
                        bitmaps.add(it)
                    } else {
                        bitmaps.add(effect.placeholder())
                    }
                }

                val finish = target as CoverComposer
                val bitmap = finish.compose(bitmaps)
                // With expectedCount 4 and 3 bitmaps loaded, the cover is still composed and
                // returned. It is not marked complete or cached, though.
                if (index == (target as CoverComposer).expectedCount()) {
                    (target as CoverComposer).status = "complete"
                    if ((target as CoverComposer).cacheEnabled) {
                        // Only complete covers are cached, under the composer's cache key, and
                        // only when caching is enabled.
                        CoverCache.instance.put(bitmap, finish.cacheKey())
                    }
                }
                return bitmap

            }

            else -> return null

        }
    }
}
