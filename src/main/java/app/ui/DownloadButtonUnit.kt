/*
 * Wraps a fixed DownloadButtonItem and applies switch state by copying it with updated block
 * flags.
 */
package app.ui

/**
 * Unit for DownloadButtonItem
 */
class DownloadButtonUnit(val item: DownloadButtonItem) : UiUnit3<DownloadButtonItem>(), SwitchListener {
    /**
     * A null argument leaves the matching flag unchanged.
     */
    override fun updateState(label: Boolean?, onOff: Boolean?) {
        updateItem {
            copy(blockEnd = label ?: blockEnd, blockBegin = onOff ?: blockBegin)
        }
    }

    override fun requireItem(): DownloadButtonItem {
        return item
    }
}
