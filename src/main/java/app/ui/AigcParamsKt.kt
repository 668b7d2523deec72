/*
 * Two helpers pass event parameters to AIGCMobEventReporter along with an entrance-info or theater
 * model, and do nothing when that model is null.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.theater.model.AITheaterModel

/**
 * Returns eventParams itself through apply, so calls can be chained even when nothing is reported.
 */
fun appendEntranceInfo(
  eventParams: EventParams,
  profile: String?,
  aigCEntranceInfo: AIGCEntranceInfo?
) = eventParams.apply {
  if (aigCEntranceInfo == null) return@apply
  AIGCMobEventReporter.reportEvent(this, profile, AIAlbumEventParams, aigCEntranceInfo) { it.toString() }
}

fun appendTheaterModel(
  eventParams: EventParams,
  profile: String?,
  theaterModel: AITheaterModel?
) {
  if (theaterModel == null) return
  // Unlike appendEntranceInfo this returns Unit, and the string lambda uses the captured model
  // rather than its argument.
  AIGCMobEventReporter.reportEvent(eventParams, profile, AITheaterBusinessParams, theaterModel) { theaterModel.toString() }
}
