/*
 * Groups three nested configs; each defaults to its no-argument constructor, so
 * ExperimentalOptConfig() yields a complete default set.
 */
package app.ui

data class ExperimentalOptConfig(
        val enterRoomLimitDispatchDurationConfig: EnterRoomLimitDispatchDurationConfig = EnterRoomLimitDispatchDurationConfig(),
        val enterRoomChangeWindowTimeConfig: EnterRoomChangeWindowTimeConfig = EnterRoomChangeWindowTimeConfig(),
        val holdMessageDispatchConfig: HoldMessageDispatchConfig = HoldMessageDispatchConfig(),
)
