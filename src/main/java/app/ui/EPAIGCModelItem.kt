/*
 * Describes one model entry with its display name, remark, request key, icon and quota counts. It
 * also records whether this is a video model, plus optional image or video task configs and its
 * tags.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.AICreateModelTag
import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.ImageGenTaskConfig
import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.VideoGenTaskConfig

data class EPAIGCModelItem(
  val displayName: String,
  val displayRemark: String,
  val reqKey: String,
  val iconUrl: String?,
  val quota: Int,
  val quotaTotal: Int,
  val isVideoModel: Boolean,
  val modelByOwn: Boolean,
  val haveAudio: Boolean?,
  val imageGenTasks: List<ImageGenTaskConfig>?,
  val videoGenTasks: List<VideoGenTaskConfig>?,
  val modelTags: List<AICreateModelTag>
)
