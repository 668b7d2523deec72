/*
 * Gives list items a default diff where item identity and contents both fall back to equals.
 */
package app.ui

abstract class BaseDiffItem4 : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Final, so no subclass can send a partial-update payload.
     */
    final override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
