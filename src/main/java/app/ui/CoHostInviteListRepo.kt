/*
 * Pages co-host history for one room from CoHostApi into a lazily created store that also serves
 * the items. refresh starts a request only when the room id is positive, the store reports more
 * data and no request is in flight. The first page asks for the current time from TimeUtils5;
 * later pages ask for lastFetchTime. Results go to two DispatchingConsumer11 handlers given the
 * first-page flag. release cancels the request, resets paging to -1 and releases the store.
 */
package app.ui

import X._0shS
import Y.DispatchingConsumer11
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostInviteListRepo(
    val roomId: Long?,
    val processorListener: ProcessorListener,
    listener: HistoryInviteListener?
) : CoHostHistoryDataSource {

    var pendingRequest: _0shS? = null
    val listener: InviteListener3? = listener
    /**
     * Each request asks for 12 entries.
     */
    val pageSize = 12
    val cache = lazy(AwS540S0100000_13(this, 818))
    var lastFetchTime: Long = -1L

    override fun getItems(): List<BaseListItem> = (cache.value as CohostHistoryListener).getItems()

    /**
     * True only while a request is in flight, that is, while pendingRequest is set and not yet
     * disposed.
     */
    override fun hasMore(): Boolean {
        val disposable = pendingRequest
        return disposable != null && !disposable.isDisposed
    }

    override fun refresh() {
        val id = roomId
        if (id == null || id <= 0L) {
            return
        }
        if (!(cache.value as CohostHistoryListener).hasMoreData()) {
            return
        }
        if (hasMore()) {
            return
        }
        // A non-positive lastFetchTime marks the first page. For example, after release it is -1,
        // so the current time is used and isFirstPage is true.
        val targetTime = if (lastFetchTime <= 0) {
            TimeUtils5.getTimeZoneLong()
        } else {
            lastFetchTime
        }
        requestCoHostHistory(id, targetTime, lastFetchTime <= 0)
    }

    override fun release() {
        pendingRequest?.dispose()
        pendingRequest = null
        lastFetchTime = -1L
        (cache.value as CohostHistoryListener).release()
    }

    fun requestCoHostHistory(
        roomId: Long,
        endTime: Long,
        isFirstPage: Boolean
    ) {
        // Replaces pendingRequest, which refresh checks through hasMore so that fetches do not
        // overlap.
        pendingRequest = (DeferredValue9.getService(CoHostApi::class.java) as CoHostApi)
            .getCoHostHistory(roomId, endTime, pageSize)
            .LJJLIIIJILLIZJL(2L)
            .LJIIL(ResponseTransformer())
            .LJJLJ(
                DispatchingConsumer11(this, isFirstPage, 26),
                DispatchingConsumer11(this, isFirstPage, 27)
            ) as _0shS
    }
}
