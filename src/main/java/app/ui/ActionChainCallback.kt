/*
 * Passes an item event's extra data to one of two caller-supplied callbacks, chosen by the success
 * flag. On failure it also logs the chain and business names. For error code -10001 only, it asks
 * the executor to send an SDK error report.
 */
package app.ui

import androidx.lifecycle.Lifecycle

internal class ActionChainCallback(
    private val onSuccess: (Map<String, Any?>) -> Unit,
    private val onFailure: (Map<String, Any?>) -> Unit,
    private val actionChainExecutor: ActionChainExecutor,
    private val monitorData: ActionChainMonitorData,
    private val chainName: String,
) : ItemEventListener {

    override fun onItemEvent(
        errorCode: Int?,
        errorMsg: String?,
        success: Boolean,
        extraData: Map<String, Any?>,
    ) {

        if (success) {

            onSuccess.invoke(extraData)
        } else {
            onFailure.invoke(extraData)
            Logger16.log { "bag:actionChain-chainName:$chainName failed, biz:${actionChainExecutor.bizInfo.biz}." }

            // only -10001 is reported
            if (errorCode != null && errorCode == -10001) {
                // No report is sent once the executor's lifecycle is destroyed; a null message is
                // sent as an empty string.
                if (actionChainExecutor.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    actionChainExecutor.reportSdkError(monitorData.actinChainName, chainName, errorCode, errorMsg ?: "", monitorData)
                }
            }
        }
    }
}
