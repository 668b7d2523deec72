/*
 * Holds shared state for product suggestions on an anchor: the ids fetched from the recommendation
 * API, the tracking data that came with them, and flags used for logging. isRecommendAvailable
 * gates the feature and calls reset when it is off, which cancels jobs and clears the cached
 * results. fetchRecommendedProducts fills suggestedProductIds and eventTrackData, waiting and
 * retrying until it gets a result it accepts. getEventParams and reportProductShow read that state
 * to build event parameters. Because every field lives on one object, all callers share a single
 * set of results.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.anchor.api.EventTrackData
import com.ss.android.ugc.aweme.ecommerce.anchor.api.GetRecommendedProductsData
import com.ss.android.ugc.aweme.ecommerce.anchor.api.RecommendProductApi
import com.ss.android.ugc.aweme.ecommerce.anchor.api.RecommendResponse
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

object RecommendProductManager {

    private val recommendProductApi: RecommendProductApi =
            RetrofitFactory.getDefault().create(RecommendProductApi::class.java)

    /**
     * Read on first use; delayLazy sets the wait between attempts in fetchRecommendedProducts.
     */
    private val delayLazy: LazyValue<Long> =
            LazyFactory.create(getArray(40))
    private val pollIntervalLazy: LazyValue<Long> =
            LazyFactory.create(getArray(41))

    var eventTrackData: EventTrackData? = null
    var anchorUserId: String = ""
    var stateHolder: CancellableContinuation3<FetchStatus3> = CompletableDeferredFactory.create()
    var suggestedProductIds: List<String>? = null
    var cachedKey: String? = null
    var fetchJob: Deferred3<List<String>?>? = null
    var secondaryJob: Job2? = null
    var isBlueBg = false
    var fetchStatus : FetchStatus3 = FetchStatus3.SUCCESS

    /**
     * The key is a fixed prefix plus the current user id, and the value defaults to true when
     * nothing is stored for that user.
     */
    fun shouldShowBlueBg(): Boolean {
        return KevaRepo.instance.getBoolean(
                releaseToString(
                        newStringBuilder().append("recommend_product_show_blue_bg")
                                .append(getUserId2())
                ), true
        )
    }

    /**
     * True only when all three checks pass; a false result also runs reset, so calling this can
     * drop cached ids and cancel running jobs.
     */
    fun isRecommendAvailable(): Boolean {
        return (AnchorBizUtils.isEcommerceAnchor() && AnchorConfig.isRecommendProductEnabled() && isSuggestionOn()).also {
            if (!it) reset()
        }
    }

    /**
     * Suggestions count as on unless the stored per-user value is exactly the string "true"; a
     * missing value reads as the default and so counts as on. Any exception from the lookup or the
     * read returns false.
     */
    fun isSuggestionOn(): Boolean {
        return try {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceProvider.instance.prepare()
                val startTime = SystemClock.elapsedRealtime()
                service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                        startTime, 1, IBusinessDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                )
            } else {
                ServiceProvider.instance.prepare()
                service = ServiceProvider.registry.getService(IBusinessDependencyService::class.java)
            }
            (service as IBusinessDependencyService)
                    .getReactNativeStorage(
                            releaseToString(
                                    newStringBuilder().append("is_close_product_suggestions_")
                                            .append(getUserId2())
                            ),
                            ""
                    ) != "true"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Maps the optional flag to three values: true gives 1, false gives 0, and missing tracking
     * data or a null flag gives -1.
     */
    fun getEcomIntention(): Int {
        val eventTrack = eventTrackData
        if (eventTrack != null) {
            if (eventTrack.hasEcomIntent != null) {
                if (eventTrack.hasEcomIntent == true){
                    return 1
                }else {
                    return 0
                }
            }
        }
        return -1
    }

    /**
     * Uses the same keys as reportProductShow plus ecommerce_type; LinkedHashMap keeps them in
     * insertion order, and the count is 0 before any fetch.
     */
    fun getEventParams(): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        params["suggested_products"] = suggestedProductIds?.size ?: 0
        params["is_suggestion_on"] = if (isSuggestionOn()) 1 else 0
        params["ecommerce_intention"] = getEcomIntention()
        params["is_blue_bg"] = if (isBlueBg) 1 else 0
        params["ecommerce_type"] = if (AnchorBizUtils.isEcommerceAnchor()) 1 else 0
        return MapUtils.toReadOnlyMap(params)
    }

    fun getUserId2(): String {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceProvider.instance.prepare()
            val startTime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                    startTime, 1, IAccountDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
            )
        } else {
            ServiceProvider.instance.prepare()
            service = ServiceProvider.registry.getService(IAccountDependencyService::class.java)
        }
        // A null user id becomes an empty string.
        return (service as IAccountDependencyService).getUserId() ?: ""
    }

    fun reportProductShow() {
        val params = LinkedHashMap<String, Any>()
        params["suggested_products"] = suggestedProductIds?.size ?: 0
        // Each report calls isSuggestionOn again, so logging triggers a service lookup and storage
        // read.
        params["is_suggestion_on"] = if (isSuggestionOn()) 1 else 0
        params["ecommerce_intention"] = getEcomIntention()
        params["is_blue_bg"] = if (isBlueBg) 1 else 0
        EventLogger.logEvent(
                "tiktokec_video_recommend_product_show",
                params
        )
    }

    /**
     * fetchStatus and anchorUserId are left unchanged here.
     */
    fun reset() {
        fetchJob?.cancel(null)
        fetchJob = null
        secondaryJob?.cancel(null)
        secondaryJob = null
        cachedKey = null
        suggestedProductIds = null
        eventTrackData = null
        isBlueBg = false
        stateHolder = CompletableDeferredFactory.create()
    }

    /**
     * Calls itself, lowering retries by one each time. On a successful response it stops when ids
     * were found, detection is finished, or retries is at most 0. For example, with retries 2 and
     * successful empty responses, it waits twice and returns an empty list on the third call.
     */
    suspend fun fetchRecommendedProducts(
            retries: Int,
            productId: String
    ): List<String>? {
        // An empty id returns null without a network call.
        if (productId.isEmpty()) return null
        val res = try {
            recommendProductApi.getRecommendedProduct(productId, 1, 1)
        }catch (e:Exception){
            // A thrown call is recorded in fetchStatus and falls through to the wait-and-retry
            // path.
            fetchStatus = FetchStatus3.RECOMMEND_PRODUCT_RESPONSE_NULL
            null
        }
        // Stores the inner data as JSON; when the response or its data is null, toString on the
        // null result stores the text "null".
        anchorUserId = (res?.data as RecommendResponse<*>?)?.data?.let { GsonUtils.toJson(it) }.toString()
        if (res != null && res.isSuccess()) {
            val newIds = ArrayList<String>()
            // Products with no base or no productId are skipped, so newIds can be shorter than the
            // product list.
            val data = (res.data as RecommendResponse<*>).data as GetRecommendedProductsData?
            data?.products?.forEach { item ->
                item?.base?.productId?.let {
                    newIds.add(it)
                }
            }
            eventTrackData = data?.eventTrack
            // Stored even when empty, so event params then report 0 suggested products.
            suggestedProductIds = newIds
            if (newIds.isNotEmpty()) return newIds
            if (eventTrackData?.finishedDetection == true || retries <= 0) return newIds
        }
        // Wait, then ask again with one retry less
        DelayHelper.delay(delayLazy.value)
        return fetchRecommendedProducts(retries - 1, productId)
    }

}
