/*
 * Sends a popup's data to each communication event registered under the popup's name in the
 * container. The request goes through the event center held in the communication context, with the
 * container's parameters, action chains and page id attached.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class PdpCommunicationSender(
    val popupId: String?,
    val container: SeaPdpMynaContainer,
    val popupName: String?,
    val actionChainSDKContext: ActionChainSDKContext
) : Function4<Any?, Any?, Any?, SeaPdpCommunicationContext?, Unit> {
    override fun invoke(eventCall: Any?, data: Any?, any: Any?, bindUtils: SeaPdpCommunicationContext?) {
        // The payload is the map popupId to data only when popupId is non-empty and data is
        // non-null; otherwise each request is sent with a null payload.
        val buildMap = if (popupId?.isNotEmpty() == true && data != null) {
            mapOf(popupId to data)
        } else {
            null
        }
        // A missing entry for popupName means nothing is sent.
        val communicationIdSet =
            container.getCommunicationMap()[popupName] as ConcurrentHashMap<String, String>?
        if (communicationIdSet != null) {
            // The values are copied into a list so the loop walks a fixed snapshot of the
            // concurrent map.
            val communicationIds = communicationIdSet.values.toList()
            for (communicationId in communicationIds) {
                Logger.log {
                    "communicationSender is sending name $popupName from $container"
                }
                // A null context or a cleared weak reference skips the send silently. The params
                // are a mutable copy of lastParams when present, or else are built from
                // container.params.
                bindUtils?.eventCenter?.get()?.sendRequest(
                    eventName = communicationId,
                    data = buildMap,
                    params = container.lastParams?.toMutableMap()
                        ?: container.buildParams(container.params),
                    chains = container.actionChains,
                    bindUtils = bindUtils,
                    sdk = actionChainSDKContext,
                    monitorParams = EcommerceMonitorParams(container.params?.pageId ?: "")
                )
            }
        }
    }
}
