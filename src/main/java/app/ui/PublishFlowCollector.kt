/*
 * Consumes the prepared forward output and starts the actual publish. It reports download timing,
 * copies the publish intent's extras onto the shared edit model and updates that model, then
 * starts the story or the normal publish API. The loading dialog is cancelled from the publish
 * API's completion callback.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.flow.FlowCollector

class PublishFlowCollector<T>(
    private val component: OnThisDayUnifiedPublishComponent,
    private val startTime: Long, private val publishType: String,
    private val context: Context,
    private val isStory: Boolean, private val forwardMedia: ForwardMedia,
    dialogWrapper: CreativeDialogWrapper
) : FlowCollector<T> {
    private val loadingDialog: CreativeLoadingDialog = dialogWrapper

    override suspend fun emit(value: T) {
        // Unchecked cast, so any other value type throws ClassCastException.
        val output = value as ForwardPrepareOutput
        // With pending edits, timing is reported with status 2 and nothing is published. This
        // collector then leaves the loading dialog untouched.
        if (component.hasPendingEdits) {
            PublishLogger.reportDownloadPerformance(
                2, 1, 0,
                component.elapsedSince(startTime), publishType, ""
            )
            return
        }
        PublishLogger.reportDownloadPerformance(
            0, 1, 0,
            component.elapsedSince(startTime), publishType, ""
        )
        val intent = OnThisDayPublishHelper.createPublishIntent(
            context, output,
            component.model
        )
        DraftBuilder("forward")
        // If reading the extras throws, applyBundle receives a null bundle.
        val bundle: Bundle? = try {
            intent.extras
        } catch (e: Exception) {
            null
        }
        DraftBuilder.applyBundle(bundle, component.model)
        component.updateEditModel(isStory, forwardMedia)
        ServiceLocator.get().publishService().shootWay()
        component.model.setNewVersion(3)
        PublishTracker.applyOnThisDayLayout(component.model)
        if (isStory) {
            component.storyPublishApi.startPublish {
                loadingDialog.cancel()
            }
        } else {
            component.normalPublishApi.startPublish {
                loadingDialog.cancel()
            }
        }
    }
}
