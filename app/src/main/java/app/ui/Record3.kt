/*
 * Pairs a mutable once flag with a result string; toString prints the name as Record.
 */
package app.ui

data class Record3(
    var once: Boolean,
    val result: String,
) {
    override fun toString(): String = "Record(once=$once, result=$result)"
}
