/*
 * A stateless singleton AIAlertService whose every method returns at once without showing
 * anything, for code that needs an alert service but should stay silent.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.common.AIAlertService
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel

/**
 * AIAlertService that ignores every call.
 */
object NoOpAlertService : AIAlertService {
    override fun showMessage(message: String) {
    }

    override fun showStatusAlert(status: Int, alertType: String, isVideo: Boolean) {
    }

    override fun showError(code: Int, errType: Int) {
    }

    /**
     * The callback is never invoked here, so a caller waiting on it to continue will not be
     * resumed.
     */
    override fun showTaskAlert(
        source: Source,
        creationId: String,
        errType: Int?,
        logType: String,
        callback: () -> Unit
    ) {
    }

    override fun onCreationAlert(creationModel: AIGCCreationModel) {
    }
}
