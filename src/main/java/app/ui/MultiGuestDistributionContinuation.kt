/*
 * Calls LinkMicSwitches.fetch and, if that returns without throwing while distributionStatus is 0,
 * posts MultiGuestRunnable.INSTANCE on the main handler after two seconds.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.GetGuestSettingResponse

internal suspend fun MultiGuestDistributionContinuation(
  data: GetGuestSettingResponse.ResponseData,
) {
  TraceSection.begin("MultiGuestLiveSettingUtil@4b7c.autoUpdateSettingWhenLinked\$1\$2\$1\$1")
  val result = runCatching { LinkMicSwitches.fetch() }
  // The negated inequality reduces to distributionStatus == 0; any other value, or a failed fetch,
  // posts nothing.
  if (result.isSuccess && !(data?.distributionStatus != 0)) {
    MainHandlerProvider.postDelayed(
      MultiGuestRunnable.INSTANCE,
      2000L
    )
  }
  TraceSection.end("MultiGuestLiveSettingUtil@4b7c.autoUpdateSettingWhenLinked\$1\$2\$1\$1")
}
