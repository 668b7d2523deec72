/*
 * Counts every finished call, success or error alike, in a shared IntHolder and runs onAllDone
 * once the count equals users.size.
 */
package app.ui

class ApplyBatchListener(
    val counter: IntHolder,
    val users: List<MatchUser>,
    val onAllDone: () -> Unit
) : ResultCallback<JoinCancelResult> {
    override fun onSuccess(data: CoHostResponse) {
        if (++counter.element == users.size) onAllDone()
    }

    override fun onError(error: MultiHostError, info: Throwable) {
        if (++counter.element == users.size) onAllDone()
    }
}
