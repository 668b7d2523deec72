/*
 * Waits for the presenter's pending async tasks when a task manager exists, then shows a
 * three-second toast with the resolved post-toast-notifications message.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder

class QuotaLimitToastTask(
    private val presenter: AiGcQuotaPresenter
) {
    suspend fun execute() {
        presenter.getAsyncTaskManager()?.awaitPendingTasks()

        val context = presenter.getContext()
        CreativeToastBuilder().apply {
            message(PanelTriesType.POST_TOAST_NOTIFICATIONS.resolve())
            duration(3000L)
            ToastHelper.show(context, 8006, this)
        }
    }
}
