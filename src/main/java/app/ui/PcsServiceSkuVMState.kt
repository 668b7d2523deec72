package app.ui

/**
 * view state.
 *
 * 页面数据，就`smbPreviewData`。
 */
internal data class PcsServiceSkuVMState(
    // preview data.
    val smbPreviewData: SmbPreviewData? = null
) : ViewState
