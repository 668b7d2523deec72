/*
 * Holds optional analytics hooks: each append callback adds parameters for one event to an
 * EventParams, given the CreativeModel, and reportCreateButtonResult receives the model, an
 * optional string and the AIGCDraft.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.creative.model.CreativeModel

/**
 * Every member defaults to null, so each hook must be null-checked before it is invoked.
 */
data class MobConfig(
  val fetchAIContentSource: ((CreativeModel) -> String?)? = null,
  val appendPublishParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendEnterVideoPostPageParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendPublishFinishParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendDownloadParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendSaveDraftParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendEnterVideoEditPageParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendClickSaveLocalOnEditPageParams: ((EventParams, CreativeModel) -> Unit)? = null,
  val appendDraftSubEventParams: ((EventParams, CreativeModel) -> Unit)? = null,
  /**
   * 上报创建页按钮点击结果
   */
  val reportCreateButtonResult: ThreeArgCallback<CreativeModel, String?, AIGCDraft, Unit>? = null
)
