/*
 * Base diff rules: two items match, in identity and in content, only when equal, and no change
 * payload is produced.
 */
package app.ui

abstract class DiffItemBase : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
