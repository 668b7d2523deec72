/*
 * Gives DiffItem2 subclasses identity and content checks that both fall back to equals, and no
 * change payload.
 */
package app.ui

open class BaseDiffItem5 : DiffItem2{
    final override fun getChangePayload(other: DiffItem2): Any?{
        return null
    }



    final override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    final override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
