/*
 * Runs block as a scroll mutation at UserInput priority on the calculator.
 */
package app.ui

suspend fun userScroll(
    offsetCalculator: OffsetCalculator,
    block: suspend MutatorScope.() -> Unit
) {
    offsetCalculator.mutate(MutatePriority.UserInput, block)
}
