/*
 * Wraps a string as a diff item; as the class is not a data class, identity and content both
 * compare by reference.
 */
package app.ui

class StringItem(val value: String) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
