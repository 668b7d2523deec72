/*
 * Holds one lazily created click-search state stream that cards fetch into, reuse, clear and
 * observe. fetchCardData either reposts cached words when scene, card index and keyword match the
 * current state, or asks ClickSearchRepository to load them. In both cases it posts only if
 * scrollIfDataExist returns true. updateCardIndex and reset replace the state, and observe
 * registers observers according to the calling thread.
 */
package app.ui

import android.app.Activity
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bytedance.ies.sdk.widgets.NextLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ClickSearchDataSource : ClickSearchController {
    @JvmField
    val liveData: Lazy<NextLiveData<ClickSearchState>> = lazy {
        NextLiveData<ClickSearchState>(ClickSearchState(cardIndex = -1))
    }

    override fun fetchCardData(
        scene: ClickSearchCardType,
        region: String?,
        keyword: String,
        cardIndex: Int,
        mobData: Map<String, Any?>,
        scrollIfDataExist: () -> Boolean,
        itemMobData: ClickSearchExtra?,
        displayView: () -> Unit
    ) {
        val tracker = SearchServiceLocator.get()
        tracker.track(
            scene,
            keyword,
            "begin",
            "",
            true
        )
        // An experiment value of 0 ends the fetch after tracking, before any cache check or load.
        if (ClickSearchExpHolder.exp.value == 0) {
            tracker.track(
                scene,
                keyword,
                "networkFail",
                "exp disable",
                true
            )
            return
        }
        val state = getLiveData().value
        // A cache hit needs non-empty words plus the same scene, cardIndex and keyword; for
        // example, stored card 3 and requested card 4 falls through to a fresh load.
        if (state?.resultBox?.response?.wordsList?.isNotEmpty() == true
            && state.scene == scene
            && state.cardIndex == cardIndex
            && state.keyword == keyword
        ) {
            "Data exists cardIndex $cardIndex, size: ${state.resultBox?.response?.wordsList?.size}"
            tracker.track(scene, keyword, "request", "use cache livedata", true)
            if (scrollIfDataExist()) {
                // The reposted state keeps only the cached resultBox, and postValue allows calling
                // from any thread.
                getLiveData().postValue(
                    ClickSearchState(
                        scene,
                        region,
                        keyword,
                        cardIndex,
                        null,
                        null,
                        state.resultBox
                    )
                )
            }
        } else {
            ClickSearchRepository.load(
                scene,
                region,
                keyword,
                cardIndex,
                null,
                null,
                mobData,
                false
            ) { result ->
                if (scrollIfDataExist()) {
                    getLiveData().postValue(result)
                }
            }
        }
    }

    override fun updateCardIndex(cardIndex: Int) {
        val currValue = getLiveData().value
        // The state is kept while unbound or already for this card; stored 3 with a call for 5
        // becomes clearedCopy, and a null state stays null.
        if (currValue != null && (currValue.cardIndex == -1 || currValue.cardIndex == cardIndex)) {
            return
        }
        getLiveData().value = currValue?.let { ClickSearchState.clearedCopy(it) }
    }

    override fun observe(
        fm: Fragment,
        ob: Observer<ClickSearchState>,
        isMainThread: Boolean,
        isRecommend: Boolean
    ) {
        if (isMainThread) {
            getLiveData()?.also {
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    MainHandlerHolder.post(Runnable {
                        it.observe(
                            fm,
                            ob
                        )
                    })
                } else {
                    it.observe(fm, ob)
                }


            }
        } else {
            getLiveData()?.also {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    it.observe(
                        fm,
                        ob
                    )
                } else {
                    // Off the main thread the hand-off depends on the host and isRecommend;
                    // runBlocking blocks the caller until Main has registered the observer.
                    val host: Any = fm
                    if (host is Activity) {
                        host.runOnUiThread(Runnable { it.observe(fm, ob) })
                    } else if (isRecommend) {
                        MainHandlerHolder.post(
                            Runnable { it.observe(fm, ob) }
                        )
                    } else {
                        runBlocking(Dispatchers.Main) {
                            it.observe(fm, ob)
                        }
                    }
                }


            }
        }
    }

    fun getLiveData(): NextLiveData<ClickSearchState> = liveData.value

    override fun reset() {
        // Sets a default ClickSearchState instead of a copy derived from the current one.
        getLiveData().value = ClickSearchState()
    }
}
