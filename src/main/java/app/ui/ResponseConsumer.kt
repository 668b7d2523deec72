/*
 * Routes one asynchronous result to one of thirteen handlers, picked by a fixed kind code. The two
 * untyped slots, primary and secondary, mean different things for each kind: callbacks, a view
 * model, a panel, an activity, a continuation or an emitter. Each handler casts the result to the
 * type it expects, checks a status code or required fields, and then calls a success or failure
 * path or updates the captured object. Every handler wraps its work in a TraceLogger begin/end
 * pair, so each early return closes its span first.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.bytedance.android.live.kyc.KYCCameraActivity
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidSurveyResp
import com.ss.android.ugc.aweme.compliance.protection.timelock.api.SleepHourSettingResponse
import com.ss.android.ugc.aweme.detail.panel.AnalyticsDetailPanel
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.DataPoint
import com.ss.android.ugc.aweme.model.InsightRetentionRatePair
import com.ss.android.ugc.aweme.model.InsightTypeResponse
import com.ss.android.ugc.aweme.model.InsightTypeResponseV2
import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeMissionUpdateResponse
import com.ss.android.ugc.aweme.resource.MergedTemplateListResponseWrapper
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService

/**
 * Kind is fixed at construction, so an instance always dispatches to the same handler. If a slot
 * or the result holds another type than that handler expects, its non-safe casts throw, and kinds
 * outside 0 to 12 are ignored.
 */
