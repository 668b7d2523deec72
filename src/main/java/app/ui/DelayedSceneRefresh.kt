/*
 * Task that either closes the scene's loading dialog and clears the panel's loading state, or
 * retries the scene's pending task after 500 ms on the main thread.
 */
package app.ui

class DelayedSceneRefresh(
    val scene: PhotoTemplateScene
) : Task5 {

    override fun run() {
        // The settings read for photo_template_loading_opt picks the branch: true closes the
        // dialog, false schedules a retry.
        if (SettingsManager2.getPrimaryProvider()
                .getBoolean(
                    31744,
                    "photo_template_loading_opt",
                    true,
                    false
                )
        ) {
            scene.loadingDialog?.run {
                dismiss()
                DialogUtils4.onDialogDismissed(this)
            }
            scene.loadingDialog = null
            scene.panelViewModel.setLoadingState(null, false)
        } else {
            MainThreadRunner.postOnMainThread(500L, scene::startPendingTask)
        }
    }
}
