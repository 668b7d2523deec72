/*
 * Handles one mutation result by updating the state record in the subscribers' repo and notifying
 * subscribers. Each record pairs the last confirmed state (first) with the state currently shown
 * (second). A MotaMerge result only forwards its error. A MotaError restores the confirmed state.
 * A success either shows an optimistic state or commits the confirmed one.
 */
package app.ui

internal class MotaRequestResultHandler(
    private val result: ResultWrapper7<EffectCallbackBase>,
    private val onFailed: ((String, Throwable) -> Unit)?,
    private val key: String,
    private val stateAgent: MutationStateAgent<Any>,
    private val onMutationFailed: ((String, Throwable) -> Unit)?,
    private val onMutationResult: ((String, Boolean) -> Unit)?,
) {
    fun handle(func: Any) {
        TraceLogger.begin("OperationalStateAgent@2972.motaRequest\$2\$2\$1")
        when (result) {
            is MotaMerge<*> -> {
                // The repo and subscribers are left untouched for this case.
                onFailed?.invoke(key, result.error)
            }

            is MotaError<*> -> {
                // Restore the state recorded before the mutation and tell the listeners
                val subscribers = stateAgent.subscribers
                // The class of func is used only to name the caller in log lines.
                val kClass = func::class
                val record = subscribers.repo.getRecord(key)
                if (record != null) {
                    val first = record.first
                    MotaStateLogger.logRollback(key, kClass, first, record.second)
                    // Both sides become the restored value, so a later confirmed result compares
                    // against what is shown again.
                    subscribers.repo.putRecord(key, Pair(first, first))
                    subscribers.notify(key, first, FavoriteAction.ROLLBACK)
                } else {
                    MotaStateLogger.logError("${kClass.simpleName}, failed to notify listeners, reason: no record in repo")
                }
                // Runs whether or not a record existed.
                onMutationFailed?.invoke(
                    key,
                    result.error
                )
            }

            is MotaSuccess<*> -> {
                // Falls back to the agent's default when the key has no state yet.
                val defaultState = stateAgent.defaultState()
                val currentState = stateAgent.currentState(
                    key,
                    defaultState
                )
                if (getDataSource(result.source) == DataSourceEnum.Optimistic) {
                    // The optimistic state is derived from the current one, and first is kept so
                    // an error can still roll back to it.
                    val optimisticState = stateAgent.transformState(currentState)
                    val subscribers = stateAgent.subscribers
                    val record = subscribers.repo.getRecord(key)
                    if (record != null) {
                        subscribers.repo.putRecord(key, Pair(record.first, optimisticState))
                        subscribers.notify(key, optimisticState, FavoriteAction.OPTIMISTIC)
                    }
                    // True marks the optimistic case, while the confirmed branch below passes
                    // false. Both are reported even when no record exists.
                    onMutationResult?.invoke(key, true)
                } else {
                    val subscribers = stateAgent.subscribers
                    val kClass = func::class
                    val record = subscribers.repo.getRecord(key)
                    if (record != null) {
                        MotaStateLogger.logMutation(key, kClass, currentState, record.second)
                        // Listeners hear only about a confirmed state that differs from the state
                        // now shown, which keeps them from reacting twice to the same
                        // value.
                        if (record.second != currentState) {
                            subscribers.notify(key, currentState, FavoriteAction.MUTATION)
                        }
                        // Example: the record is (A, B) after an optimistic B. If currentState is
                        // B, no notify happens and the record becomes (B, B). If it is C,
                        // subscribers hear C and the record becomes (C, C).
                        subscribers.repo.putRecord(key, Pair(currentState, currentState))
                    } else {
                        MotaStateLogger.logError("${kClass.simpleName}, failed to notify listeners, reason: no record in repo")
                    }
                    onMutationResult?.invoke(key, false)
                }
            }
        }
        TraceLogger.end("OperationalStateAgent@2972.motaRequest\$2\$2\$1")
    }
}
