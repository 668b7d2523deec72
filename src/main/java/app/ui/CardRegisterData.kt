/*
 * Pairs a string key with a card register of any type arguments.
 */
package app.ui

data class CardRegisterData(
    val cardRegisterKey: String,
    val cardRegister: CardRegister<*, *, *>
)
