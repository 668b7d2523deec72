/*
 * Runs one of two editor jobs, chosen by the id fixed at construction. Each job reads its inputs
 * from the untyped target and parameter fields and casts them to the types it expects. Both jobs
 * are bracketed by TraceSection begin and end calls that carry the same label.
 */
package app.tasks

import app.ui.AnnotationCallback
import app.ui.AnnotationCallbackDispatcher
import app.ui.AnnotationCompletionListener
import app.ui.EditorPresenter
import app.ui.EffectLoadState
import app.ui.ExceptionFilter
import app.ui.TextInputNode
import app.ui.TraceSection
import com.bytedance.ies.effecteditor.swig.UIAnnotationBase
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode
import com.bytedance.ies.effecteditor.swig.UIAnnotationUpdateType
import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.internal.AwS106S1200000_32

class EffectTaskRunnable(
    @JvmField var target: Any?,
    @JvmField var targetParam: Any?,
    @JvmField var targetParam2: Any?,
    @JvmField var targetParam3: String?,
    @JvmField val id: Int,
) : Runnable {
    /**
     * Ids other than 0 and 1 do nothing. In branch 1 the casts and calls are outside any try, so
     * their exceptions propagate without passing through ExceptionFilter.
     */
    public override fun run() {
        when(id) {
            0 ->  {
                TraceSection.begin("EditEffectComponentV2@ada7.applyMagicEffect\$2\$1\$2")
                try {
                    (target as EditorPresenter).effectCacheLambda = AwS106S1200000_32(
                        targetParam as List<Any?>?, targetParam2 as EffectModel?,
                            targetParam3, 1
                    )
                    // The cached object is assigned before updateEditorState is called on the same
                    // presenter.
                    EditorPresenter.updateEditorState(target as EditorPresenter, true, true, null, -1)
                } catch (e: Throwable) {
                    // An exception the filter does not swallow is rethrown unchanged, and a
                    // swallowed one lets the trace end still run.
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceSection.end("EditEffectComponentV2@ada7.applyMagicEffect\$2\$1\$2")
            }
            1 -> {
                val node = target as TextInputNode
                val updateType = targetParam as UIAnnotationUpdateType?
                val callback = targetParam2 as AnnotationCallback?
                TraceSection.begin("EEUIAnnotationTextInput@3f73.updateForText\$1L")
                val base: UIAnnotationBase? = node.annotationBase
                // A null annotation base is reported to the callback as a NullPtr error instead of
                // throwing.
                if (base != null) {
                    base.updateValue(targetParam3, updateType, AnnotationCompletionListener(callback))
                } else {
                    AnnotationCallbackDispatcher.postError(callback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                }
                // This runs whether the update was sent or the error was posted.
                EffectLoadState.finishLoad()
                TraceSection.end("EEUIAnnotationTextInput@3f73.updateForText\$1L")
            }
        }
    }

    override fun toString(): String {
        // Produces the id, an underscore, then Any's default text, so id 1 gives "1_" followed by
        // the class name and hash.
        return id.toString() + "_" +  super.toString()
    }

}
