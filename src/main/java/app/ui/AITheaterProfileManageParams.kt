/*
 * Immutable inputs for the profile manage screen; the cameo item and local avatar may be null,
 * while the event model is always supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.AITheaterCameoItemInfoModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel

data class AITheaterProfileManageParams(
  val refreshCameoInfo: Boolean,
  val initCameoItemInfoModel: AITheaterCameoItemInfoModel?,
  val localCameoAvatar: String?,
  val eventModel: AITheaterProfileEventModel,
  val autoShowVisibilityScopeSheet: Boolean
)
