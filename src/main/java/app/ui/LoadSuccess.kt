/*
 * Page event for a successful load, carrying the preview data.
 */
package app.ui

/** 加载成功 */
public data class LoadSuccess(val smbPreviewData: SmbPreviewData) : PageEvent() {

    /**
     * Computed once, on first read, by asking the supplier about this event.
     */
    val sendEnabled: Boolean by lazy { ServiceBioFlagSupplier.isSupport(this) }
}
