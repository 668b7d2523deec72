/*
 * Handles a list of model quota results. It decides whether the given model may be used, builds a
 * hint message, and reports both to the presenter and the optional callback. The verdict goes into
 * the caller's shared allowedRef, which this handler only ever sets to false. An empty list leaves
 * allowedRef unchanged and reports allowed with an empty message.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class QuotaResultHandler(
    private val component: AigcCreatePanelPresenter,
    private val modelItem: AigcModelItem,
    private val callback: ((Boolean, String) -> Unit)?,
    private val allowedRef: Ref.BooleanRef,
    private val showHint: Boolean
) : (List<ModelQuotaItem>) -> Unit {
    override fun invoke(tasks: List<ModelQuotaItem>) {
        if (tasks.isNotEmpty()) {
            // With no entry matching the model key, task is null and remaining counts as 0.
            val task = tasks.firstOrNull { it.modelKey == modelItem.modelKey }
            val remaining = task?.remaining ?: 0
            // A blank extra, invalid JSON or any parse exception counts as not being the
            // external-model case.
            val noQuotaIsExternalModel = try {
                task != null && task.extra.isNotBlank() &&
                        JSONObject(task.extra).optString("no_quota_reason") == "external_model_no_quota"
            } catch (e: Exception) {
                false
            }
            val message = when {
                // The checks run in order. With quotas [0, 0] the first branch wins, and the cnv
                // message gets the matched task's limit, or null when there is no match.
                tasks.all { it.remaining == 0 } -> {
                    allowedRef.element = false
                    component.scene.requireSceneContext().getString(R.string.cnv, task?.limit)
                }
                noQuotaIsExternalModel -> {
                    allowedRef.element = false
                    component.scene.requireSceneContext().getString(R.string.cnt)
                }
                // Reached when this model has 0 left, or no entry at all, while some other model
                // still has quota.
                remaining == 0 && tasks.any { it.remaining != 0 } -> {
                    allowedRef.element = false
                    component.scene.requireSceneContext().getString(R.string.cnw)
                }
                else -> ""
            }
            val currentModelKey = component.getConfiguration().model?.modelKey
            if (currentModelKey == modelItem.modelKey) {
                component.getEditTextApi2().setSubmitEnabled(false)
                component.getEditTextApi2().showQuotaHint(remaining, message)
            }
            // With showHint set, the task list gets an empty message, but the edit text hint and
            // the callback still receive the message.
            if (!showHint) {
                component.updateTaskList(tasks, message)
            } else {
                component.updateTaskList(tasks, "")
            }
            callback?.invoke(allowedRef.element, message)
            return
        }

        // An empty list disables submit for the current model but reports it as allowed.
        val currentModelKey = component.getConfiguration().model?.modelKey
        if (currentModelKey == modelItem.modelKey) {
            component.getEditTextApi2().setSubmitEnabled(false)
        }
        callback?.invoke(true, "")
    }
}
