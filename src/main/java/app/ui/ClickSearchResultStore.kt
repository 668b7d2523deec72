/*
 * Keeps click search state in one lazily created live data and serves it to fragments. query
 * either reposts a matching stored recommendation or sends a background request whose result is
 * posted back into that live data, passing a session-scoped index kept in the companion.
 * updateCardIndex and reset act on the same live data. observe registers directly on the main
 * looper and otherwise defers registration.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.ies.sdk.widgets.NextLiveData
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickRecommendProductsResponse
import kotlin.jvm.functions.Function0

class ClickSearchResultStore : ClickSearchController {
    val liveData = safeLazy { NextLiveData<ClickSearchState>() }
    fun stateLiveData(): NextLiveData<ClickSearchState> {
        return liveData.value as NextLiveData<ClickSearchState>
    }

    override fun query(
        cardType: ClickSearchCardType,
        keyword: String,
        srcId: String,
        cardIndex: Int,
        params: Map<String, Any?>,
        shouldReuse: Function0<Boolean>,
        extra: ClickSearchExtra?,
        onComplete: Function0<Unit>
    ) {
        // Reuse needs a stored recommend response with a dynamicPatch for the same cardIndex and
        // srcId. In that case no request is sent, and the stored result is reposted as a
        // VIDEO_IN_MIX_FEED state only if shouldReuse() returns true.
        val clickState = stateLiveData().value
        val clickResult = clickState?.recommendValue
        val state = (clickResult?.data as EcClickRecommendProductsResponse?)
        // 同一卡片已有推荐结果时直接复用，不再重新请求
        if (clickState != null && state != null && state.dynamicPatch != null && clickState.cardIndex == cardIndex && clickState.srcId == srcId) {
            SearchServiceLocator.getService().logEvent("reuse", null, null)
            if (shouldReuse()) {
                stateLiveData().postValue(
                    ClickSearchState(
                        cardType = ClickSearchCardType.VIDEO_IN_MIX_FEED,
                        keyword = keyword,
                        srcId = srcId,
                        cardIndex = cardIndex,
                        searchValue = null,
                        recommendValue = clickState.recommendValue
                    )
                )
            }
            return
        }
        val searchContext = (contextHolder().searchSettings().currentSettings()) as SearchContext
        // The companion fields are shared by every store, so lastIndex restarts at 0 whenever any
        // instance sees a new session key, and that value is sent as this request's index.
        val sessionKey = searchContext.sessionKey
        val settings = (contextHolder().searchSettings().currentSettings()) as SearchContext
        val sessionSource = settings.sessionSource
        // 会话变化时重置序号
        if (sessionKey != lastSessionKey) {
            lastSessionKey = sessionKey
            lastIndex = 0
        }
        val currentIndex = lastIndex
        // shouldReuse is checked again when the result arrives, so a caller can drop a late
        // result. The posted state carries only srcId and the result; its other fields keep their
        // defaults.
        val onResultCallback = { result: ClickSearchResult? ->
            if (shouldReuse()) {
                stateLiveData().postValue(ClickSearchState(srcId = srcId, recommendValue = result))
            }
        }
        val completeCallback = { onComplete() }
        val sendRequest = EcClickRecommendSendRequest(
            srcId,
            completeCallback,
            sessionKey,
            cardIndex,
            keyword,
            sessionSource,
            currentIndex,
            onResultCallback,
            null
        )
        // Runs the request on the background dispatcher in the app scope, so query returns before
        // the result arrives.
        CoroutineLauncher6.launch(EmptyCoroutineScope.appScope, AppDispatchers.background, null, sendRequest, 2)
    }

    /**
     * Does nothing when the stored state's cardIndex is -1 or already equals cardIndex. Otherwise
     * it re-emits a copy of the stored state (null if there is none) without changing its index.
     * Example: with stored index 2, updateCardIndex(5) re-emits and updateCardIndex(2) does not.
     */
    override fun updateCardIndex(cardIndex: Int) {
        val previousState = stateLiveData().value
        if (previousState != null && (previousState.cardIndex == -1 || previousState.cardIndex == cardIndex)) {
            return
        }
        stateLiveData().setValue(previousState?.copyOf())
    }

    override fun observe(
        fragment: Fragment,
        callback: Observer<ClickSearchState?>,
        forceMainThread: Boolean,
        usePostHandler: Boolean
    ) {
        // forceMainThread ignores usePostHandler and, off the main thread, always posts to the
        // main handler.
        if (forceMainThread) {
            val registerLiveData = stateLiveData()
            if (registerLiveData == null) return
            if (Looper.getMainLooper() == Looper.myLooper()) {
                registerLiveData.observe(fragment, callback)
            } else {
                MainHandlerHolder.post(Runnable { registerLiveData.observe(fragment, callback) })
            }
            return
        }
        val registerLiveData = stateLiveData()
        if (registerLiveData == null) return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            registerLiveData.observe(fragment, callback)
            return
        }
        // An Activity host uses runOnUiThread. Otherwise usePostHandler chooses a main-handler
        // post over runBlocking on the main dispatcher, which blocks the calling thread while the
        // coroutine runs.
        val host: Any = fragment
        if (host is Activity) {
            host.runOnUiThread(Runnable { registerLiveData.observe(fragment, callback) })
        } else if (usePostHandler) {
            MainHandlerHolder.post(Runnable { registerLiveData.observe(fragment, callback) })
        } else {
            CoroutineLauncher6.runBlocking(
                MainDispatcherHolder.dispatcher,
                LiveDataObserveCoroutine(registerLiveData, fragment, callback, null)
            )
        }
    }

    override fun reset() {
        stateLiveData().setValue(ClickSearchState())
    }

    companion object {
        @Volatile
        var lastIndex = 0

        @Volatile
        var lastSessionKey: String = ""
    }
}
