/*
 * Runs one batch aweme query through the view model's current operator inside a trace section and
 * passes the results to the two callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM

class BatchAwemeQueryCoroutine(
    private val vm: TakoInnerDetailVM,
    private val query: String,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (BatchDetailList) -> Unit,
) {
    suspend fun run() {
        TraceSection.begin("TakoInnerDetailVM@c568.queryBatchAweme\$2")
        run {
            // The holder's value and its operator are cast without checks, so any other type
            // throws ClassCastException before the query starts.
            val operator = (vm.operatorHolder.value as OperatorHolder).operator as BatchAwemeQuery
            val batchFlow = operator.queryBatchAweme(query, 0)
            // Failures of the query go to onError, each emitted batch to onSuccess.
            CatchingFlow(QueryBatchAwemeContinuation(onError), batchFlow, 1).collect { onSuccess(it) }
        }
        TraceSection.end("TakoInnerDetailVM@c568.queryBatchAweme\$2")
    }
}
