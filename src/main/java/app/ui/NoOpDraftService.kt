/*
 * Supplies a DraftService that keeps nothing: every check reports false, lookup yields null, and
 * every write or conversion just returns Unit.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 默认草稿服务的空实现，不提供实际草稿逻辑。
 */
object NoOpDraftService : DraftService<Any, Any> {
  override suspend fun convertDraft(draft: AwemeDraft) = Unit
  /**
   * Returns the shared NoOpRestoreStep; neither success nor failed is ever invoked here.
   */
  override fun createRestoreStep(configKey: AIConfigKey, success: () -> Unit, failed: () -> Unit): DraftRestoreStep =
    NoOpRestoreStep
  /**
   * The cast gives the expression the type AwemeDraft?, so the override returns a nullable draft,
   * which is always null.
   */
  override suspend fun fetchDraftById(businessKey: BusinessKey, draftId: String, options: DraftLoadOptions) =
    null as AwemeDraft?
  override fun hasDraft(model: CreativeModel): Boolean = false
  override fun isDraftEditable(model: CreativeModel): Boolean = false
  override fun isDraftPending(model: CreativeModel): Boolean = false
  override suspend fun saveDraftRequest(request: DraftSaveRequest) = Unit
  override fun saveDraft(context: Context, model: VideoPublishEditModel) = Unit
  override fun deleteDraft(model: CreativeModel) = Unit
  override fun updateDraft(model: CreativeModel) = Unit
  override fun updateDraftExtras(model: CreativeModel, extras: Map<String, String>) = Unit
  override suspend fun queryDraft(request: AIGCDraftSaveParams) = Unit
}
