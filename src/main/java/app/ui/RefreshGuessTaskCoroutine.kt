/*
 * Wraps an Rx refresh-task request in a Flow, building the request from the given params and
 * sending it through the game revenue API.
 */
package app.ui

import com.bytedance.android.livesdk.game.api.GameRevenueRetrofitApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import webcast.api.game_revenue.RefreshTaskRequest

fun requestRefreshTaskData(requestParams: RefreshTaskParams) = callbackFlow {
    val game = ServiceLocator.get().getService(GameRevenueRetrofitApi::class.java)
    val request = RefreshTaskRequest().apply {
        data = RefreshTaskRequest.RequestData().apply {
            typeList = requestParams.typeList
            roomId = requestParams.roomId
        }
    }
    // A response does not close the flow, so it stays open until cancelled, while an error closes
    // the channel with that throwable and the collector gets it rethrown.
    val disposable = game
            .requestRefreshGuessTask(request)
            .compose(IoMainSchedulerTransformer())
            .subscribe({ response ->
                trySend(response)
            }) { throwable: Throwable? -> close(throwable) }
    // Disposing on close drops the in-flight request when the collector stops.
    awaitClose {
        disposable.dispose()
    }
}
