/*
 * Finishes a suspended mask restore when the effect platform replies. A failure or a null list is
 * passed to handler.handleFailure. On success it logs with file type 23, then replaces each
 * maskEffects entry whose parsed resource id equals a fetched effect's resourceId with a copy
 * whose resource directory is that effect's unzip path. It then resumes the continuation with a
 * one-element list built by maskHandler.createResult. The rewritten list lives on the draft
 * reached through maskHandler.getParams().
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class MaskRestoreListener(
    private val handler: MaskRestoreListener2,
    private val maskHandler: MaskRestoreHandler,
    f: CancellableContinuation3<in List<DraftFileRestoreResult>>,
) : IFetchEffectListListener {
    /**
     * The unchecked cast lets the in-projected continuation be resumed with a concrete result
     * list.
     */
    private val continuation = f as CancellableContinuation3<List<DraftFileRestoreResult>>

    override fun onFail(result: ExceptionResult) {
        handler.handleFailure(result)
    }

    override fun onSuccess(o: Any?) {
        // A null response is routed to handleFailure. A non-null value that is not a List throws
        // ClassCastException here.
        val list = o as List<*>?
        if (list == null) {
            handler.handleFailure(ExceptionResult(IllegalArgumentException("response is null")))
        } else {
            val builder = StringBuilderUtils.newBuilder()
                .append("DraftMaskRestoreHandler ; fileType : ")
            ToolsLog.debug(
                StringBuilderUtils.build(
                    builder.append(23).append(" ; restore success ...")
                )
            )

            val creativeFlowData = maskHandler.getParams()
                .tempDraft.creativeModel.creativeFlowData
            val editorProModel = creativeFlowData?.editorProModel
            val maskEffects = editorProModel?.maskEffects

            if (maskEffects != null) {
                for (effect in list as List<Effect?>) {
                    // The loop iterates ListUtils17.toList(maskEffects) while remove and add
                    // modify maskEffects.
                    for (effectInfo in ListUtils17.toList(maskEffects)) {
                        val keyParts = EffectKeyParser.parse(effectInfo.key)
                        val resourceId = keyParts?.second

                        // Point the entry at the freshly downloaded resource
                        if (resourceId != null && resourceId == effect?.resourceId) {
                            maskEffects.remove(effectInfo)
                            maskEffects.add(
                                EditorProEffectInfo(effectInfo.key, effectInfo.name, effect!!.unzipPath)
                            )
                        }
                    }
                }

                // Exactly one result is returned whatever the number of replacements.
                continuation.resumeWith(
                    Result.success(
                        ListUtils16.arrayListOf(
                            maskHandler.createResult(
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
