/*
 * Reports the AI-create quota from a lazily read limit, which is zero when editing an existing
 * post or when logged out; availability also needs photo creation mode.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object AiCreateQuotaGate {
  val quotaLimit: LazyValue<Int> = createLazy { FlagProvider.getQuotaLimit }

  fun isQuotaAvailable(editorModel: VideoPublishEditModel): Boolean =
    remainingQuota(editorModel) > 0 && PublishEditHelper.isPhotoCreationMode(editorModel)

  fun remainingQuota(editorModel: VideoPublishEditModel): Int {
    if (editorModel.creativeModel.editPostModel != null) return 0
    if (!ServiceLocator.get().accountService.isLogin()) return 0
    return quotaLimit.value
  }
}