internal class ResponseConsumer(
    private var secondary: Any?,
    private var primary: Any?,
    private val kind: Int,
) : Consumer<Any?> {
    // Each kind selects one of the response handlers below.
    override fun accept(result: Any?) {
        when (kind) {
            0 -> onSmsConsentResponse(result)
            1 -> onSmsConsentError(result)
            2 -> onSleepHourSettingsResponse(result)
            3 -> onInsightsForGraph(result)
            4 -> onInsightsForGraphV2(result)
            5 -> onPaymentListResponse(result)
            6 -> onGalleryPhotosResult(result)
            7 -> onFeedResponse(result)
            8 -> onUnsubscribeResponse(result)
            9 -> onMergedTemplateResponse(result)
            10 -> onQueryRequestByChunkError(result)
            11 -> onPaymentAuthResponse(result)
            12 -> onSearchAidSurveyResponse(result)
        }
    }

    private fun onSmsConsentResponse(result: Any?) {
        TraceLogger.begin("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$1")
        // The result cast is nullable, so a null result skips both branches and only the trace
        // span is opened and closed.
        val baseResponse = result as BaseResponse?
        if (baseResponse != null) {
            // The optional callback receives null on success or the status code as a string on
            // failure, for example status_code 1003 gives "1003".
            val onComplete = primary as ((String?) -> Unit)?
            val activity = secondary as Activity
            // Status 0 is success: the popup status is cleared through the looked-up service if
            // one exists, then a DelayedRunnable with code 8 is posted before the callback runs.
            if (baseResponse.status_code == 0) {
                (pluggableSpi(IPopupInfoService::class.java) as IPopupInfoService?)?.updatePopupStatus(false)
                // Posting through a main-looper handler runs the activity work on the main thread,
                // whichever thread delivered the response.
                ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), DelayedRunnable(activity, 8))
                onComplete?.invoke(null)
            } else {
                Logger3.log("SMS_consent", "updateSmsConsentStatus(1) fail!!!")
                // The failure path posts code 9 instead of 8, so the activity gets the same kind
                // of runnable with a different code.
                ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), DelayedRunnable(activity, 9))
                onComplete?.invoke(baseResponse.status_code.toString())
            }
        }
        TraceLogger.end("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$1")
    }

    private fun onSmsConsentError(result: Any?) {
        TraceLogger.begin("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$2")
        // The error cast is non-nullable, so this kind requires a non-null Throwable.
        val t = result as Throwable
        val errorMsg = StringBuilderUtils.newStringBuilder()
            .append("updateSmsConsentStatus(1) - error: ")
            .append(t)
        StringBuilderUtils.release(errorMsg)
        val activity = secondary as Activity
        // Errors post code 10, distinct from the 8 and 9 used for success and failure responses.
        ViewUtils5.postRunnable(
            BPEAHandler(Looper.getMainLooper()),
            DelayedRunnable(activity, 10)
        )
        // The same optional callback as kind 0 receives the exception's toString, so callers see a
        // string on both failure paths and null only on success.
        val onComplete = primary as ((String?) -> Unit)?
        onComplete?.invoke(t.toString())
        TraceLogger.end("PopupActionProcessHelper@132b.doSmsConsent\$disposable\$2")
    }

    private fun onQueryRequestByChunkError(result: Any?) {
        TraceLogger.begin("MiniOspViewModel@8f4.queryRequestByChunk\$1\$2")
        val e = result as Throwable
        // The view model state is changed in a fixed order: a withState callback runs first, then
        // a loading state, then the array state built for 224.
        val vm = primary as MiniOspViewModel
        vm.withState(OrderSubmitCallback4(vm, 268))
        vm.setState(LoadingState(15))
        vm.setState(StateFactory.getArrState(224))
        @Suppress("UNCHECKED_CAST")
        val emitter = secondary as ValueErrorCollector<Unit>
        // The emitter receives Unit rather than the error, so whoever waits on it gets a value
        // while the error goes only to ErrorReporter22.
        emitter.acceptValue(Unit)
        ErrorReporter22.report(e)
        TraceLogger.end("MiniOspViewModel@8f4.queryRequestByChunk\$1\$2")
    }

    private fun onPaymentAuthResponse(result: Any?) {
        TraceLogger.begin("CCIProcess@f414.getPaymentAuth\$job\$1")
        // Here secondary is the success callback and primary the failure callback, and any missing
        // piece along the way calls the failure callback.
        val response = result as Response<*>?
        val onSuccess = secondary as FourArgCallback?
        val onFailure = primary as (() -> Unit)?

        if (response == null) {
            onFailure?.invoke()
            TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$1")
            return
        }
        // Both the payment data and its cashier JSON string are required before parsing.
        val data = response.data as PaymentData?
        val cashierJson = data?.cashier
        if (data == null || cashierJson == null) {
            onFailure?.invoke()
            TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$1")
            return
        }
        val gson = JsonMapUtils6.getGson()
        val ServiceLocator = ServiceLocator9
        // The config flag picks how the Gson target type is built: true uses a nullable Cashier
        // type via reflection, while false, null or a missing config uses CashierTypeToken2.
        val kotlinTypeOfEnable = ServiceLocator.getConfig()
            ?.kotlinTypeOfEnable
        val typeToken: java.lang.reflect.Type = if (kotlinTypeOfEnable == true) {
            TypeUtils.toJavaType(
                ReflectionFactoryHolder.nullableTypeOf(Cashier::class.java),
            )
        } else {
            CashierTypeToken2().type
        }
        val cashier = try {
            // Parse errors of type s take the failure path, and the safe cast turns a non-Cashier
            // result into null, which the field check below rejects.
            GsonProtectorUtils.fromJson(gson, cashierJson, typeToken) as? Cashier
        } catch (e: s) {
            onFailure?.invoke()
            TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$1")
            return
        }
        val nonce = cashier?.nonce
        val merchantId = cashier?.merchantId
        val merchantUserId = cashier?.merchantUserId
        // All three cashier fields must be present, for example a nonce and merchantId with a null
        // merchantUserId still calls onFailure.
        if (nonce == null || merchantId == null || merchantUserId == null) {
            onFailure?.invoke()
            TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$1")
            return
        }
        // Success passes the three checked fields and the whole cashier object.
        onSuccess?.invoke(nonce, merchantId, merchantUserId, cashier)
        TraceLogger.end("CCIProcess@f414.getPaymentAuth\$job\$1")
    }

    private fun onSearchAidSurveyResponse(result: Any?) {
        TraceLogger.begin("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo\$1")
        val resp = result as SearchAidSurveyResp
        // Status 0 sends the survey data to primary, while any other status calls secondary with
        // no arguments.
        if (resp.status_code == 0) {
            (primary as (Any?) -> Unit).invoke(resp.getSurveyData())
        } else {
            (secondary as () -> Unit).invoke()
        }
        TraceLogger.end("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo\$1")
    }

    private fun onSleepHourSettingsResponse(result: Any?) {
        TraceLogger.begin("NightScreenTimeApiManager@ca0a.updateSleepHourSettings\$1")
        val sleepHourSettingResponse = result as SleepHourSettingResponse
        // Unlike the survey and unsubscribe handlers, primary is the failure callback here and
        // secondary receives nextTimeStamps on success.
        if (sleepHourSettingResponse.status_code != 0) {
            (primary as () -> Unit).invoke()
        } else {
            (secondary as (Any?) -> Unit).invoke(sleepHourSettingResponse.nextTimeStamps)
        }
        TraceLogger.end("NightScreenTimeApiManager@ca0a.updateSleepHourSettings\$1")
    }

    private fun onInsightsForGraph(result: Any?) {
        TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraph\$1")
        val insightTypeResponse = result as InsightTypeResponse
        val panel = primary as AnalyticsDetailPanel
        // Only "retention" and "likes" choose a series, and any other surface state returns early
        // without touching the panel.
        val metric = when (panel.lastSurfaceState) {
            "retention" -> insightTypeResponse.videoRetentionRateHistory
            "likes" -> insightTypeResponse.videoLikeRateHistory
            else -> {
                TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraph\$1")
                return
            }
        }
        val points = metric?.dataPoints
        // The picker and panel are updated only when the series and its points are both non-null,
        // and the picker is set first.
        if (metric != null) {
            if (points != null) {
                val dataPointPicker = secondary as DataPointPicker
                dataPointPicker.setPoints(points)
                panel.updateDataPoints(points)
            }
        }
        TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraph\$1")
    }

    private fun onInsightsForGraphV2(result: Any?) {
        TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2\$1")
        val insightTypeResponseV2 = result as InsightTypeResponseV2
        val panel = primary as AnalyticsDetailPanel
        var listToTransfer: List<InsightRetentionRatePair>? = null
        // An enterFrom of "0" uses the history series, while any other value uses the realtime
        // series nested under list. An unknown surface state leaves the list null, so nothing is
        // updated.
        if (panel.enterFrom == "0") {
            when (panel.lastSurfaceState) {
                "retention" -> listToTransfer =
                    insightTypeResponseV2.videoRetentionRateHistory?.value
                "likes" -> listToTransfer =
                    insightTypeResponseV2.videoLikeDistributionHistory?.value
            }
        } else {
            when (panel.lastSurfaceState) {
                "retention" -> listToTransfer =
                    insightTypeResponseV2.videoRetentionRateRealtime?.value?.list
                "likes" -> listToTransfer =
                    insightTypeResponseV2.videoLikeDistributionRealtime?.value?.list
            }
        }
        listToTransfer?.let {
            // The initial capacity comes from CollectionUtils2.sizeOrDefault with 10 as its
            // default.
            val dataPointList = ArrayList<DataPoint>(CollectionUtils2.sizeOrDefault(it, 10))
            for (pair in it) {
                // Each pair becomes one point, for example a timestamp "3" with a value of 42
                // gives DataPoint(3.0f, 42.0f), with the timestamp parsed through
                // CastFloatProtector.
                dataPointList.add(
                    DataPoint(
                        CastFloatProtector.parseFloat(pair.timestamp),
                        pair.value.toFloat()
                    )
                )
            }
            val dataPointPicker = secondary as DataPointPicker
            dataPointPicker.setPoints(dataPointList)
            panel.updateDataPoints(dataPointList)
        }
        TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2\$1")
    }

    private fun onPaymentListResponse(response: Any?) {
        TraceLogger.begin("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$1")
        // The response cast is non-nullable, and primary receives the raw response before the
        // continuation resumes.
        val it = response as Response<*>
        (primary as (Any?) -> Unit).invoke(it)
        @Suppress("UNCHECKED_CAST")
        val cont = secondary as Continuation<Any?>
        // If data is null, the refresh data carries null payment methods and price, and its first
        // and third arguments are null in every case.
        val data = it.data as PaymentListResponseData?

        cont.resumeWith(Result2.constructor_impl(
            PaymentRefreshData(
                null,
                data?.paymentMethodsData,
                null,
                data?.paymentPrice
            )))
        TraceLogger.end("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$1")
    }

    private fun onGalleryPhotosResult(result: Any?) {
        TraceLogger.begin("KYCCameraActivity@7f9f.processGalleryPhotos\$disposable\$2")
        // The result list may be null and is forwarded to the activity unchanged.
        val list = result as List<*>?
        val uriStringList = ArrayList<String>()
        val uris = primary as List<Uri>
        for (uri in uris) {
            uriStringList.add(uri.toString())
        }
        val activity = secondary as KYCCameraActivity
        // The list goes to the activity with true as the second argument.
        activity.handleGalleryPhotos(list, true)
        TraceLogger.end("KYCCameraActivity@7f9f.processGalleryPhotos\$disposable\$2")
    }

    private fun onFeedResponse(response: Any?) {
        TraceLogger.begin("BottombarFeedHelper@dc49.requestFeed\$observable\$1")
        val item = response as GameFeedMixApiResponse
        val wrapperList = ArrayList<AwemeWrapper2>()
        val items = item.awemeList
        // The same map from secondary is shared by every wrapper built below.
        val panel = secondary as Map<*, *>
        for (aweme in items) {
            wrapperList.add(AwemeWrapper2(aweme, panel))
        }
        // Wrappers keep the order of awemeList and are delivered to primary with the feed info.
        val feedResult = FeedResult(item.feedInfo, wrapperList)
        (primary as (Any?) -> Unit).invoke(feedResult)
        TraceLogger.end("BottombarFeedHelper@dc49.requestFeed\$observable\$1")
    }

    private fun onUnsubscribeResponse(result: Any?) {
        TraceLogger.begin("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$1")
        val it = result as WorkBenchNoticeMissionUpdateResponse
        // Status 0 calls primary, and any other status calls secondary, neither with arguments.
        if (it.getStatusCode() == 0) {
            (primary as () -> Unit).invoke()
        } else {
            (secondary as () -> Unit).invoke()
        }
        TraceLogger.end("WorkBenchRepository@a4d7._operator\$1\$postUnsubscribeRequest\$1")
    }

    private fun onMergedTemplateResponse(it: Any?) {
        TraceLogger.begin("TemplateFetcher@4ce9.requestMergedTemplateDetail\$1")
        val mergedTemplateListResponseWrapper = it as MergedTemplateListResponseWrapper
        // On status 0 each template is converted, null conversions are dropped, and the first
        // surviving item goes to primary. A non-zero status sends the server message to secondary
        // instead.
        if (mergedTemplateListResponseWrapper.status == 0) {
            val list = mergedTemplateListResponseWrapper.data.templateList
            val mergedTemplateList = ArrayList<FeedItem4>()
            for (ulikeMergedTemplateStruct in list) {
                val feedItem = MergedTemplateConverter.convert(ulikeMergedTemplateStruct)
                if (feedItem != null) {
                    mergedTemplateList.add(feedItem)
                }
            }
            val mergedTemplateDetail = ListUtils17.firstOrNull(mergedTemplateList)
            if (mergedTemplateDetail != null) {
                (primary as (Any?) -> Unit).invoke(mergedTemplateDetail)
            } else {
                // No template could be converted: report an empty message.
                (secondary as (String?) -> Unit).invoke("")
            }
        } else {
            (secondary as (String?) -> Unit).invoke(mergedTemplateListResponseWrapper.message)
        }
        TraceLogger.end("TemplateFetcher@4ce9.requestMergedTemplateDetail\$1")
    }
}
