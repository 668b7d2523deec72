/*
 * Bridges an effect-list fetch callback back to a suspended draft restore. It holds the waiting
 * continuation, the editor, the draft and the restore task. On failure it resumes the continuation
 * with a failure result built by the task. On success it walks the main track reached through the
 * editor, rewrites each beauty-filter entry whose biz_res_id matches a fetched effect, refreshes
 * the editor, writes the editor's model back into the draft, and resumes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DraftCreativeRestoreHandler(private val continuation: CancellableContinuation<DraftFileRestoreResult>, private val editor: NLEEditor, private val draft: AwemeDraft, private val task: DraftRestoreTask) : IFetchEffectListListener {

    override fun onFail(result: ExceptionResult) {
        DraftLog.logVerbose("DraftCreativeRestoreHandler ; fileType : ${task.fileType} ; restore failed ... ")
        // The fetch error code is lowered by 30000 (30123 becomes 123) and wrapped with the
        // original exception under the source name EffectPlatform.
        val restoreResult = task.createResult(R.string.hfg, false, DraftFileRestoreException(result.errorCode.minus(30000), result.exception, "EffectPlatform"))
        continuation.resume(restoreResult)
    }

    override fun onSuccess(effects: Any) {
        @Suppress("UNCHECKED_CAST")
        val effectList = effects as List<Effect>
        // If the continuation is no longer active, nothing is edited and nothing is resumed.
        if (continuation.isActive) {
            editor.LJIIIIZZ().mainTrack?.run {
                LJIILLIIL().forEach {
                    for (i in it.LJIJI()) {
                        // Only extras tagged part_filter_type = beauty_filter are handled; every
                        // other entry is left as it was.
                        if (i.hasExtra("part_filter_type") && i.getExtra("part_filter_type") == "beauty_filter") {
                            val filterMatchInfo = i.LIZJ()?.LJI()
                            if (filterMatchInfo?.hasExtra("biz_res_id") == true) {
                                val bizResId = filterMatchInfo.getExtra("biz_res_id") ?: ""
                                val filterId = BizResParser.parseId(bizResId)
                                // An entry is skipped if its id can't be parsed or if no fetched
                                // effect has that resourceId; when several effects match, the
                                // first one is used.
                                if (filterId != null) {
                                    effectList.firstOrNull { it.resourceId == filterId }?.run {
                                        // Inside run, unzipPath and resourceId belong to the
                                        // matched Effect, so the entry takes the effect's path and
                                        // gets a rebuilt biz_res_id.
                                        filterMatchInfo.LJIIIIZZ(unzipPath)
                                        filterMatchInfo.setExtra("biz_res_id", CaptionPairParser.parse(resourceId, "editor_pro_retouch"))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The draft's model is updated only after every entry is rewritten and the editor is
            // refreshed.
            editor.refreshEditor()
            draft.updateNleModel(editor.LJIILL())
            // A success result still carries an exception object, with code 0 and no cause.
            val restoreResult = task.createResult(null, false, DraftFileRestoreException(0, null, "Unknown"))
            continuation.resume(restoreResult)
        }
    }

}
