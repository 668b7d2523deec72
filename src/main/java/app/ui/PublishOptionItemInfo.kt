/*
 * Describes one publish option: its cell key, fallback slot, data classes, scenario, state
 * container and action.
 */
package app.ui

data class PublishOptionItemInfo(
    val type: CellKey,
    val fallbackSlotId: Int,
    val dataType: Class<Any>,
    val dataType2: Class<Any>,
    val preferScenario: OptionScenario,
    val stateContainer: StateContainer2<Any>,
    val action: Any,
)
