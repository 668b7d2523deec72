/*
 * Describes one restore step for a temp draft, with file type 4 and priority 1000; it can never be
 * skipped. isNeedRestore decides from the draft's fields whether the step runs. restore does the
 * work on the IO dispatcher through BeautyFilterRestoreAction, passing it an Async that is built
 * only when beauty-filter restore is enabled.
 */
package app.ui

import X._18rC
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftRestoreTask(override val params: DraftRestoreParams2) : RestoreHandler {

    override val fileType: Int = 4

    override val priority: Int = 1000

    /**
     * Computed once and shared by isNeedRestore and restore.
     */
    private val enabledLazy = lazy { DraftRestoreConfig.isBeautyFilterRestoreEnabled(params) }

    override suspend fun isSkippable(): Boolean = false

    override suspend fun isNeedRestore(): Boolean {
        return with(params.tempDraft) {
            // The checks run in order and the first match wins. For example, an empty nleModelPath
            // returns true even when beauty-filter restore is enabled, unless shouldSkipRestore
            // already returned false.
            when {
                shouldSkipRestore() -> false
                nleModelPath.isNullOrEmpty() -> true
                with(creativeModel.ugcTemplateData) {
                    isPUgcTemplateFromAnchor
                } -> false
                with(creativeModel.pugcTemplateData) {
                    isFromCreateTemplate
                } -> false
                with(extraData) {
                    cutSameData != null
                } -> false
                enabledLazy.value -> false
                else -> true
            }
        }
    }

    override fun createResult(aid: Int?, is_called_from_nle_editor: Boolean, exception: DraftFileRestoreException?): DraftFileRestoreResult = super.createResult(aid, is_called_from_nle_editor, exception)

    // 恢复草稿部分数据
    override suspend fun restore(): List<DraftFileRestoreResult> {
        val beautyDefferd = if (enabledLazy.value) {
            Async.create(ServiceLocator.application, null).apply {
                params.contextRef.get().let {
                    // The Async is bound to a lifecycle only when the referenced context is a
                    // _18rC; in every other case it stays unbound.
                    if (it is _18rC) {
                        bindLifecycle(it)
                    }
                }
            }
        } else {
            null
        }
        return withContext(Dispatchers.IO, BeautyFilterRestoreAction(this, beautyDefferd))
    }
}
