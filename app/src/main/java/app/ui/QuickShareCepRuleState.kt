/*
 * Holds the latest rule event as state; both of its fields start as null.
 */
package app.ui

data class QuickShareCepRuleState(
    val cepRuleEvent: CepRuleEvent2 = CepRuleEvent2(),
) : AssemState
