/*
 * Shows the failure-reason error dialog inside a trace section. A non-default reason already held
 * in the shared Ref is used as it is. A DEFAULT reason is first replaced by the API's failure
 * reason when one is returned. In both branches the SHOW action is logged and the flag set only if
 * the dialog isn't already showing.
 */
package app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.socialavatar.view.BaseSocialAvatarCameraScene
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2
import kotlin.jvm.internal.Ref

suspend fun onCreateViewContinuation(failureReasonDialogFailReason: Ref.ObjectRef<MutableState<FailureReason?>>, scene: BaseSocialAvatarCameraScene, showingErrorDialog: MutableState<Boolean>) {
        TraceSection.begin("BaseSocialAvatarCameraScene@f160.onCreateView$1$1$1")
        if (failureReasonDialogFailReason.element.value != FailureReason.DEFAULT) {
            if (!showingErrorDialog.value) {
                // The scene is cast to SocialAvatarCameraSceneV2 for the start method, which
                // throws for other scene types.
                logFailureReasonDialogAction(actionType = FailureActionType.SHOW, failReason = failureReasonDialogFailReason.element.value, startMethod = (scene as SocialAvatarCameraSceneV2).viewModel.creationState.startMethod)
                showingErrorDialog.value = true
            }
        } else {
            // A null result leaves DEFAULT in place, and the dialog is still shown with it.
            SocialAvatarApi.instance.getFailureReason()?.let {
                failureReasonDialogFailReason.element.value = it
                Log.d("TikTokSAARootGroupScene", "showing error dialog updated fail reason ${failureReasonDialogFailReason.element.value}")
            }
            if (!showingErrorDialog.value) {
                logFailureReasonDialogAction(actionType = FailureActionType.SHOW, failReason = failureReasonDialogFailReason.element.value, startMethod = (scene as SocialAvatarCameraSceneV2).viewModel.creationState.startMethod)
                showingErrorDialog.value = true
            }
        }
        TraceSection.end("BaseSocialAvatarCameraScene@f160.onCreateView$1$1$1")
    }
