/*
 * Opens the image landing page from an event. It reads the shared visual inspiration state for the
 * page context named in the event's bundle params and finds the start index from the entry image
 * id. It copies a set of tracking params into a map and stores that map in the shared VM. It then
 * seeds a landing VM under a per-page key and routes to the landing page. The same pageKey serves
 * as the landing VM key and goes into the nav arg, so the VM is set up before route.open().
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingFragment
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingPageNavArg
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingPageVM
import org.json.JSONException
import unnamed.EventModels

class ImageLandingOpenMethod : AspectMethod() {

    @Throws(JSONException::class)
    override fun handleEvent(processEvent: EventModels.PullFromList3) {
        super.handleEvent(processEvent)
        val eventExtra = processEvent.logParams
        val eventData = processEvent.bundleParams
        // bridgeContext may be null; then the fragment is null and the whole method does nothing.
        val ctx = bridgeContext
        val context = ctx?.context
        // 1. 通过 bridgeContext 拿到 fragment
        val fragment = ctx?.view.getFragmentOrNull()
        if (fragment != null) {
            // A missing or non-String hash code becomes "", which still selects a shared VM and
            // forms part of the page key.
            val pageContextHashCode = eventData?.get("pageContextHashCode") as? String ?: ""
            // The cast throws ClassCastException if the shared VM holds any state type other than
            // ImageLoadState.
            val state = visualInspirationSharedVM(fragment, pageContextHashCode).state as ImageLoadState
            val imageDataList = state.imageDataList
            // rank
            val listRank = state.listRank
            // The first image whose imageId equals entryImageID gives the index, and no match
            // falls back to 0. For ids [a, b, c], entry "b" gives 1 and entry "z" gives 0.
            val targetIndex = imageDataList.indexOfFirst {
                it.insiteImage?.imageId == eventData?.get("entryImageID")
            }.takeIf { it >= 0 } ?: 0
            // LinkedHashMap keeps the tracking keys in the order they are added here; each key is
            // copied under the same name from trackParams.
            val extraParams = LinkedHashMap<String, String>()
            val map = eventData?.get("trackParams") as? Map<*, *>
            var feedbackType: String? = null
            map?.also {
                putIfNotEmpty(it["search_type"], "search_type", extraParams)
                putIfNotEmpty(it["enter_from"], "enter_from", extraParams)
                putIfNotEmpty(it["search_keyword"], "search_keyword", extraParams)
                putIfNotEmpty(it["search_id"], "search_id", extraParams)
                putIfNotEmpty(
                    it["end_to_end_search_session_id"],
                    "end_to_end_search_session_id",
                    extraParams
                )
                putIfNotEmpty(it["search_result_id"], "search_result_id", extraParams)
                putIfNotEmpty(it["universal_rank"], "universal_rank", extraParams)
                putIfNotEmpty(it["token_type"], "token_type", extraParams)
                putIfNotEmpty(it["is_page"], "is_page", extraParams)
                putIfNotEmpty(it["inside_page_name"], "inside_page_name", extraParams)
                // feedback_type is read only when the flag is on; otherwise feedbackType stays
                // null in the nav arg.
                if (VisualInspirationFlag.isEnabled()) {
                    feedbackType = it["feedback_type"]?.toString()
                }
            }

            // These are the same arguments as the earlier state lookup, so this reaches the same
            // shared VM for this page context.
            val loadMoreVM = visualInspirationSharedVM(fragment, pageContextHashCode)
            loadMoreVM.vmDispatcher.state
            // The map is stored even when trackParams is absent, in which case logExtraForJsb
            // becomes an empty map.
            loadMoreVM.setStateImmediate {
                copy(logExtraForJsb = extraParams)
            }
            // page id.
            val pageId = SearchImageLandingFragment._pnsPageId
            val parentSearchId = eventExtra["search_id"] as? String ?: ""
            // The parent search id and container id are concatenated, and missing parts add "".
            // For example, "s1" and "c9" give "s1c9".
            val entryViewID = parentSearchId + (ctx?.containerID.orEmpty())
            // The shared VM's log extra is already updated at this point, even when nothing is
            // opened because the list is empty or the context is null.
            if (imageDataList.isNotEmpty() && context != null) {
                // For example, hash "123" and entry view "s1c9" give "image_landing_page123s1c9".
                val pageKey = "image_landing_page" + pageContextHashCode + entryViewID
                val landingVMLazy = ScopedViewModelLazy(
                    SearchImageLandingPageVM::class,
                    { pageKey },
                    DefaultViewModelScope(),
                    ViewModelStoreOwners.of(fragment),
                    ViewModelFactories.of(fragment),
                    { it },
                    null,
                    null,
                    null
                )
                (landingVMLazy.value as SearchImageLandingPageVM).setLynxDataProvider(imageDataList)
                val landingVM = landingVMLazy.value
                landingVM.vmDispatcher.state
                landingVM.setStateImmediate {
                    // currentIndex takes the state's listRank, while the nav arg below carries the
                    // targetIndex matched by image id.
                    copy(currentIndex = listRank)
                }
                (landingVMLazy.value as SearchImageLandingPageVM).pageCallback = { }
                val route = SmartRouter.buildRoute(context, "aweme://search/nimble/image_landing")
                route.withNavArg(
                    SearchImageLandingPageNavArg(
                        extraParams,
                        pageKey,
                        targetIndex,
                        ImageLandingSource(
                            pageContextHashCode,
                            "from_lynx_visual_inspiration"
                        ),
                        feedbackType,
                        true,
                        true
                    )
                )
                // The route opens only after the landing VM has its data provider, index and
                // callback set.
                route.open()
            }
        }
    }
}
