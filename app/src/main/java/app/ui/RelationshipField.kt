/*
 * Holds a named field's bit length, weight and a mutable value that defaults to zero.
 */
package app.ui

data class  RelationshipField (
    val name: String,
    val bitLength: Int,
    val weight: Int,
    var value: Int = 0
)
