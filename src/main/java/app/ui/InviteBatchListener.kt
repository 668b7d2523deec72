/*
 * Increments a shared IntHolder on each reply, success or error, and fires onAllDone once it
 * equals users.size.
 */
package app.ui

class InviteBatchListener(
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
