/*
 * Acts on an appeal-finished web event: when finishType is 1 and punish_id matches this handler's
 * punishId as a decimal string, it sets the record's appeal status to 1, sends the record through
 * the live center channel if LiveCenterStructureOpt is on, and notifies appealCallback. It
 * unregisters itself after any event, even one that does not match.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.LiveCenterUpdateAppealChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import webcast.data.RealtimeViolationRecord

class PunishAppealFinishHandler(
    private val punishId: Long,
    private val violationRecord: RealtimeViolationRecord,
    private val liveCenterListener: LiveCenterListener,
    private val appealCallback: AppealCallback
) : EventObserver {
  override fun onDataChannelEvent(event: DataEvent) {
    if (event.payload?.getInt("finishType") == 1 && event.payload?.getString("punish_id") == punishId.toString()) {
      violationRecord.appealInfo?.apply {
        appealStatus = 1
      }
      if (LiveCenterStructureOpt.isEnable()) {
        liveCenterListener.dataChannel?.nU(
            LiveCenterUpdateAppealChannel::class.java, violationRecord
        )
      }
      appealCallback.onAppealFinished(violationRecord)
    }
    WebEventCenter.unregister("punish_pre_appeal_finish", this)
  }
}
