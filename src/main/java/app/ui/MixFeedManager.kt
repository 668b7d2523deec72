/*
 * Loads mix feed pages and mix details and deletes mixes, reporting every outcome only through
 * callbacks. Feed paging runs in coroutines on an IO dispatcher, so its callbacks run off the main
 * thread. The companion's detail and delete calls subscribe on IoScheduler's scheduler and observe
 * on MainScheduler's. fetchMixFeed turns its nullable inputs into a group id and an order type,
 * then hands them to loadMixFeed, which makes the request.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.api.MixFeedApi
import com.ss.android.ugc.aweme.mix.model.MixStruct
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MixFeedManager : OperatorHolder4 {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read once when the manager is built, then sent as the count of every feed request.
     */
    private val pageSize = MixFeedParamsB.pageSize()

    /**
     * Returns a new EventBridge on every call.
     */
    override fun getOperator(): IOperator = EventBridge()

    fun fetchMixFeed(
        mixId: String?,
        source: String?,
        anchorTime: Long,
        groupId: String?,
        isInit: Boolean?,
        onSuccess: TriFunction<in List<MixStruct>, in Boolean, in Long, Unit>,
        onError: Function1<Exception?, Unit>
    ) {
        // This outer catch only sees exceptions thrown before loadMixFeed launches its own
        // coroutine; failures of the request itself are caught inside that coroutine.
        scope.launch {
            try {
                // A null group id becomes an empty string. isInit true maps to order type 2, and
                // false or null maps to 1.
                loadMixFeed(
                    groupId ?: "",
                    if (isInit == true) 2 else 1,
                    mixId, source, anchorTime, onSuccess, onError
                )
            } catch (e: Exception) {
                onError.invoke(e)
            }
        }
    }

    private fun loadMixFeed(
        groupId: String,
        orderType: Int,
        mixId: String?,
        source: String?,
        anchorTime: Long,
        onSuccess: TriFunction<in List<MixStruct>, in Boolean, in Long, Unit>,
        onError: Function1<Exception?, Unit>
    ) {
        val count = pageSize
        // An initial load with no anchor makes no request. For example, isInit true with
        // anchorTime 0 reports an empty list, no more pages and cursor 0 straight away.
        if (anchorTime == 0L && orderType == 2) {
            onSuccess.invoke(emptyList(), false, 0L)
            return
        }
        scope.launch {
            try {
                val response = MixFeedApi.api().getMixDetail(
                    anchorTime, count, mixId,
                    orderType, false, false, source, groupId
                )
                // A null mixList is reported as empty; hasMore and cursor are passed through for
                // the next page.
                onSuccess.invoke(response.mixList ?: emptyList(), response.hasMore, response.cursor)
            } catch (e: Exception) {
                onError.invoke(e)
            }
        }
    }

    companion object {
        fun fetchMixDetail(
            mixId: String,
            source: String?,
            groupId: String?,
            hitBuyGroup: Boolean,
            onSuccess: Function1<List<MixStruct>, Unit>,
            onError: Function1<Throwable, Unit>
        ) {
            // Holds the subscription so that either callback can dispose of it once its one result
            // has arrived. If a callback runs before the assignment, the null check skips
            // disposal.
            val disposable = Ref.ObjectRef<Disposable?>()
            disposable.element = MixFeedApi.api()
                .getMixDetail(mixId, source, groupId, false, hitBuyGroup, false, null, null)
                .subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler())
                .subscribe(({
                    onSuccess.invoke(it)
                    disposable.element?.apply { dispose();disposable.element = null }
                }), {
                    onError.invoke(it)
                    disposable.element?.apply { dispose();disposable.element = null }
                })
        }

        fun deleteMixFeed(
            mixId: String,
            onSuccess: Function0<Unit>,
            onError: Function1<Throwable?, Unit>
        ) {
            val disposable = Ref.ObjectRef<Disposable?>()
            disposable.element = MixFeedApi.api().manageMixFeed(
                MixOperation.MIXDELETE.operation, mixId, null, null, null, "", null
            ).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler())
                .subscribe({
                    // Only status code 0 counts as success. Any other code is reported as
                    // DeletePlaylistFailedException5 carrying the mix id.
                    if (it.statusCode == 0) {
                        onSuccess.invoke()
                    } else {
                        onError.invoke(DeletePlaylistFailedException5(mixId))
                    }
                    disposable.element?.apply { dispose();disposable.element = null }
                }, {
                    onError.invoke(it)
                    disposable.element?.apply { dispose();disposable.element = null }
                })
        }
    }

    /**
     * Does nothing; the IO scope and any launched work are left as they are.
     */
    override fun release() {
    }
}
