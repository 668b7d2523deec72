/*
 * Prepare callback for restoring a draft's template model. Errors go to the supplied invoke
 * callback, while success rebuilds the model, hands it to the editor, updates the draft and
 * resumes the waiting coroutine.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlin.jvm.internal.AwS603S0100000_7

internal class RestorePrepareListener(
    private val invoke: AwS603S0100000_7,
    private val TemplateModelRestorer: NLEEditor,
    private val awemeDraft: AwemeDraft,
    private val VideoSR3: CancellableContinuation3<DraftFileRestoreResult>
) : NLEPrepareListener {
    override fun onError(p1: Int, p2: String?) {
        invoke.invoke(p1, p2)
    }

    override fun onPreSuccess(p1: NLETemplateModel?) {
    }

    override fun onProgress(p1: Float, p2: String?) {
    }

    /**
     * A null model is reported through the same error callback with -3004. Otherwise, the model
     * goes through store and restore before saveToDraft. The continuation is resumed only on this
     * path.
     */
    override fun onSuccess(p1: NLETemplateModel?) {
        val nleTemplateModel = p1
        if (nleTemplateModel == null) {
            invoke.invoke(-3004, "empty model")
            return
        }
        val restore = NLETemplateModel.restore(nleTemplateModel.store())
        val saveToDraft = NLETemplateModel.saveToDraft(restore)
        
        TemplateModelRestorer.LJIILJJIL(saveToDraft)
        awemeDraft.updateModel(TemplateModelRestorer.LJIILL())
        
        val result = DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown"))
        VideoSR3.resumeWith(result)
    }
}
