/*
 * Builds the change payload between two list items and adds content and background flags when the
 * new item is also a MessageBinding.
 */
package app.ui

object ContentDiffHelperV2 {
    fun diff(oldData: MessageBinding, newData: DiffItem): PayloadWrapper? {
        return if (newData is MessageBinding) {
            (newData as? MessageBinding)?.run {
                val contentDiff = DiffPayload8(oldData.content != content, oldData.background != background)
                // If compare yields null, the result stays null, so the flags only ride on an
                // existing payload.
                DiffUtils.compare(oldData, newData)?.merge(contentDiff)
            }
        } else {
            DiffUtils.compare(oldData, newData)
        }
    }
}
