/*
 * Runs a suspending action at most once per notification key for each conversation and scene of
 * the current user, and reports whether it was blocked or done. A shared mutex covers the whole
 * read, action and store, so two concurrent runs cannot both see the old key and both act.
 */
package app.ui

class IdempotentLogicTask(
    private val sceneContext: StreakConsumeSceneContext,
    private val logic: suspend () -> Boolean
) {
    suspend fun run() {
        TraceSection.begin("StreakIdempotentUtil@15f7.idempotentLogic\$1")
        val mutex = IdempotentLock.mutex
        mutex.lock(null)
        try {
            val accountService = ServiceLocator15.instance.getAccountService2()
            // A missing user id falls back to an empty string, which still gets its own state
            // entry.
            val curUserId = accountService.getCurUserId() ?: ""
            val key = UserIdempotentState.states.getOrPut(curUserId) { UserIdempotentState(curUserId) }
            // For convId c1 and a sceneTag value of x, the stored key is c1-x.
            val keyStr = buildString {
                append(sceneContext.convId)
                append('-')
                append(sceneContext.sceneTag.value)
            }
            val lastType = key.kevaValue.value.getString(keyStr, "default")
            val currentType = StreakWidgetUtils.buildNotificationKey(sceneContext)

            if (lastType == currentType) {
                IdempotentReporter.report(IdempotentReporter.reporter, sceneContext, "1")
                StreakTriggerLogger.logBlocked(sceneContext, "blocked by idempotent")
            } else {
                val result = logic.invoke()
                // The key is stored only on success, so a run the logic rejects (reported as 3) is
                // tried again next time.
                if (result) {
                    // result is true: update key and report "0"
                    key.kevaValue.value.storeString(
                        keyStr,
                        StreakWidgetUtils.buildNotificationKey(sceneContext)
                    )
                    IdempotentReporter.report(IdempotentReporter.reporter, sceneContext, "0")
                } else {
                    // result is false: report "3" and logBlocked
                    IdempotentReporter.report(IdempotentReporter.reporter, sceneContext, "3")
                    StreakTriggerLogger.logBlocked(sceneContext, "blocked by business logic")
                }
            }
        } finally {
            mutex.unlock(null)
        }
        TraceSection.end("StreakIdempotentUtil@15f7.idempotentLogic\$1")
    }
}
