/*
 * Pairs a read-only integer, default 0, with a mutable nullable flag that starts false.
 */
package app.ui

data class SecondRelation(
    val secondRelation: Int = 0,
    var logHadShow: Boolean? = false
)
