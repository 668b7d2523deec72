/*
 * A no-argument callback run when an AI live photo draft save succeeds. It dismisses the dialog if
 * there is one, shows the result toast for source, reports true to onFinished if set and logs the
 * time since startTime.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import kotlin.jvm.internal.Lambda

internal class CreativeLoadingDismissAction(
    private val combIndex: CreativeLoadingDialog?,
    private val source: Int,
    private val context: Context,
    private val onFinished: ((Boolean) -> Unit)?,
    private val startTime: Long,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        combIndex?.dismiss()
        AILiveDraftHelper.showResultToast(source, ActivityResolver.hostOf(context))
        onFinished?.invoke(true)
        ToolsLog.error(
            AiAliveLogger.TAG,
            "AILiveDraftHelper",
            "saveDraft success\uff0cfrom=$source, duration=${System.currentTimeMillis() - startTime}",
        )
    }
}
