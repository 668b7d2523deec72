/*
 * Pairs a name with a boolean value, both kept in private fields.
 */
package app.ui

data class GateKeeper(private val name: String, private val value: Boolean)
