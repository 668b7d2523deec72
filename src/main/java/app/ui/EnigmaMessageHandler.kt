/*
 * Handles parsed EPI enigma messages as a strategy item keyed by the EPI enigma message type. Each
 * applied message is reported to the listener. When its epiAction is 1 and the channel yields a
 * room, the enigma service is asked to check privilege for that room with no-op callbacks.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.ies.sdk.datachannel.DataChannel
import alrelin.api.privilege.enigma.EnigmaEPIMessage

class EnigmaMessageHandler(
    private val listener: StrategyCallback?,
    manager: StrategyManager
) : StrategyItem<EnigmaEPIMessage>(EpiMessageParser(listener), listener, manager) {
    override fun strategyKey(): String {
        return MessageType.EPI_ENIGMA_MESSAGE.type
    }

    override fun apply(item: EnigmaEPIMessage, channel: DataChannel) {
        listener?.onApplied(
            msg = "msgType: ${MessageType.EPI_ENIGMA_MESSAGE.type}, epiAction: ${item.epiAction}"
        )
        // Other epiAction values are only reported, with no service call.
        if (item.epiAction == 1) {
            getRoom(channel)?.let {
                ServiceManager.service(IEnigmaService::class.java).checkEnigmaPrivilege(
                    it,
                    1L,
                    {},
                    {},
                    channel
                )
            }
        }
    }

    /**
     * Every parsed message passes, so callers such as ServerDecisionListener gate application only
     * on the strategy evaluation.
     */
    override fun isValid(item: EnigmaEPIMessage): Boolean {
        return true
    }

}
