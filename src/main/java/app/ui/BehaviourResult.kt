/*
 * Pairs a success flag with a mutable list of behaviour items.
 */
package app.ui

data class BehaviourResult(
    val isSuccess: Boolean,
    val result: MutableList<BehaviourItem>
)
