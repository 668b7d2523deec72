/*
 * Builds the change payload between two list items and adds content and background flags when the
 * new item is also a MessageContentHolder.
 */
package app.ui

object ContentDiffHelper {
    fun diff(oldData: MessageContentHolder, newData: DiffItem): PayloadWrapper? {
        return if (newData is MessageContentHolder) {
            (newData as? MessageContentHolder)?.run {
                val contentDiff = ContentBackgroundDiff(oldData.content != content, oldData.background != background)
                // If compare yields null, the result stays null, so the flags only ride on an
                // existing payload.
                DiffUtils.compare(oldData, newData)?.merge(contentDiff)
            }
        } else {
            DiffUtils.compare(oldData, newData)
        }
    }
}
