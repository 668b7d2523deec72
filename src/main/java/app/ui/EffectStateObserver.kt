/*
 * Reacts to fetch-effect states. LOADING shows the controller's loading dialog and creates it only
 * once. ERROR logs, dismisses the dialog and shows the error toast. SUCCESS dismisses the dialog,
 * registers a view-model provider for the scene, and splits the fetched anchors by type. It then
 * applies the first SERVER, COMBINED or CLIENT anchor that has an effect, passing an EffectSource
 * built from the other anchors, or invokes that source with "success" when no such anchor exists.
 * INIT is only logged.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.services.editeffect.FetchEffectState
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectAnchorInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import dmt.av.video.ReplayLiveData
import kotlin.jvm.functions.Function0

class EffectStateObserver<T>(
    val controller: EffectApplyController,
    scene: VideoPublishEditContainerScene,
    val dialogHost: DialogHost4?,
    val stateHolder: EditorSession,
    val model: VideoPublishEditModel,
    val stateLiveData: ReplayLiveData<EditStateValue>,
    val completion: Function0<Boolean>,
) : Observer<Any?> {
    /**
     * The constructor's scene is kept as its BaseScene3 supertype.
     */
    val scene: BaseScene3 = scene

    override fun onChanged(t: Any?) {
        when (t) {
            // INIT leaves the dialog and the UI unchanged.
            FetchEffectState.INIT -> ALog.e(
                "EditingEffectException",
                "FetchEffectState is INIT which isn't expected"
            )

            is FetchEffectState.SUCCESS -> {
                val scene = scene
                val list = t.data
                val y = dialogHost
                val video = stateHolder
                val videoPublishEditModel = model
                val replay = stateLiveData
                val function0 = completion
                // Any exception in the success path is logged and shown as the error toast instead
                // of reaching the LiveData dispatcher.
                try {
                    controller.loadingDialog?.dismiss()
                    ViewModelRegistry.register(ViewModelProviderHolder(scene))
                    val list1 = ArrayList<EditEffectAnchorInfo>()

                    // list1 keeps anchors whose type is none of the three edit-effect types. For
                    // example, [SERVER a, other b] gives list1 = [b].
                    for (element in list) {
                        if (!(element.effectType === EditEffectType.EDIT_EFFECT_SERVER || element.effectType === EditEffectType.EDIT_EFFECT_COMBINED || element.effectType === EditEffectType.EDIT_EFFECT_CLIENT)) {
                            list1.add(element)
                        }
                    }

                    var element: EditEffectAnchorInfo? = null

                    // Picks the first typed anchor with a non-null effect. A typed anchor with a
                    // null effect is skipped here and is also absent from list1.
                    for (obj in list) {
                        val list2 = obj.effect
                        if (list2 == null) {
                            continue
                        }
                        if (obj.effectType === EditEffectType.EDIT_EFFECT_SERVER || obj.effectType === EditEffectType.EDIT_EFFECT_COMBINED || obj.effectType === EditEffectType.EDIT_EFFECT_CLIENT) {
                            element = obj
                            break
                        }
                    }
                    val callback: EffectSource =
                        EffectSource(
                            controller,
                            scene,
                            list1,
                            video,
                            videoPublishEditModel,
                            replay,
                            y
                        )
                    // The return means the direct "success" invocation below runs only when no
                    // anchor was applied.
                    if (element != null) {
                        // The EffectSource goes in as the source argument, and this observer's
                        // completion goes in as the caller's callback.
                        controller.applyEffect(
                            element,
                            videoPublishEditModel,
                            y,
                            callback,
                            function0,
                            scene.requireActivity()
                        )
                        return
                    }
                    callback.invoke("success")
                } catch (exception: Exception) {
                    ALog.e("EditingEffectException", "Error during successful FetchEffectState with exception ", exception)
                    EffectApplyController.showErrorToast(scene.requireActivity())
                }
            }

            FetchEffectState.LOADING -> {
                val context = scene.requireActivity()
                val loadingDialog = controller.loadingDialog
                // Built once, with back-cancel and the progress bar disabled. Later LOADING states
                // reuse the same dialog.
                if (loadingDialog == null) {
                    val creativeLoadingDialogBuilder = CreativeLoadingDialogBuilder()
                    creativeLoadingDialogBuilder.backCanCancel(false)
                    creativeLoadingDialogBuilder.showProgress(false)
                    creativeLoadingDialogBuilder.loadingMessage(context.getString(R.string.i21))

                    controller.loadingDialog = LoadingDialogFactory.INSTANCE.createLoadingDialog<CreativeDialogWrapper?>(
                            context, 1117, creativeLoadingDialogBuilder) as CreativeDialogWrapper?
                }

                // Called on every LOADING state, including when the dialog already exists.
                controller.loadingDialog?.show()
            }
            is FetchEffectState.ERROR -> {
                val effectApplyController = controller
                val error = t.message
                val scene = scene
                ALog.e(
                    "EditingEffectException",
                    "Error at FetchEffectState with message ${error}"
                )
                // Only dismissed; the reference is kept, so a later LOADING state shows the same
                // dialog again.
                effectApplyController.loadingDialog?.dismiss()
                EffectApplyController.showErrorToast(scene.requireActivity())
            }

            else -> throw NoWhenBranchException()
        }
    }
}
