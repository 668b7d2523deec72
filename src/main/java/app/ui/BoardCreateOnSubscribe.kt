/*
 * Starts the add-or-refresh coroutine for one board when subscribed. Failures in the coroutine go
 * to BoardErrorHandler, which holds the emitter and timeoutMs. The job is kept in
 * manager.debounceJobs under the boardId, and a completion callback holding the item and emitter
 * is then attached to that job.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS362S0200000_3
import kotlinx.coroutines.CoroutineExceptionHandler

class BoardCreateOnSubscribe<T: Any>(
    private val manager: BoardManager,
    private val item: BoardItem2,
    private val timeoutMs: Long,
    private val context: Context,
    private val listener: BoardAction2
) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: CoverSuccessListener<T>) {
        val exceptionHandler = BoardErrorHandler(
            CoroutineExceptionHandler.Key,
            emitter as CoverSingleEmitter,
            timeoutMs
        )

        // Writing to the same boardId replaces any job already stored there; the earlier job is
        // not cancelled by this line.
        manager.debounceJobs[item.boardId] = CoroutineLauncher4.launch(
            scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher.plus(exceptionHandler)),
            block = AddOrRefreshBoard(context, listener, item, manager)
        )

        // job 结束时的回调
        manager.debounceJobs[item.boardId]?.invokeOnCompletion(AwS362S0200000_3(item, emitter, 17))
    }

}
