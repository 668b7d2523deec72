package Y

import app.ui.AnalyticsManager
import app.ui.AnchorTextHeaderDeleteConsumer
import app.ui.AppSettings2
import app.ui.BooleanHolder
import app.ui.CountdownForAllUtil
import app.ui.DebugFlags24
import app.ui.DialogCallback
import app.ui.DialogHelper2
import app.ui.DraftItem2
import app.ui.EventTracker
import app.ui.GiftConfirmPopupReporter
import app.ui.GiftSwitchReporter
import app.ui.HelperWidget
import app.ui.IoMainSchedulerTransformer
import app.ui.LiveModelUtils
import app.ui.LiveUtilsKt
import app.ui.NoticeBoardDialog
import app.ui.NoticeBoardReporter
import app.ui.NoticeBoardTemplateViewHolder
import app.ui.ObservableSubscribeKt
import app.ui.PopupAction
import app.ui.ServiceLocator12
import app.ui.TemplateAction
import app.ui.TextHeaderSelectedRecordInfo
import app.ui.TrackedDialog3
import com.bytedance.android.live.broadcast.model.PopMsgContainer
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.ui.settings.GuestShowdownIdleSettingsDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.api.ITextHeaderApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.fragment.TextHeaderListFragment
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordDeleteParams
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Collections
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS217S0000000_1
import webcast.data.multi_guest_play.GuestShowdownConfig

class MultiGuestDialogClickListener(
    @JvmField var firstCapture: Any?,
    @JvmField var secondCapture: Any?,
    @JvmField val kind: Int
) : DialogCallback {

    override fun onClick(dialog: LiveDialog) {
        when (kind) {
            0 -> onConfirmPopMsgClick(this, dialog)
            1 -> onSendGiftClick(this, dialog)
            2 -> onCancelSwitchTargetClick(this, dialog)
            3 -> onDeleteTextHeaderClick(this, dialog)
            4 -> onContinueSwitchClick(this, dialog)
            5 -> onApplyClick(this, dialog)
            6 -> onIdleSettingsClick(this, dialog)
            7 -> onApplyWithCallbackClick(this, dialog)
        }
    }

    companion object {
        @JvmStatic
        fun onConfirmPopMsgClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            DebugFlags24.initialized
            AnalyticsManager.instance().flush()
            GiftSwitchReporter.report(
                holder.firstCapture as DataChannel?,
                (holder.secondCapture as PopMsgContainer).buttonContent?.let { ListProtector.get(it, 0) }
            )
        }

        @JvmStatic
        fun onSendGiftClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            if ((holder.firstCapture as BooleanHolder).element) {
                AppSettings2.popupReminder.setValue(false)
            }
            EventTracker.report(
                (holder.secondCapture as HelperWidget).gift?.id?.toString() ?: "0",
                ((holder.secondCapture as HelperWidget).run { endTime - startTime }).toString(),
                "send",
                "second"
            )
            (holder.secondCapture as HelperWidget).refreshState()
            dialog.dismiss()
            val trackedDialog: TrackedDialog3 = holder.secondCapture as HelperWidget
            trackedDialog.dismiss()
            DialogHelper2.dismiss(trackedDialog)
        }

        @JvmStatic
        fun onCancelSwitchTargetClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            val switchTargetDialog = holder.firstCapture as MultiGuestGiftSwitchTargetDialog
            val checkBox = switchTargetDialog.checkBox
            checkBox?.isChecked = false
            dialog.dismiss()
            GiftConfirmPopupReporter.reportConfirmPopup("cancel", null)
            val selectedRecord = holder.secondCapture as List<*>
            for (linkUser in selectedRecord) {
                val userId = (linkUser as LinkListUser).user?.id
                val hostUser = MultiGuestGiftSwitchTargetDialog.hostUser
                if (userId == hostUser?.id) {
                    if (linkUser != null) {
                        MultiGuestGiftSwitchTargetDialog.selectedUsers = Collections.singletonList(linkUser)
                        return
                    }
                    return
                }
            }
        }

        @JvmStatic
        fun onDeleteTextHeaderClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            val textHeaderListFragment = holder.firstCapture as TextHeaderListFragment
            val selectedRecordInfo = holder.secondCapture as TextHeaderSelectedRecordInfo
            TextHeaderListFragment.reportItemAction(TemplateAction.DELETE, selectedRecordInfo)
            val anchorViewModel = textHeaderListFragment.anchorViewModel
            if (anchorViewModel != null) {
                val recordId = selectedRecordInfo.selectedRecord.recordId
                val onRecordDeleted = AFwS217S0000000_1.`get$arr$`(212)
                val onDeleteError = AFwS184S0000000_10.`get$arr$`(626)
                if (recordId > 0) {
                    anchorViewModel.getTextHeaderService()
                    val textHeaderRecordDeleteParams = TextHeaderRecordDeleteParams()
                    textHeaderRecordDeleteParams.roomId = CountdownForAllUtil.getRoomId()
                    textHeaderRecordDeleteParams.recordId = recordId
                    ServiceLocator12.getInstance()
                    ObservableSubscribeKt.subscribeWith(
                        LiveModelUtils.handleResponse(
                            LiveModelUtils.monitor(
                                (ServiceLocator12.getService(ITextHeaderApi::class.java) as ITextHeaderApi)
                                    .deleteRecord(textHeaderRecordDeleteParams),
                                "AnchorTextHeaderModel",
                                "deleteRecord"
                            ).handleError(AnchorTextHeaderDeleteConsumer)
                        ).compose<Any>(IoMainSchedulerTransformer()),
                        anchorViewModel.getRetryInterval(),
                        RecordDeleteConsumer(anchorViewModel, onRecordDeleted, onDeleteError, recordId, 0),
                        TaggedConsumer(onDeleteError, 22),
                        24
                    )
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onContinueSwitchClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            val switchTargetDialog = holder.firstCapture as MultiGuestGiftSwitchTargetDialog
            val checkBox = switchTargetDialog.checkBox
            checkBox?.isChecked = true
            val clickType = if ((holder.firstCapture as MultiGuestGiftSwitchTargetDialog).showCheckBox) {
                AppSettings2.switchTargetEnabled.setValue(true)
                "open"
            } else {
                "close"
            }
            dialog.dismiss()
            val adapter = (holder.firstCapture as MultiGuestGiftSwitchTargetDialog).adapter
            adapter?.updateList(holder.secondCapture as List<LinkListUser>, true, true)
            GiftConfirmPopupReporter.reportConfirmPopup("continue", clickType)
        }

        @JvmStatic
        fun onApplyClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            NoticeBoardReporter.reportPopupClick(PopupAction.APPLY)
            dialog.dismiss()
            (holder.firstCapture as NoticeBoardTemplateViewHolder).onItemClick.invoke(holder.secondCapture as DraftItem2)
        }

        @JvmStatic
        fun onIdleSettingsClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            (holder.firstCapture as GuestShowdownIdleSettingsDialog).startShowdown(holder.secondCapture as GuestShowdownConfig)
            dialog.dismiss()
        }

        @JvmStatic
        fun onApplyWithCallbackClick(holder: MultiGuestDialogClickListener, dialog: LiveDialog) {
            NoticeBoardReporter.reportPopupClick(PopupAction.APPLY)
            dialog.dismiss()
            val playbookView = (holder.firstCapture as NoticeBoardDialog).playbookView
            if (playbookView != null) {
                LiveUtilsKt.setGone(playbookView)
            }
            (holder.firstCapture as NoticeBoardDialog).editorController.applyTemplate(holder.secondCapture as DraftItem2)
        }
    }

}
