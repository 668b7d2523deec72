package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel

/**
 * 提供AIGC相关参数
 */
data class CreationConfig(
  
  val findServerTaskId: ((CreativeModel) -> String?)? = null,

  val findAIGCCreationModel: ((CreativeModel) -> AIGCCreationModel?)? = null,
  
  val isApplied: ((CreativeModel) -> Boolean?)? = null,
  
  val findEntranceInfo: ((CreativeModel) -> AIGCEntranceInfo?)? = null
)
