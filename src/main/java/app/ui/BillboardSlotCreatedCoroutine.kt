/*
 * Resumable coroutine body that runs SeaLiveEffectBillboardOnLiveStart on the default pool,
 * passing the slot's tracker, the current user id, the start time and the room id. It does this
 * only when the slot has a tracker. create builds a new instance for each start, and invoke runs
 * it at once with Unit.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class BillboardSlotCreatedCoroutine(
    val slot: EcBillboardSlot,
    completion: _03KS<in BillboardSlotCreatedCoroutine>?
) : _0mlP(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started. It is set to 1 before withContext, so a resume after suspension only
     * rethrows any failure and finishes.
     */
    var label = 0

    override fun create(value: Any?, completion: _03KS<*>): _03KS<Unit> {
        return BillboardSlotCreatedCoroutine(slot, completion as _03KS<in BillboardSlotCreatedCoroutine>) as _03KS<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as _03KS<*>) as BillboardSlotCreatedCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SeaLiveBillboardBroadcastWidget@4237.onSlotCreated\$1")
        val suspended = CoroutineMarkers.suspended()
        when (label) {
            0 -> {
                ResultChecks.rethrowFailure(result)
                val tracker = slot.tracker
                if (tracker != null) {
                    // Falls back to "0" when the slot has no room, the same default as
                    // getRoomIdString.
                    val roomId = slot.room?.idStr ?: "0"
                    val userId = AbstractBillboardDisplayWidget.getCurrentUserId()
                    label = 1
                    val startTime = System.currentTimeMillis()
                    val outcome = CoroutineLauncher6.withContext(
                        this,
                        FastMainDispatchers.defaultPool,
                        SeaLiveEffectBillboardOnLiveStart(tracker, userId, startTime, roomId, null)
                    )
                    // 挂起时直接返回，恢复后走 label 1 分支
                    if (outcome == suspended) {
                        // The trace is ended on both the suspend path and the normal path, so
                        // begin and end stay balanced on every run.
                        TraceLogger.end("SeaLiveBillboardBroadcastWidget@4237.onSlotCreated\$1")
                        return suspended
                    }
                }
            }
            1 -> ResultChecks.rethrowFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceLogger.end("SeaLiveBillboardBroadcastWidget@4237.onSlotCreated\$1")
        return Unit
    }
}
