/*
 * Resumes a suspended draft-restore coroutine with the outcome of an effect-list fetch. On success
 * it caches each fetched effect in the adapter's map, copies the effect's id, name and unzip path
 * into the matching draft model, and resumes with one result. On failure it calls removeEffects on
 * the adapter and resumes with one failure result.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MagicEffectFetchCallback(
    private val adapter: MagicEffectRestoreAdapter,
    private val cont: CancellableContinuation<List<DraftFileRestoreResult>>,
    private val panel: String,
) : IFetchEffectListListener {

    override fun onSuccess(list: List<Effect>) {
        // Keys join panel and resource id, so panel "p" with resource id "42" gives "p42". The
        // cache is filled even when the continuation is no longer active.
        adapter.effectsByKey.putAll(list.associateBy { panel + it.resourceId })
        // A cancelled or already resumed continuation is skipped, so it is never resumed twice.
        if (cont.isActive == true) {
            list.forEach { effect ->
                adapter.params.tempDraft.baseModel.magicCombineEffectModel.magicCombineEffectModelList.find {
                    it.resourceId == effect.resourceId
                }?.apply {
                    key = effect.effectId
                    name = effect.name
                    resDir = effect.unzipPath
                }
            }

            cont.resume(
                arrayListOf(adapter.buildResult(
                    null, false, DraftFileRestoreException(0, null, "Unknown"))
                )
            )
        }
    }

    override fun onFail(exceptionResult: ExceptionResult) {
        adapter.removeEffects()
        CreativeLog.logVerbose(
            "DraftMagicEffectAdapterRestoreHandler ; fileType : ${adapter.fileType} ; restore failed ... "
        )
        // Unlike onSuccess, this resumes without checking isActive.
        cont.resume(
            arrayListOf(
                adapter.buildResult(
                    textRes = R.string.hfg,
                    false,
                    DraftFileRestoreException(
                        exceptionResult.errorCode - 0x7530,
                        exceptionResult.exception,
                        "EffectPlatform"
                    )
                )
            )
        )
    }
}
