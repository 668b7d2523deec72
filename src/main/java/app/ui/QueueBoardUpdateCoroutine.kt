/*
 * Waits five seconds, then asks the presenter to refresh its board, passing 0L and the context.
 */
package app.ui

import android.content.Context

suspend fun queueBoardUpdateCoroutine(context: Context, presenter: QueueBoardPresent) {
    TraceSection.begin("QueueBoardPresent@5aad.updateBoard\$4"); DelayHelper.delay(5000L); presenter.updateBoard(0L, context); TraceSection.end("QueueBoardPresent@5aad.updateBoard\$4")
}
