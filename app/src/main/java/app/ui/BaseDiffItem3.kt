/*
 * Default diff item whose identity and contents checks fall back to equals, with a final null
 * change payload.
 */
package app.ui

open class BaseDiffItem3 : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    final override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
