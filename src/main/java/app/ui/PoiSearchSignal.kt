/*
 * A POI search signal with a fixed type, no extra and isLog false. The companion init registers a
 * binder that copies a signal into the state's poiSignal; it runs once when the class is first
 * initialized, not at each construction.
 */
package app.ui

import com.ss.android.ugc.aweme.search.source.neo.model.CreationSearchSignalState

class PoiSearchSignal(
    timestamp: Long,
    override val query: String?,
    override val keyword: String?,
    override val searchId: String?
) : SearchAction2 {

    override val type = "poi"

    override val extra: String? = null

    override val isLog = false

    override val timestamp = timestamp

    companion object {
        init {
            SearchContextAbilityKt.getLast().cardBinder().register(
                PoiSearchSignal::class
            ) { state: CreationSearchSignalState, signal: PoiSearchSignal ->
                state.copy(poiSignal = signal)
            }
        }
    }
}
