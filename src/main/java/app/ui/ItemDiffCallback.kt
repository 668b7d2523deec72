/*
 * Diff entry holding a callback; both sameness checks use default equals, so only the same
 * instance matches, and it gives no change payload.
 */
package app.ui

public class ItemDiffCallback(
    public val onChanged: () -> Unit
): DiffItem {
    public override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    public override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    public override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
