/*
 * Handles a bridge call that loads horizontal search results and reports the outcome through the
 * stored completion block. When both a request path and an aweme list path are given, it resolves
 * a scene-based container id and runs requestByPath in a coroutine. Otherwise it finds the SAF
 * fragment hosting the bridge view and builds a SearchParam. If the session's patch state has no
 * token type, it posts an event and succeeds at once. If it has one, requestHorizontalData
 * fetches, tags, stores and broadcasts the page. searchJob and loadMoreJob are each cancelled
 * before a new one starts, and completionBlock is replaced on every call.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.setSearchTabName
import com.ss.android.ugc.aweme.feed.model.setSearchTabRank
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RequestSearchHorizontalDataIDL

class RequestSearchHorizontalDataMethod : RequestSearchHorizontalDataIDL() {
    /**
     * Coroutines read this field when they finish, so a result reaches the block from the most
     * recent handle call, not necessarily the one that launched it.
     */
    var completionBlock: CompletionBlock<RequestSearchHorizontalDataIDL.ResultModel>? = null
    /**
     * Used only by the session branch; it is cancelled and cleared before each relaunch, so one
     * instance runs at most one load-more request.
     */
    var loadMoreJob: Job? = null
    /**
     * Used only by the path branch and cancelled before relaunch in the same way as loadMoreJob.
     */
    var searchJob: Job? = null

    override fun handle(
        model: RequestSearchHorizontalDataIDL.ParamModel,
        completionBlock: CompletionBlock<RequestSearchHorizontalDataIDL.ResultModel>,
        type: BridgeContext
    ) {
        this.completionBlock = completionBlock
        if (model.requestPath.isNotNullOrEmpty() && model.awemeListPath.isNotNullOrEmpty()) {
            val requestPath = model.requestPath ?: ""
            val awemeListPath = model.awemeListPath ?: ""
            searchJob?.cancel()
            searchJob = null
            // Only a Number is accepted; a value of 3.0 gives 3, while null or any other type
            // gives -1.
            val horizontalSessionid = (model.horizontalSessionid as? Number)?.toInt() ?: -1
            val tabIndex = model.tabIndex?.toInt() ?: 0
            val bridgeParam = model.requestParams
            searchJob?.cancel()
            searchJob = null

            val view = IBridgeSdkContext?.view
            val activity = IBridgeSdkContext?.context?.findActivity()
            val containerId = "${SAFHelper.getSceneId(activity, view)}"
            // On an empty id it fails with code 0 and starts no job.
            if (containerId.isEmpty()) {
                this.completionBlock?.onFailure(0, "containerId is empty")
                return
            }
            // The scope is created fresh here, so this class can stop the work only through
            // searchJob on a later call.
            searchJob = CoroutineScope(SearchDispatchers.requestDispatcher).launch {
                requestByPath(requestPath, bridgeParam, horizontalSessionid, tabIndex, containerId, awemeListPath)
            }
        } else {
            val sessionId = (model.horizontalSessionid as? Number)?.toInt() ?: -1
            val activity = IBridgeSdkContext?.context?.findActivity()
            // Finds the SAF fragment that hosts the bridge view
            val containerIdObj: SafFragment? = IBridgeSdkContext?.view?.let { viewItem ->
                findSafContextHolder(viewItem.context)?.getSafFragment()
                    ?: run {
                        // If the view's context resolves to an activity, that activity must pass
                        // the SAF check, or the lookup gives null without trying fragments. With
                        // no activity, the fragment search still runs.
                        if (getActivityFromContext(viewItem.context) != null) {
                            val activityObj = getActivityFromContext(viewItem.context)
                            // With the switch on, any SafActivity passes; with it off, the
                            // activity also needs enableSAF. So a SafActivity with enableSAF false
                            // passes only while the switch is on.
                            if (if (SafSwitch.isEnabled()) { activityObj !is SafActivity } else { activityObj !is SafActivity || !activityObj.enableSAF }) {
                                return@let null
                            }
                        }
                        val viewModel = ViewFragmentUtils.findFragment(viewItem)
                        if (viewModel != null) {
                            val fragmentActivity = viewModel.context?.let { ctx ->
                                getActivityFromContext(ctx)
                            }
                            if (if (SafSwitch.isEnabled()) { fragmentActivity is SafActivity } else { fragmentActivity is SafActivity && fragmentActivity.enableSAF }) {
                                var currentFragment: Fragment? = viewModel
                                // Climbs parent fragments to the nearest SafFragment. A child
                                // fragment inside a SafFragment parent returns the parent, and a
                                // chain without one ends as null.
                                while (currentFragment != null) {
                                    if (currentFragment is SafFragment) {
                                        return@let currentFragment
                                    }
                                    currentFragment = currentFragment.parentFragment
                                }
                                null
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
            }

            try {
                // The search index is read only for a HostActivity whose SAF state is valid for
                // the found fragment; in every other case eventInfo is null.
                val eventInfo = if (activity is HostActivity && SAFHelper.isSafValid(containerIdObj, activity)) {
                    SAFHelper.getSearchContextAbility(activity, containerIdObj)
                        ?.getSearchState()?.currentValue()?.searchIndex
                } else {
                    null
                }
                // Missing strings default to "" and cursor and count default to 0. tabIndex
                // survives only as an Int, so any other type becomes null here.
                val searchParam = SearchParam(
                    eventInfo,
                    model.searchId ?: "",
                    model.query ?: "",
                    model.backtrace ?: "",
                    model.logId ?: "",
                    model.tokenType ?: "",
                    model.cursor?.toLong() ?: 0L,
                    model.count?.toLong() ?: 0L,
                    model.tabIndex as? Int,
                    "${SAFHelper.getSceneId(activity, IBridgeSdkContext?.view)}"
                )

                // The session's patch state decides the route: a missing state or an empty token
                // type means no paged request is made.
                val state = LiveRequestManager.getHorizontalPatchState(sessionId)
                val tokenType = state?.patch?.tokenType ?: ""

                if (!tokenType.isNotNullOrEmpty()) {
                    // Listeners receive the param, and the caller gets an empty result model right
                    // away.
                    EventBusWrapper.post(RequestSearchHorizontalEvent(searchParam))
                    completionBlock.onSuccess(
                        ModelFactory.createModel(RequestSearchHorizontalDataIDL.ResultModel::class.java, IBridgeSdkContext?.containerID),
                        ""
                    )
                    return
                }

                loadMoreJob?.cancel()
                loadMoreJob = null
                // Errors inside this coroutine are handled by requestHorizontalData; the
                // surrounding catch covers only building the param and launching.
                loadMoreJob = CoroutineScope(SearchDispatchers.requestDispatcher).launch {
                    requestHorizontalData(sessionId, searchParam)
                }
            } catch (e: Exception) {
                ApmHelper.reportRun("requestSearchHorizontalData", e)
                completionBlock.onFailure(0, e.message ?: "request fail")
            }
        }
    }

    suspend fun requestHorizontalData(sessionId: Int, param: SearchParam) {
        try {
            // Suspends on the request dispatcher until the response arrives; a cancel from handle
            // interrupts the wait.
            val result = SearchApiNew.get().fetchHorizontalData(
                null,
                param.searchId,
                param.query,
                param.backtrace,
                param.logId,
                param.tokenType,
                param.cursor,
                param.count
            ).awaitImpl()
            // The parsed data may be null, and each later step allows for that.
            val searchHorizontalData: SearchHorizontalData? = GsonHolder.getGson().gson.fromJson(
                result, object : TypeToken<SearchHorizontalData>() {}.type
            )
            val tabIndex = param.tabIndex ?: 0
            val patchState = LiveRequestManager.getHorizontalPatchState(sessionId)
            // Awemes are tagged before they are stored, so the stored copies already carry tab
            // rank, tab name and token type.
            RequestSearchHorizontalDataMethod.Companion.applyTabInfo(tabIndex, searchHorizontalData?.getAwemeList(), patchState)
            patchState?.putHorizontalData(tabIndex, searchHorizontalData)
            val tabIndexField = param.tabIndex
            // The list is swapped for the tab's accumulated list from the patch state, but only
            // when param.tabIndex was non-null. A null index still tags and stores under tab 0.
            if (tabIndexField != null && patchState != null && searchHorizontalData != null) {
                searchHorizontalData.tabAwemeList = patchState.horizontalAwemeMap?.get(tabIndexField)
            }

            val repoSwitch = HorizontalRepoSwitch.ENABLED
            // Saving to the repo is switched; the key is the searchKey of the nearest search root
            // and may be null.
            if (repoSwitch.value as Boolean) {
                val eventInfo = IBridgeSdkContext?.view?.let { view ->
                    ViewTreeParentUtils.findSearchRoot(view)?.let { parentView ->
                        ViewModelOf.of(parentView)?.getSearchState()?.currentValue()
                    }
                }
                val searchKey = eventInfo?.searchKey
                if (searchHorizontalData != null) {
                    SearchRepoLocator.locateRepo()?.saveHorizontalData(searchKey, searchHorizontalData)
                }
            }
            // The event is posted before the success callback, so listeners see the data first.
            EventBusWrapper.post(TransferSearchHorizontalEvent(searchHorizontalData, param, param.containerId, sessionId))
            completionBlock?.onSuccess(
                ModelFactory.createModel(RequestSearchHorizontalDataIDL.ResultModel::class.java, IBridgeSdkContext?.containerID),
                ""
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancel from handle ends the job without reporting
            // a failure.
            if (e is CancellationException) throw e
            completionBlock?.onFailure(0, e.message ?: "request fail")
        }
    }

    // Walks the slash-separated path to the first JSON array and replaces it with its patched form
    fun findAwemeList(json: JsonObject, awemeListPath: String): ArrayList<Map<*, *>> {
        // For "data/list" it reads the object at data, then finds the array at list. A missing key
        // or a non-object step throws before the final exception.
        val keys = awemeListPath.split("/")
        var currentData = json
        for (key in keys) {
            val value: JsonElement = currentData.get(key)
            if (value is JsonArray) {
                val gson = GsonHolder.getGson().gson
                val listType = object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                // The list is returned as parsed; its patched form is written back into json under
                // the same key, which changes the caller's object.
                val awemeList = GsonProtectorUtils.fromJson(gson, currentData.get(key), listType) as ArrayList<Map<*, *>>
                val targetObj = (IBridgeSdkContext?.view as? KitView)?.hybridContext
                currentData.add(key, GsonProtectorUtils.toJsonTree(gson, AwemePatchHelper.replacePatchInfo(targetObj, awemeList)))
                return awemeList
            }
            currentData = currentData.getAsJsonObject(key)
        }
        // Reached only when every key led to an object and none to an array.
        throw RuntimeException("aweme list not found, path is $keys")
    }

    companion object {
        @JvmStatic
        fun applyTabInfo(tabIndex: Int, awemes: List<Aweme>?, patchState: SearchPatchState?) {
            // The token type is read once and appended to every aweme.
            val tokenType = patchState?.patch?.tokenType ?: ""
            awemes?.forEach { aweme ->
                aweme.setSearchTabRank(tabIndex)
                // The tab name is looked up at tabIndex in multiTabList; a missing list or entry
                // gives "".
                val tabName = patchState?.multiTabList?.let { ListProtector.get(it, tabIndex) }?.tabKey ?: ""
                aweme.setSearchTabName(tabName)
                aweme.appendExtraParamUseInSearch("token_type", tokenType)
                // Copies the search param of the first aweme already stored for this tab, so later
                // pages share it; null is passed when the tab has none.
                SearchAwemeParamHelper.writeSearchParam(
                    aweme,
                    patchState?.getTabAwemes(tabIndex)?.getOrNull(0)?.let { SearchAwemeParamHelper.readSearchParam(it) }
                )
            }
        }
    }
}
