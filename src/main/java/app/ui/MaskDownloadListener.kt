/*
 * Relays one mask's download events to the presenter, which rewrites that mask's entry through
 * updateMaskItems. Progress keeps status START with the new percentage, and failure clears
 * progress. Success reports whether the key frame still exists, then stores the resource path and
 * extra.
 */
package app.ui

/**
 * 蒙版下载监听回调
 */
class MaskDownloadListener(
    private val presenter: MaskPanelPresenter,
    private val keyFrameId: Long,
    private val maskItem: MaskItemData
) : MaskDownloadCallback2 {
    override fun onDownloadSuccess(maskResPath: String, effectSdkExtra: String) {
        presenter.panelReporter().doReport(true, presenter.keyFrameHelper().findKeyFrame(keyFrameId) != null)
        presenter.updateMaskItems(
            maskItem.type, isSelect = presenter.selectedMaskType == maskItem.type,
            status = DownloadStatus4.SUCCESS, downloadProgress = null,
            maskResPath = maskResPath, effectSdkExtra = effectSdkExtra
        )
        // Selection is read again after the update, so the mask is applied only if its type is
        // still the selected one when the download finishes.
        if (presenter.selectedMaskType == maskItem.type) {
            presenter.applyMask(maskItem.type)
        }
    }

    override fun onDownloadFailed() {
        presenter.updateMaskItems(
            maskItem.type, isSelect = null, status = DownloadStatus4.FAILED,
            downloadProgress = null, maskResPath = null, effectSdkExtra = null
        )
    }

    override fun onProgress(progress: Int) {
        presenter.updateMaskItems(
            maskItem.type, isSelect = null, status = DownloadStatus4.START,
            downloadProgress = progress, maskResPath = null, effectSdkExtra = null
        )
    }
}
