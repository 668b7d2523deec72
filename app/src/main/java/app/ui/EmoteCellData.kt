/*
 * Base for emote list cells: both diff checks default to equality, the change payload is always
 * null and subclasses give a view type.
 */
package app.ui

abstract class EmoteCellData : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    final override fun getChangePayload(other: DiffItem): Any? = null

    abstract fun getType(): Int
}
