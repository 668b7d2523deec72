/*
 * Holds one mutable, nullable link that stays null until it is assigned.
 */
package app.ui

data class Output(var link: String? = null)
