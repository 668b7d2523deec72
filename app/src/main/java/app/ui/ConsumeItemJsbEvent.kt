/*
 * Event that carries one ConsumeBagItemParams, including its callback, as a single value.
 */
package app.ui

data class ConsumeItemJsbEvent(
    val consumeBagItemParams: ConsumeBagItemParams
)
