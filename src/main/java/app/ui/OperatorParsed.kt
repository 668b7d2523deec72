/*
 * A parsed comparison: the left operand, a negation flag and the two-argument handler to apply.
 */
package app.ui

data class OperatorParsed(
    val left: ComparableOperand,
    val not: Boolean,
    val op: TwoArgHandler,
)
