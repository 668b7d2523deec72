/*
 * Diff entry where any two demo items are one item, but contents match only by identity.
 */
package app.ui

/**
 * 演示消息项。
 *
 * 表示用于演示目的的消息项。
 */
class DemoMessageItem : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean =
        other == this

    override fun areItemTheSame(other: DiffItem2): Boolean =
        other is DemoMessageItem

    override fun getChangePayload(other: DiffItem2): Any? = null
}
