/*
 * Routes values delivered through one callback type to one of nine handlers, chosen by kind. The
 * handlers cover photo search, load-more errors, search hint words, background switches, a drama
 * info bridge call and dynamic view loading. Each handler casts the value, target and payload to
 * the types its call site expects, so the kind and the constructor arguments must agree. Kinds 2
 * and 3 are the found and empty outcomes of one hint-word refresh. Kinds 6 and 7 are the response
 * and error of one drama info request, and both dispose the handler's pending disposable after
 * completing the bridge call.
 */
package Y

import android.os.Message
import androidx.fragment.app.Fragment
import app.ui.BackgroundSwitchEvent
import app.ui.BridgeCallbacks
import app.ui.Consumer2
import app.ui.DramaInfoBridgeHandler
import app.ui.DynamicViewHost
import app.ui.DynamicViewLoader
import app.ui.HostActivity
import app.ui.LifecycleUtils3
import app.ui.ListUtils17
import app.ui.LoadMoreState
import app.ui.LynxViewEventClient
import app.ui.MinisDramaInfoResult
import app.ui.ModelFactory
import app.ui.PhotoSearchImageModel
import app.ui.PhotoSearchRequestFiller
import app.ui.SearchEventListener3
import app.ui.SearchFirstPageStayTracker
import app.ui.SearchHintViewModel
import app.ui.SearchHintWordModel
import app.ui.SparkContainerListener
import app.ui.TraceLogger
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchFragment
import com.ss.android.ugc.aweme.minis.jsb.impl.drama.MinisDramaInfoResp
import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.SearchDetailRelatedSearchCellComponent

