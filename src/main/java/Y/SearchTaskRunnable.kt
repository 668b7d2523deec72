/*
 * Runs one of three search jobs chosen by an integer id: a suggestion fetch that calls the held
 * request in place, and two checks that show and bind the search entry found inside a container
 * view. Each job casts the untyped constructor fields to its own types, so a caller must fill them
 * to match the chosen id. Both entry checks keep the last keyword, search keyword and minor code
 * as a static key on their helper. They skip the request when all three repeat, and otherwise
 * subscribe on the IO scheduler, observe on the main scheduler and store the disposable back on
 * the helper.
 */
package Y

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import X.Disposable7
import X.Disposable8
import X.EcEntranceType
import X.EcInputWordConsumer
import X.EventTracker28
import X.ExceptionFilter
import X.ExperimentConfig5
import X.FeatureFlags58
import X.FeedVideoSugKey
import X.HistoryFactory
import X.IoScheduler2
import X.JsonParamUtils
import X.MainScheduler
import X.NetworkRequestException
import X.ObservableRequest
import X.RequestInfo3
import X.SearchExServiceProxy
import X.SearchParam2
import X.SearchSugResultCallback
import X.SugRequest
import X.SugRequestPresenter
import X.SugResponseHolder
import X.TraceLogger
import X.ValueBox
import X.ViewUtils5
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.DetailFeedSearchHelper
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.ECDetailFeedSearchHelper
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

/**
 * The same fields mean different things per id: for id 0 anchorView is the presenter, params the
 * response holder, extras the search parameter, aweme an AtomicBoolean flag and owner the request.
 * For ids 1 and 2 they are the container view, the event map, the extra values, the video item and
 * the lifecycle owner.
 */
