/*
 * Stateless diff item: same-item checks always pass and content checks need the identical object.
 */
package app.ui

class PlaceholderDiffItemE() :
    DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
