/*
 * Carries a chain name and source into SDK error reports; its string form uses its own prefix.
 */
package app.ui

/**
 * Data class for monitor.
 */
internal data class ActionChainMonitorData(val actinChainName: String, val source: String) {

    override fun toString(): String =
        "ECActionChainMonitorData(actinChainName=$actinChainName, source=$source)"
}
