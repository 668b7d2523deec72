/*
 * Shows the progress of an NLE operation in a cancellable loading dialog that is built once per
 * listener. onStart shows the dialog, onProgress forwards each value to it, and onComplete
 * dismisses it and resumes playback through the editor bridge. The dialog only appears after
 * onStart.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

class LoadingDialogProgressListener(previewComponent: EditPreviewComponent<EditPreviewState>, val editorBridge: EditorBridge) :
        NleProgressListener {

    /**
     * The builder enables back-press cancel and a visible cancel view, and both are routed to
     * CancelHandler3.
     */
    val dialog =
            LoadingDialogFactory.instance.createLoadingDialog(previewComponent.activity, 1120,
                    CreativeLoadingDialogBuilder().run {
                        backCanCancel(true)
                        cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
                        showProgress(true)
                        loadingMessage(previewComponent.activity.resources.getString(R.string.fnd))
                        hasOverLay(true)
                        cancelListener(CancelHandler3(previewComponent, 0))
                        this
                    }) as CreativeDialogWrapper

    override fun onStart() {
        dialog.show()
    }

    override fun onComplete() {
        dialog.dismiss()
        editorBridge.play()
    }

    override fun onProgress(progress: Int) {
        dialog.updateProgress(progress)
    }
}
