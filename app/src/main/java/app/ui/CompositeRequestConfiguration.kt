/*
 * Defaults give an empty command list, a wsMaxRequest of 1 and a 1500 ms connect interval.
 */
package app.ui

data class CompositeRequestConfiguration(
        val enableCommands: List<Int> = listOf(),
        val wsMaxRequest: Int = 1,
        val wsConnectIntervalMs: Long = 1500,
)
