/*
 * Handles clicks for three unrelated views, chosen by the int given at construction: 0 for the
 * appeal button on a punishment card, 1 for a toolbar icon slot and 2 for a wave button on a
 * message. The four untyped fields are cast to different types in each branch. In branch 0, the
 * appeal either opens a detailed appeal page and subscribes a handler for its finish event, or
 * posts the violation record on the presenter's data channel.
 */
package Y

import android.text.TextUtils
import android.view.View
import app.ui.AppealCallback
import app.ui.CardType12
import app.ui.EventBus13
import app.ui.LeadsGenPresenter
import app.ui.LiveCenterTracker
import app.ui.MemberWaveViewHolder
import app.ui.MessageContext3
import app.ui.PublicAreaMessageItem
import app.ui.PunishAppealFinishHandler
import app.PunishCardPresenter
import app.ui.ServiceLocator26
import app.ui.SlotTracker
import app.ui.ToolbarIconSlotPresenter
import app.ui.ViewUtils5
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.broadcast.setting.LiveViolationsDetailedAppealSchemeSetting
import com.bytedance.android.livesdk.dataChannel.LiveCenterPerceptionAppealChannel
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AwS32S0200100_17
import webcast.data.AppealInfo
import webcast.data.RealtimeViolationRecord

class ACListenerS46S0400000_17(@JvmField var `appealInfo`: Any?, @JvmField var `target`: Any?,
    @JvmField var `presenter`: Any?, @JvmField var `callback`: Any?, @JvmField val `$disableClick`: Int) :
    View.OnClickListener {
  override fun onClick(
    p0: View,
  ) {
    when(`$disableClick`) {
      0->{
        // When punishInfo or punishId is null, the click is dropped before any tracking.
        var violationId1 =
        (target as RealtimeViolationRecord).punishInfo?.punishId?.let { CastLongProtector.parseLong(it) } ?: return
        val appealInfo1 = appealInfo as AppealInfo
        // Only appeal status 0 acts; any other status leaves the click without effect.
        if (appealInfo1.appealStatus == 0) {
          LiveCenterTracker.INSTANCE.reportModuleClick(
            (presenter as PunishCardPresenter).dataChannel,
            CardType12.PUNISH.reportName,
            "click",
          )
          (presenter as PunishCardPresenter).onAppealClick(
            target as RealtimeViolationRecord
          )
          // Type 1 opens the detailed appeal page with the scheme from settings. Every other type
          // posts the violation record on the data channel instead.
          if (appealInfo1.hostCenterAppealType == 1) {
            // 打开详细申诉页面
            val scheme =  LiveViolationsDetailedAppealSchemeSetting.getSchema()
            ServiceLocator26.getService(IHybridContainerService::class.java)
              .createSparkContext(
                (presenter as PunishCardPresenter).context,
                scheme,
                AwS32S0200100_17(presenter as PunishCardPresenter, violationId1, target as RealtimeViolationRecord, 1)
              )
            // The finish handler holds the parsed violation id, the record, the presenter and the
            // callback, so it can act once punish_pre_appeal_finish is published.
            EventBus13.subscribe(
              "punish_pre_appeal_finish",
              PunishAppealFinishHandler(violationId1, target as RealtimeViolationRecord, presenter as PunishCardPresenter, callback as AppealCallback)
            )
          } else {
            // 通过 DataChannel 发起申诉
            (presenter as PunishCardPresenter).dataChannel?.post(
              LiveCenterPerceptionAppealChannel::class.java,
              target as RealtimeViolationRecord
            )
          }
        }
      }
      1->{
        // The slot's own controller takes the click when present. Only without a controller is the
        // slot's scheme opened in the live browser, and an empty scheme opens nothing.
        val slotViewModel = ((`target`) as IIconSlot).getSlotController()
        if(slotViewModel != null){
          slotViewModel.onIconClick(((`callback`) as ToolbarIconSlotPresenter).slotContext.getContext(),"during_live")
        }else{
          val slotScheme = ((`target`) as IIconSlot).getScheme()
          if(!TextUtils.isEmpty(slotScheme)){
            val action = ServiceLocator26.getService(IHostAction::class.java)
            ((`target`) as IIconSlot).getScheme()
            // In this branch, appealInfo holds the slot's view model, whose browser params go
            // along with the scheme.
            action.openLiveBrowser(slotScheme,((`appealInfo`) as IIconSlot.SlotViewModel).browserParams.getValue(),((`callback`) as ToolbarIconSlotPresenter).hostContext)
          }
        }
        // Tracking runs on every click in this branch, whether or not anything was opened.
        SlotTracker.trackClick((`presenter`) as LeadsGenPresenter)
      }
      // Sends a wave with the message context, the message item and the list held in callback,
      // then resets the wave button.
      2->{
        ((`target`) as MemberWaveViewHolder).sendWave(
          ((`appealInfo`) as MessageContext3),
          ((`presenter`) as PublicAreaMessageItem),
          ((`callback`) as List<Object>)
        )
        ViewUtils5.reset(((`target`) as MemberWaveViewHolder).waveButton, null)
      }
    }
  }
}
