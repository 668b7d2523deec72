/*
 * Logs, then emits one battle message into the hub's event flow, suspending while emit waits, all
 * between trace markers.
 */
package app.ui

class EmitBattleImSuspendLambda(
    private val hub: BattleImMessageHub,
    private val message: BattleMessageBase,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("BusinessImMessageHub@b3d5.emitBattleIM\$1")
        Logger.info("BusinessImMessageHub", "Emit BattleMessage")
        hub.eventFlow.emit(message)
        TraceLogger.end("BusinessImMessageHub@b3d5.emitBattleIM\$1")
    }
}
