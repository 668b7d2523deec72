package app.ui

import Y.AnimationFlowCollector

class BattleMessageFlowObserver(holder3: ActionHolder3) {

    private val holder: ActionHolder3 = holder3

    // Collects the battle message flow; any failure is logged and swallowed.
    suspend fun observeBattleMessageFlow() {
        // CancellationException is an Exception, so a cancelled collection is also logged and
        // returns normally.
        try {
            BattleMessageFlow(holder.flowSource.getMessageFlow(), holder).collect(AnimationFlowCollector(holder, 4))
        } catch (e: Exception) {
            holder.logger.e("e=$e", e)
        }
    }
}
