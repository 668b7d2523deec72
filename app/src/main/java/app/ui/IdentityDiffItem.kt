/*
 * Two instances match, in identity and in content, only when they are the same object, and no
 * change payload is ever given.
 */
package app.ui

class IdentityDiffItem : DiffItem {
    override fun areItemTheSame(another: DiffItem): Boolean {
        return another == this
    }

    override fun areContentsTheSame(another: DiffItem): Boolean {
        return another == this
    }

    override fun getChangePayload(another: DiffItem): Any? {
        return null
    }
}
