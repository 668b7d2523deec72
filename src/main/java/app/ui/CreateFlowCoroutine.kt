/*
 * Builds a Flow that reruns a Room query whenever the observed tables signal a change. A refresh
 * channel feeds a query loop on a database dispatcher, which hands each result to a channel the
 * flow drains.
 */
package app.ui

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <R> createFlowCoroutine(inTransaction: Boolean, database: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
    coroutineScope {
        // Conflated, so several invalidations during one query collapse into a single rerun.
        val refreshChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = UnitTableObserver(
            tableNames,
            refreshChannel
        )
        // Initial signal so the first query runs
        refreshChannel.offer(Unit)

        // A dispatcher from an enclosing transaction takes precedence over the inTransaction flag.
        val transactionElem = coroutineContext[TransactionElement]
        val transactionCoroutineContext =
                transactionElem?.transactionDispatcher
                        ?: if (inTransaction) {
                    database.getTransactionDispatcher()
                } else {
                    database.getQueryDispatcher()
                }
        // Rendezvous channel: the loop waits until the collector takes each result.
        val emitChannel = Channel<R>()

        launch(transactionCoroutineContext) {
            observer.runQueryLoop(database, refreshChannel, callable, emitChannel)
        }

        emitAll(emitChannel)
    }
}
