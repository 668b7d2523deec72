/*
 * Emits the result of openSchema once from a child job, then stays open until cancelled, which
 * also cancels that job.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun openWebSchema(schema: String, context: Context): Flow<String?> = callbackFlow {
    val job = launch {
        trySend(context.openSchema(schema))
    }
    awaitClose {
        job.cancel()
    }
}
