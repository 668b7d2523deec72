/*
 * Pairs an awemeId with the needOptColdInsert flag, compared as a data class.
 */
package app.ui

data class InsertAwemeData(
    val needOptColdInsert: Boolean,
    val awemeId: String,
)
