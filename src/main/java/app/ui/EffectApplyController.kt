/*
 * Starts applying one edit-effect anchor. It clears the server-rendering flag, builds an effect
 * model from the anchor's effect and the edit model, and asks the dialog host to show it with a
 * callback bound to this controller, the caller's callback, the source, the effect and the model.
 * Its mutable fields are shared state: EffectStateObserver creates and dismisses loadingDialog,
 * and EffectReuseReporter reads reuseDuration and clears reportPending.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.services.editeffect.EditEffectAnchorManager
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectAnchorInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS34S0500000_15

class EffectApplyController(
    val anchorManager: EditEffectAnchorManager,
    val reuseAdder: EffectReuseAdder,
) {
    /**
     * One dialog per controller. It is created on the first LOADING state, then reused, and
     * dismissed on success or error.
     */
    var loadingDialog: CreativeDialogWrapper? = null
    var reuseDuration = 0L
    /**
     * Stays true until EffectReuseReporter has logged once.
     */
    var reportPending = true

    fun applyEffect(
        anchorInfo: EditEffectAnchorInfo,
        model: VideoPublishEditModel,
        dialogHost: DialogHost4?,
        source: EffectSource,
        callback: Function0<Any?>?,
        activity: Activity,
    ) {
        // Cleared on every call, before any dialog is shown.
        anchorManager.setServerRenderingCompleted(false)
        val effect = anchorInfo.effect
        val effectModel = EffectModelFactory2.create(0, effect, "", model.creativeModel.effectEntrancePosition)
        effectModel.index = -1
        effectModel.selectFrom = model.mShootWay
        effectModel.entrancePoint = "null"


        // With a null dialogHost nothing is shown and the callback never runs, but the rendering
        // flag above has already been cleared.
        dialogHost?.showWithCallback(effectModel, activity, source, AwS34S0500000_15(this, callback, source, effect, model, 0))

    }

    companion object {
        /**
         * Shared error path for fetch and apply failures; the toast stays up for 3000 ms.
         */
        fun showErrorToast(activity: Activity) {
            val creativeToastBuilder = CreativeToastBuilder()
            creativeToastBuilder.message(activity.getString(R.string.i22))
            creativeToastBuilder.duration(3000L)
            ToastHelper7.show(activity, 1044, creativeToastBuilder)
        }
    }
}
