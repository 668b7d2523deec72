/*
 * Collects local list responses by saving each one through userDataSource, keeping the save's
 * result flag and its wall-clock duration in state shared with the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.storage.model.LocalListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LocalListEmitter<T>(
    val taskStats: TaskStats,
    val flag: Ref.ObjectRef<Boolean>,
    val userDataSource: UserDataSource,
    val startDelay: Long
) : FlowCollector<LocalListResponse> {

    suspend fun emitResponse(response: LocalListResponse) {
        val startTime = System.currentTimeMillis()
        // The flag is overwritten on every response, so after collection it holds only the last
        // save's result.
        flag.element = userDataSource.saveResponse(response, taskStats, startDelay)
        val elapsedTime = System.currentTimeMillis() - startTime
        // Durations add up across responses; for example, saves of 12 ms and 30 ms add 42 ms.
        taskStats.totalElapsed += elapsedTime
    }

    override suspend fun emit(value: LocalListResponse) {
        emitResponse(value)
    }
}
