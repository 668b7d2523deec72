/*
 * Base diff item: identity and content checks both use equals, and no change payload is ever
 * given.
 */
package app.ui

open class ExploreItem : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