/** Consumer shared by several call sites; [kind] selects the handler that [accept] runs. */
class MultiPurposeConsumer(
    @JvmField
    var target: Any?,
    @JvmField
    var payload: Any?,
    @JvmField
    val kind: Int,
) : Consumer2 {

    /**
     * Kind 0: builds a search request from the image, clears earlier results, then starts the
     * search and observes it with the fragment's observer for the lifetime of the activity in
     * payload.
     */
    private fun acceptPhotoSearch(v: Any?) {
        TraceLogger.begin("PhotoSearchFragment@f74c.refreshPage\$1\$requestByUri\$1\$1\$subscriber\$1")
        val image = v as PhotoSearchImageModel
        val frag = target as PhotoSearchFragment
        // With no view model, fill receives null params, and the safe calls below then skip the
        // clear and the search.
        val filled = PhotoSearchRequestFiller.fill(frag.photoSearchVM?.searchParams, image)
        frag.photoSearchVM?.clearResult()
        frag.photoSearchVM?.search(filled)?.observe(
            payload as HostActivity,
            frag.resultObserver
        )
        TraceLogger.end("PhotoSearchFragment@f74c.refreshPage\$1\$requestByUri\$1\$1\$subscriber\$1")
    }

    /** Completes the bridge call with the drama info or its error status, then disposes the request. */
    private fun acceptDramaInfo(v: Any?) {
        TraceLogger.begin("MinisGetDramaInfoMethodIDL@7ace.handle\$1")
        val resp = v as MinisDramaInfoResp
        val code = resp.statusCode
        // A missing code counts as success, the same as 0. A code of 3, for example, completes
        // with error 3 and the response message, or "Unknown error" when the message is null.
        if (code == null || code == 0) {
            val result = ModelFactory.createJsonModel(MinisDramaInfoResult::class.java, null) as MinisDramaInfoResult
            result.data = resp.data
            BridgeCallbacks.completeSuccessObject(target as CompletionBlock, result)
        } else {
            BridgeCallbacks.completeError(target as CompletionBlock, code, resp.statusMsg ?: "Unknown error")
        }
        (payload as DramaInfoBridgeHandler).disposable?.dispose()
        TraceLogger.end("MinisGetDramaInfoMethodIDL@7ace.handle\$1")
    }

    /** Fails the bridge call with code -1 and the error's message, then disposes the request. */
    private fun acceptDramaInfoError(v: Any?) {
        TraceLogger.begin("MinisGetDramaInfoMethodIDL@7ace.handle\$2")
        val t = v as Throwable
        // -1 marks a failure that has no server status code.
        BridgeCallbacks.completeError(target as CompletionBlock, -1, t.message ?: "Unknown error")
        (payload as DramaInfoBridgeHandler).disposable?.dispose()
        TraceLogger.end("MinisGetDramaInfoMethodIDL@7ace.handle\$2")
    }

    /** Stores the dynamic patch on the host and loads its schema with the received template data. */
    private fun acceptDynamicView(v: Any?) {
        TraceLogger.begin("ShopLegacySparkView@8dc2.loadDynamicView\$2")
        val view = v as TemplateData
        val self = target as DynamicViewHost
        val dynamicPatch = payload as DynamicPatch
        // The patch is stored on the host before loading begins, so the host holds the patch whose
        // schema is being loaded.
        self.dynamicPatch = dynamicPatch
        DynamicViewLoader.load(
            self.sparkContainer, dynamicPatch.schema,
            view, false,
            SparkContainerListener(self, 13),
            LynxViewEventClient(self, 2),
            null,
            SearchEventListener3(self),
        )
        TraceLogger.end("ShopLegacySparkView@8dc2.loadDynamicView\$2")
    }

    /** Marks the load-more state as failed and forwards the error wrapped in a [Message]. */
    private fun acceptLoadMore(v: Any?) {
        TraceLogger.begin("CompatDefaultLoadMore@2222.loadInternal\$4")
        // Kind 1: a null state skips the status update, but the error is still forwarded.
        val state = target as LoadMoreState?
        if (state != null) {
            state.status = "error"
            state.dispatchStatus()
        }
        (payload as (Any?) -> Unit).invoke(Message.obtain().apply { obj = v })
        TraceLogger.end("CompatDefaultLoadMore@2222.loadInternal\$4")
    }

    /** Shows the first suggested hint word, if any, and notifies the refresh callbacks. */
    private fun acceptHintWordFound(v: Any?) {
        TraceLogger.begin("ECSearchBasicView@14cd.refreshHintWord\$2\$2")
        val wrapper = v as SuggestWordResponse
        // Takes the first entry of the data list, then the first word in that entry. A null or
        // empty list at either level yields null.
        val word = wrapper.data?.let { ListUtils17.firstOrNull(it) }
            ?.words?.let { ListUtils17.firstOrNull(it) }
        val vm = payload as SearchHintViewModel
        if (word != null) {
            // The response log id is copied onto the word before it is published.
            word.implId = wrapper.logId
            vm.currentSearchHintWord.value = SearchHintWordModel(word, 0)
            (target as (Boolean) -> Unit).invoke(true)
        } else {
            (target as (Boolean) -> Unit).invoke(false)
        }
        // On the not-found path the hint value is never set, so callbacks receive whatever value
        // was there before, not necessarily null.
        for (callback in vm.callbacksWhenRefreshResult) {
            callback(vm.currentSearchHintWord.value)
        }
        TraceLogger.end("ECSearchBasicView@14cd.refreshHintWord\$2\$2")
    }

    /** Reports that no hint word was shown and notifies the refresh callbacks with null. */
    private fun acceptHintWordEmpty(v: Any?) {
        // Kind 3 ignores the value entirely.
        TraceLogger.begin("ECSearchBasicView@14cd.refreshHintWord\$2\$3")
        (target as (Boolean) -> Unit).invoke(false)
        val vm = payload as SearchHintViewModel
        for (callback in vm.callbacksWhenRefreshResult) {
            callback.invoke(null)
        }
        TraceLogger.end("ECSearchBasicView@14cd.refreshHintWord\$2\$3")
    }

    /** Marks the cell as gone when the app moves to the background on its page. */
    private fun acceptBackgroundSwitch(v: Any?) {
        TraceLogger.begin("SearchDetailRelatedSearchCellComponent@240a.registerLifeCycleObserver\$1")
        val event = v as BackgroundSwitchEvent
        // Only a background event whose page equals target triggers the mark; foreground events
        // and events for other pages are ignored.
        if (event.isBackground && event.page == target) {
            (payload as SearchDetailRelatedSearchCellComponent).markDisappear("switch_background")
        }
        TraceLogger.end("SearchDetailRelatedSearchCellComponent@240a.registerLifeCycleObserver\$1")
    }

    /** Ends the stay tracking when the app moves to the background on the fragment's page. */
    private fun acceptLifecycleSwitch(v: Any?) {
        TraceLogger.begin("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver\$4")
        val event = v as BackgroundSwitchEvent
        // Matching here uses the page key derived from the fragment, not the page object itself.
        if (event.isBackground && event.page.key == LifecycleUtils3.pageKey(target as Fragment)) {
            (payload as SearchFirstPageStayTracker).endStay("other")
        }
        TraceLogger.end("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver\$4")
    }

    override fun accept(v: Any?) {
        // Kinds outside 0..8 match no branch and are ignored. The numbering differs from the order
        // in which the handlers are declared.
        when (kind) {
            0 -> acceptPhotoSearch(v)
            1 -> acceptLoadMore(v)
            2 -> acceptHintWordFound(v)
            3 -> acceptHintWordEmpty(v)
            4 -> acceptBackgroundSwitch(v)
            5 -> acceptLifecycleSwitch(v)
            6 -> acceptDramaInfo(v)
            7 -> acceptDramaInfoError(v)
            8 -> acceptDynamicView(v)
        }
    }
}
