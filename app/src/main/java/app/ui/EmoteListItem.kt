/*
 * Base for emote page rows whose diff checks reduce to plain equality and which never supply a
 * change payload.
 */
package app.ui

abstract class EmoteListItem : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    abstract fun getType(): Int
}