class SearchTaskRunnable(
    @JvmField var anchorView: Any?,
    @JvmField var params: Any?,
    @JvmField var extras: Any?,
    @JvmField var aweme: Any?,
    @JvmField var owner: Any?,
    @JvmField var keyword: String?,
    @JvmField val dispatchId: Int,
) : Runnable {
    /**
     * Any id other than 0, 1 or 2 makes run return without doing anything.
     */
    override fun run() {
        // The id given at construction picks which task body runs.
        when (dispatchId) {
            0 -> runSyncFetchSugByFastChunk()
            1 -> runCheckSearchEntry()
            2 -> runCheckECSearchEntry()
        }
    }

    /**
     * Prefixing the id tells apart instances by the body they run, for example "2_" followed by
     * the default object string.
     */
    override fun toString(): String = "${dispatchId}_" + super.toString()

    /**
     * The casts happen before TraceLogger.begin, so a wrong field type throws before any trace is
     * opened. Once begin has run, the catch below takes every Throwable, so end is always reached.
     */
    fun runSyncFetchSugByFastChunk() {
        val presenter = anchorView as SugRequestPresenter
        val holder = params as SugResponseHolder
        val keyword = keyword
        val searchParam = extras as SearchParam2
        val resultFlag = aweme as AtomicBoolean
        val request = owner as SugRequest
        TraceLogger.begin("SearchSugPresenter@ac4.syncFetchSugByFastChunk$1L")
        try {
            val response = holder.call.execute()
            val body = response.body as ObservableRequest
            // The request info from the raw response is attached before observe registers the
            // callback, so it is set by the time results are observed.
            body.setRequestInfo(response.raw.extraInfo as RequestInfo3)
            body.observe(SearchSugResultCallback(searchParam, holder, request, presenter, keyword, resultFlag))
        } catch (caught: Throwable) {
            // Only error code -999 is passed on; other failures are dropped here.
            if (caught is NetworkRequestException && caught.cronetInternalErrorCode == -999) {
                holder.deliverResult(null)
            }
        }
        TraceLogger.end("SearchSugPresenter@ac4.syncFetchSugByFastChunk$1L")
    }

    fun runCheckSearchEntry() {
        TraceLogger.begin("DetailFeedSearchHelper@a066.checkSearchEntry$2")
        try {
            checkSearchEntry()
        } catch (caught: Throwable) {
            if (!ExceptionFilter.isHandled(caught)) throw caught
        }
        TraceLogger.end("DetailFeedSearchHelper@a066.checkSearchEntry$2")
    }

    fun runCheckECSearchEntry() {
        TraceLogger.begin("ECDetailFeedSearchHelper@5f7b.checkECSearchEntry$1")
        try {
            checkECSearchEntry()
        } catch (caught: Throwable) {
            if (!ExceptionFilter.isHandled(caught)) throw caught
        }
        TraceLogger.end("ECDetailFeedSearchHelper@5f7b.checkECSearchEntry$1")
    }

    /**
     * Finds the search entry, makes it visible and bound, then either binds a static entry or, for
     * one entry style, fetches suggestion words for it. Here extras is a ValueBox whose element
     * holds the extra map.
     */
    fun checkSearchEntry() {
        val helper = DetailFeedSearchHelper.instance
        val containerView = anchorView as View
        // A container without a search entry ends the check with nothing changed.
        val searchEntry = DetailFeedSearchHelper.findSearchEntry(containerView) ?: return
        // A zero width means the entry has not been measured yet, so a layout pass is requested
        // before it is shown.
        if (searchEntry.width == 0) {
            searchEntry.requestLayout()
        }
        // 0 and 8 are Android's View.VISIBLE and View.GONE values, so the entry is hidden when the
        // proxy service is disabled.
        val visibilityValue = if (SearchExServiceProxy.instance.isEnabled) 0 else 8
        ViewUtils5.applyVisibility(visibilityValue, searchEntry)
        ViewUtils5.setAlpha(searchEntry, 1.0f)
        @Suppress("UNCHECKED_CAST")
        val params = params as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val extras = extras as ValueBox<Any?>
        DetailFeedSearchHelper.bindParams(searchEntry, params, extras.element as Map<String, Any?>, aweme as Aweme?)
        // Only entry style 3 with family pairing off goes on to the suggestion request; any other
        // style, or family pairing on, binds the entry directly and stops here.
        if ((ExperimentConfig5.entryStyle.value as Number).toInt() != 3 ||
            ComplianceServiceProvider.getFamilyPairingService().isEnabled
        ) {
            val searchEntryIcon = searchEntry.findViewById<TuxIconView>(R.id.kx5)
            if (FeatureFlags58.isEnabled) {
                ViewUtils5.setVisibility(searchEntryIcon, 8)
            }
            DetailFeedSearchHelper.bindEntry(
                searchEntry,
                null,
                params,
                extras.element as Map<String, Any?>,
                null,
                aweme as Aweme?,
                anchorView as View,
            )
            return
        }
        val lifecycleOwner = owner as LifecycleOwner
        val keyword = keyword
        val eventMap = params
        val extraMap = extras.element as Map<String, Any?>
        val aweme = aweme as Aweme?
        val anchor = anchorView as View
        // Only the presence of the "isTrending" key counts, not its value; such maps always use
        // "trending_inflow" as the search keyword.
        val searchKeyword = if (eventMap.containsKey("isTrending")) {
            "trending_inflow"
        } else {
            DetailFeedSearchHelper.getKeyword(eventMap)
        }
        // The minor code is 1 for a restricted account and null otherwise, and it is part of the
        // repeat key below.
        val minorCode = if (ComplianceServiceProvider.getComplianceService().isRestricted) 1 else null
        val lastKey = DetailFeedSearchHelper.lastSugKey
        // Example: a stored key of ("cat", "trending_inflow", null) with the same three values
        // returns at once. With no stored key each left side is null, so the fetch is skipped only
        // if keyword, search keyword and minor code are all null as well.
        if (lastKey?.keyword == keyword && lastKey?.searchKeyword == searchKeyword && lastKey?.minorCode == minorCode) {
            return
        }
        helper.release()
        // The new key is stored before subscribing, so a repeat call that arrives while this
        // request is still pending is also skipped.
        DetailFeedSearchHelper.lastSugKey = FeedVideoSugKey(keyword, searchKeyword, minorCode)
        // In the two-argument RxJava subscribe, the first consumer (id 0) gets each result and the
        // second (id 1) gets the error.
        DetailFeedSearchHelper.searchDisposable = SearchApiNew.instance
            .fetchSug(keyword, searchKeyword, minorCode)
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(SearchWordConsumer(searchEntry, anchor, lifecycleOwner, aweme, eventMap, extraMap, 0), SearchWordConsumer(searchEntry, anchor, lifecycleOwner, aweme, eventMap, extraMap, 1)) as Disposable8
    }

    /**
     * The e-commerce version of the entry check: extras is a plain map here, the entry is always
     * made visible, and only mall or shop-tab maps go on to a request. The repeat key lives on
     * ECDetailFeedSearchHelper, separate from the one used by checkSearchEntry.
     */
    fun checkECSearchEntry() {
        val containerView = anchorView as View
        val searchEntry = DetailFeedSearchHelper.findSearchEntry(containerView) ?: return
        if (searchEntry.width == 0) {
            searchEntry.requestLayout()
        }
        ViewUtils5.applyVisibility(0, searchEntry)
        ViewUtils5.setAlpha(searchEntry, 1.0f)
        DetailFeedSearchHelper.bindParams(
            searchEntry,
            params as Map<String, Any?>,
            extras as Map<String, Any?>,
            aweme as Aweme?,
        )
        val params = params as Map<String, Any?>
        val isMallEntry = ECDetailFeedSearchHelper.isEcMap(params)
        val isShopTab = ECDetailFeedSearchHelper.isShopTab(params)
        // Maps that are neither mall nor shop tab stop after the entry is bound, with no event
        // reported and no key stored.
        if (!isMallEntry && !isShopTab) return
        val lifecycleOwner = owner as LifecycleOwner
        val keyword = keyword
        val eventMap = params
        val extraMap = extras as Map<String, Any?>
        val aweme = aweme as Aweme?
        val anchor = anchorView as View
        val searchKeyword = if (eventMap.containsKey("isTrending")) {
            "trending_inflow"
        } else {
            DetailFeedSearchHelper.getKeyword(eventMap)
        }
        val minorCode = if (ComplianceServiceProvider.getComplianceService().isRestricted) 1 else null
        val lastKey = ECDetailFeedSearchHelper.lastSugKey
        if (lastKey?.keyword == keyword &&
            lastKey?.searchKeyword == searchKeyword &&
            lastKey?.minorCode == minorCode
        ) {
            return
        }
        // The "show_search" event is reported only when the request is not skipped as a repeat,
        // and null entrance values are sent as empty strings.
        val eventTracker = EventTracker28.instance
        local@ run {
            val enterFrom = ECDetailFeedSearchHelper.getEnterFrom(eventMap) ?: ""
            val searchEntrance = ECDetailFeedSearchHelper.getSearchEntrance(eventMap) ?: ""
            val eventParams = mutableMapOf<String, String?>(
                Pair("enter_from", enterFrom),
                Pair("search_entrance", searchEntrance),
                Pair("EVENT_ORIGIN_FEATURE", "TEMAI"),
            )
            eventTracker.report("show_search", eventParams)
        }
        // Pending items on DetailFeedSearchHelper are cleared and the key is stored before the
        // request starts, matching the order used in checkSearchEntry.
        DetailFeedSearchHelper.pendingItems.clear()
        ECDetailFeedSearchHelper.lastSugKey = FeedVideoSugKey(keyword, searchKeyword, minorCode)
        // The request fields are gathered into a JSON object and read back by key below. A mall
        // map with no entrance type, or a map that is neither mall nor shop tab, yields an empty
        // object.
        val leftJson: JSONObject = if (ECDetailFeedSearchHelper.isEcMap(eventMap)) {
            val entranceType = ECDetailFeedSearchHelper.getEntranceType(eventMap)
            if (entranceType != null) {
                val value = entranceType.toInt()
                // Unlisted entrance types still build the object, but with an empty reqSource
                // string.
                val reqSource = when (value) {
                    EcEntranceType.MALL_FEED_VIDEO.value -> "short_video_in_mall"
                    EcEntranceType.SHOP_SEARCH_IN_MALL_VIDEO.value,
                    EcEntranceType.VIDEO_VERTICAL_TAB_VIDEO_CELL.value -> "short_video_in_mall_search"
                    EcEntranceType.ORDER_GUESS_VIDEO.value -> "short_video_in_order"
                    else -> ""
                }
                JSONObject().apply {
                    put("reqSource", reqSource)
                    // Both filled branches need a non-null aweme, because its aid is read with a
                    // non-null assertion.
                    put("fromGroupId", aweme!!.aid)
                    put("enterFrom", eventMap["enter_from"])
                    // The history entries are written as strings into a JSON array, and the array
                    // text is URI-encoded. When the service returns no entrance data the value is
                    // null, and org.json then leaves "historyList" out of the object.
                    put(
                        "historyList",
                        ServiceManager.get()
                            .getService(IEcomSearchService::class.java)
                            .getEntranceData(value)
                            ?.let { token ->
                                Uri.encode(JSONArray().also { array ->
                                    HistoryFactory.create(token)
                                        .getHistoryLimit(0)
                                        .forEach { array.put(it.toString()) }
                                }.toString())
                            },
                    )
                    put(
                        "srcAnchorProductId",
                        ECDetailFeedSearchHelper.getAnchorProductId(aweme),
                    )
                }
            } else {
                JSONObject()
            }
        } else {
            // Shop-tab requests use a fixed reqSource and always include a history list, built
            // from a factory created with a null token.
            if (ECDetailFeedSearchHelper.isShopTab(eventMap)) {
                JSONObject().apply {
                    put("reqSource", "short_video_in_shop_tab")
                    put("fromGroupId", aweme!!.aid)
                    put("enterFrom", eventMap["enter_from"])
                    put(
                        "historyList",
                        Uri.encode(JSONArray().also { array ->
                            HistoryFactory.create(null)
                                .getHistoryLimit(0)
                                .forEach { array.put(it.toString()) }
                        }.toString()),
                    )
                    put(
                        "srcAnchorProductId",
                        ECDetailFeedSearchHelper.getAnchorProductId(aweme),
                    )
                }
            } else {
                JSONObject()
            }
        }
        // The service may return no observable; the safe calls then store null as the disposable.
        // Results go to SearchWordConsumer with id 2, and errors go to EcInputWordConsumer.
        ECDetailFeedSearchHelper.searchDisposable = (ServiceManager.get()
            .getService(IEcomSearchService::class.java)
            .requestSuggestWords(
                JsonParamUtils.getParam("reqSource", leftJson),
                JsonParamUtils.getParam("fromGroupId", leftJson),
                JsonParamUtils.getParam("enterFrom", leftJson),
                JsonParamUtils.getParam("historyList", leftJson),
                JsonParamUtils.getParam("srcAnchorProductId", leftJson),
            )
            ?.subscribeOn(IoScheduler2.get())
            ?.observeOn(MainScheduler.get())
            ?.subscribe(SearchWordConsumer(searchEntry, anchor, lifecycleOwner, aweme, eventMap, extraMap, 2), EcInputWordConsumer(lifecycleOwner, searchEntry, eventMap, extraMap, aweme))) as Disposable7?
    }
}
