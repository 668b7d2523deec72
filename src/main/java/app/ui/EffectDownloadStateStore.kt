/*
 * Keeps each effect's download state and optional progress in a LiveData map keyed by effect id.
 * getState answers lookups and falls back to local checks when no entry exists. In normal mode it
 * caches that fallback quietly, but not when the answer comes from the unzip path check.
 * updateState publishes a new map each time and, when asked, also emits a per-effect event on
 * stateLiveData, which adapters observe to refresh single rows.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap

class EffectDownloadStateStore(
    val filter: EffectFilter5?,
    val api: EffectApi2?
) : EffectStateResolver {
    /**
     * Holds the whole state table, so observers see every effect's state at once rather than
     * per-effect events.
     */
    val stateMap = MutableLiveData<Map<String, Pair<DownloadState7, Int?>>>()

    @JvmField
    val stateLiveData = MutableLiveData<ValueTriple<Effect, DownloadState7, Int?>>()

    override fun getStateLiveData(): MutableLiveData<ValueTriple<Effect, DownloadState7, Int?>> {
        return stateLiveData
    }

    override fun getState(
        effect: Effect,
        checkUnzipPath: Boolean
    ): Pair<DownloadState7, Int?> {
        val map = stateMap.value
        // A null map means nothing has been recorded yet, so every effect takes the fallback path.
        var state: Pair<DownloadState7, Int?>? = if (map != null) map[effect.id] else null

        // In safe mode no local checks run and nothing is cached; a missing entry just reads as
        // UNKNOWN with progress 0.
        if (FeatureConfigHolder.config.isSafeModeEnabled()) {
            if (state == null) {
                state = Pair(DownloadState7.UNKNOWN, 0)
            }
            return state
        }
        if (state == null) {
            if (checkUnzipPath) {
                // Resolved from the unzip path only; not stored.
                return if (ExportConst.isFileExists(effect.unzipPath)) {
                    Pair(DownloadState7.UNKNOWN, 0)
                } else {
                    Pair(DownloadState7.NOT_DOWNLOAD, 0)
                }
            }
            // An effect the filter accepts or that the install check finds counts as UNKNOWN
            // rather than NOT_DOWNLOAD; progress is 0 either way.
            val localState = if (filter != null && filter.isAvailable(effect)) {
                Pair(DownloadState7.UNKNOWN, 0)
            } else if (api != null && EffectStateUtils.isInstalled(effect, api)) {
                Pair(DownloadState7.UNKNOWN, 0)
            } else {
                Pair(DownloadState7.NOT_DOWNLOAD, 0)
            }
            // Cached with notify false, so a lookup updates the map but never fires stateLiveData
            // observers.
            updateState(effect, localState.first, localState.second, false)
            state = localState
        }
        return state
    }

    override fun updateState(
        effect: Effect,
        state: DownloadState7,
        progress: Int?,
        notify: Boolean
    ) {
        val map = stateMap.value
        // Each update starts from the current map, or an empty concurrent map on the first call,
        // and adds or replaces this effect's entry.
        val newMap = MapUtils7.copyOf(map ?: ConcurrentHashMap())
        newMap.put(effect.id, Pair(state, progress))

        // LiveData.setValue is only allowed on the main thread, so background callers post
        // instead. A posted value lands later, so a getState right after a background update can
        // still read the old map.
        if (ViewUtils5.currentThread() == Looper.getMainLooper().thread) {
            stateMap.setValue(newMap)
        } else {
            stateMap.postValue(newMap)
        }

        if (notify) {
            if (ViewUtils5.currentThread() != Looper.getMainLooper().thread) {
                stateLiveData.postValue(ValueTriple(effect, state, progress))
            } else {
                stateLiveData.setValue(ValueTriple(effect, state, progress))
            }
        }
    }
}
