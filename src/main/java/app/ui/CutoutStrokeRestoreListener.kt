/*
 * Completes a suspended cutout stroke restore from the effect platform's answer. A failure or a
 * null list is handed to handler.handleFailure. On success it logs with file type 24, then
 * rebuilds each cutoutStrokeEffects entry whose parsed resource id equals a fetched effect's
 * resourceId so its resource directory becomes the effect's unzip path. Finally it resumes the
 * continuation with one result from cutoutHandler.createResult. The list being rewritten belongs
 * to the live draft behind cutoutHandler.getParams().
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CutoutStrokeRestoreListener(
    private val handler: CutoutStrokeRestoreListener2,
    private val cutoutHandler: CutoutStrokeRestoreHandler,
    f: CancellableContinuation3<in List<DraftFileRestoreResult>>,
) : IFetchEffectListListener {
    /**
     * The in-projected continuation is cast so it can be resumed with a
     * List<DraftFileRestoreResult>.
     */
    private val continuation = f as CancellableContinuation3<List<DraftFileRestoreResult>>

    override fun onFail(result: ExceptionResult) {
        handler.handleFailure(result)
    }

    override fun onSuccess(o: Any?) {
        // Only a null response reaches handleFailure. Any other non-List value throws
        // ClassCastException on this cast.
        val list = o as List<*>?
        if (list == null) {
            handler.handleFailure(ExceptionResult(IllegalArgumentException("response is null")))
        } else {
            val builder = StringBuilderUtils.newBuilder()
                .append("DraftCutoutStrokeRestoreHandler ; fileType : ")
            ToolsLog.debug(
                StringBuilderUtils.build(
                    builder.append(24).append(" ; restore success ...")
                )
            )

            val creativeFlowData = cutoutHandler.getParams()
                .tempDraft.creativeModel.creativeFlowData
            val editorProModel = creativeFlowData?.editorProModel
            val cutoutEffects = editorProModel?.cutoutStrokeEffects

            if (cutoutEffects != null) {
                // Every fetched effect is compared against every entry, so the cost grows with the
                // product of the two list sizes.
                for (effect in list as List<Effect?>) {
                    // The loop walks ListUtils17.toList(cutoutEffects) while the body removes and
                    // adds on cutoutEffects.
                    for (effectInfo in ListUtils17.toList(cutoutEffects)) {
                        val keyParts = EffectKeyParser.parse(effectInfo.key)
                        val resourceId = keyParts?.second

                        // Point the entry at the freshly downloaded resource
                        if (resourceId != null && resourceId == effect?.resourceId) {
                            cutoutEffects.remove(effectInfo)
                            cutoutEffects.add(
                                EditorProEffectInfo(effectInfo.key, effectInfo.name, effect!!.unzipPath)
                            )
                        }
                    }
                }

                // One result is produced regardless of how many entries were rewritten.
                continuation.resumeWith(
                    Result.success(
                        ListUtils16.arrayListOf(
                            cutoutHandler.createResult(
                                null,
                                false,
                                DraftFileRestoreException(0, null, "Unknown")
                            )
                        )
                    )
                )
            }
        }
    }
}
