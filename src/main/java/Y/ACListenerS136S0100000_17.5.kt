package Y

import X.DialogStack
import X.DownloadConfig
import X.EmptyCallbacks
import X.EntranceKey
import X.FansClubTracker
import X.FlagRef
import X.InteractionEntryBehavior
import X.LiveBottomDialog
import X.LiveDialogBuilder
import X.LiveLog
import X.LiveSwitch
import X.LoadState
import X.LogEvent
import X.MoreBubbleGuide
import X.MorePanelTracker
import X.OptOutClickListener
import X.OptOutDismissListener
import X.RedDotEntry
import X.ResUtil
import X.RoomKey
import X.ServiceProvider
import X.SheetDemoUrlStore
import X.StatusRef
import X.SwitchStateManager
import X.SwitchToolbarBehavior
import X.ToolbarEntry
import X.UiUtils
import X.UserLevelInfo
import X.UserLevelSwitchStatus
import X.ValueUtils
import X.ViewFinder
import X.ViewKey
import android.text.Editable
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.OpenMorePanelAndScrollEvent
import com.bytedance.android.live.publicscreen.api.WarningInfoVisibilityEvent
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.RefreshMoreRedDotEvent
import com.bytedance.android.livesdk.dataChannel.ShowInteractionFeatureDialogEvent
import com.bytedance.android.livesdk.game.broadcast.highlight.PreviewHighLightVideoWidget
import com.bytedance.android.livesdk.game.model.GameLiveFragment
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget
import com.bytedance.android.livesdk.interaction.poll.ui.PollManageDialog
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSheetDemoLynxUrlSetting
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.AbsNewFansClubJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.FansClubJoinDialogV2
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.NewFeatureGuideDialog
import com.bytedance.android.livesdk.share.ShareSettingsDialog
import com.bytedance.android.livesdk.sheet.SheetDemoFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveClipBottomConfirmDialog
import com.ss.android.ugc.aweme.live.slot.SlotsBottomSheetDialog
import com.ss.android.ugc.aweme.video.SubOnlyVideoContentFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17

open class ACListenerS136S0100000_17(@JvmField var target: Any?) : View.OnClickListener {
    companion object {
        @JvmStatic
        fun `onClick$44`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val liveType = (listener.target as PreviewHighLightVideoWidget).liveType
            val event: LogEvent = LiveLog.event("livesdk_live_takepage_highlight_guide_click")
            event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
            event.put(liveType, "live_type")
            event.send()
            val fragment: GameLiveFragment? = (listener.target as PreviewHighLightVideoWidget).highlightFragment
            // Falls back to the current time when the fragment has no id
            val fragmentIdStr = fragment?.fragmentIdStr ?: System.currentTimeMillis().toString()
            val fragment1: GameLiveFragment? = (listener.target as PreviewHighLightVideoWidget).highlightFragment
            val downloadUrl = fragment1?.downloadUrl
            ServiceProvider.getService(IGameService::class.java)
                .downloadVideo(
                    (listener.target as PreviewHighLightVideoWidget).context, downloadUrl,
                    "live_takepage_highlight_guide", ".mp4",
                    fragmentIdStr, 0, "", "", "", "", "0",
                    UserService.getInstance().user().getCurrentUserId().toString(), "", "", null, "", "",
                    DownloadConfig.current(),
                    null,
                )
        }

        @JvmStatic
        fun `onClick$45`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as LivePrivilegeAnnouncementWidget).onAnnouncementClick()
        }

        @JvmStatic
        fun `onClick$46`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as InteractionEntryBehavior).openPanel()
            val behavior = listener.target as InteractionEntryBehavior
            if (!behavior.keepRedDot) {
                RedDotEntry.INTERACTION_FEATURES.hideRedDot(behavior.channel)
            }
        }

        @JvmStatic
        fun `onClick$47`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as PollManageDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$48`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val widget = listener.target as AbsPollWidget
            val dataChannel: DataChannel? = widget.dataChannel
            if (!ValueUtils.areEqual(
                    dataChannel?.get(WarningInfoVisibilityEvent::class.java) as Boolean?,
                    AFwS193S0000000_17.`get$arr$`(224),
                ) && !widget.isBlocked()
            ) {
                widget.showPollPanel()
            }
        }

        @JvmStatic
        fun `onClick$49`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val widget = listener.target as AbsPollWidget
            val dataChannel: DataChannel? = widget.dataChannel
            if (!ValueUtils.areEqual(
                    dataChannel?.get(WarningInfoVisibilityEvent::class.java) as Boolean?,
                    AFwS193S0000000_17.`get$arr$`(224),
                ) && !widget.isBlocked()
            ) {
                widget.showPollPanel()
            }
        }

        @JvmStatic
        fun `onClick$5`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            MorePanelTracker.enterFrom = "bubble_guidence"
            val channel: DataChannel? = (listener.target as MoreBubbleGuide).dataChannel
            if (channel != null) {
                channel.post(OpenMorePanelAndScrollEvent::class.java)
            }
        }

        @JvmStatic
        fun `onClick$50`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as PollAndGiftVoteDialog
            dialog.switchingPanel = true
            dialog.dismiss()
            val enterFrom = (listener.target as PollAndGiftVoteDialog).enterFrom
            if (enterFrom == "toolbar_interact" || enterFrom == "more_top") {
                val dataChannel: DataChannel? = (listener.target as PollAndGiftVoteDialog).dataChannel
                if (dataChannel != null) {
                    dataChannel.post(ShowInteractionFeatureDialogEvent::class.java)
                }
            }
            (listener.target as PollAndGiftVoteDialog).switchingPanel = false
        }

        @JvmStatic
        fun `onClick$51`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            @Suppress("UNCHECKED_CAST")
            (listener.target as (View?) -> Any?).invoke(view)
        }

        @JvmStatic
        fun `onClick$52`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            dialog.closeReason = "click_outside_close"
            dialog.close()
        }

        @JvmStatic
        fun `onClick$53`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "member_badge", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$54`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "entrance_spotlight", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$55`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "exclusive_gift", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$56`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "level_up_celebration", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$57`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as AbsNewFansClubJoinDialog
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "highlighted_info", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$58`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as FansClubJoinDialogV2
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "member_badge", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$59`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as FansClubJoinDialogV2
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "entrance_spotlight", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$6`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            if (view is LiveSwitch) {
                val button: CompoundButton = view
                SwitchStateManager.INSTANCE.setSwitch(!button.isChecked, true, false)
            }
            ValueUtils.consume((listener.target as SwitchToolbarBehavior).guide)
            val channel: DataChannel? = (listener.target as SwitchToolbarBehavior).dataChannel
            if (channel != null) {
                channel.post(RefreshMoreRedDotEvent::class.java)
            }
            val channel1: DataChannel? = (listener.target as SwitchToolbarBehavior).dataChannel
            SwitchStateManager.INSTANCE.syncState(channel1)
        }

        @JvmStatic
        fun `onClick$60`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as FansClubJoinDialogV2
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "exclusive_gift", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$61`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val dialog = listener.target as FansClubJoinDialogV2
            val dataChannel: DataChannel? = dialog.dataChannel
            val enterFrom = dialog.enterFrom
            val model: JoinDialogViewModel? = dialog.viewModel
            FansClubTracker.reportBenefitClick(
                dataChannel, enterFrom, "level_up_celebration", model?.isJoined ?: false, dialog.entranceType,
                model?.fansClubId ?: 0L,
            )
        }

        @JvmStatic
        fun `onClick$62`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as NewFeatureGuideDialog).close(1)
        }

        @JvmStatic
        fun `onClick$63`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val levelSwitch: CompoundButton? = (listener.target as ShareSettingsDialog).levelSwitch
            val checked = ValueUtils.isTrue(levelSwitch?.isChecked)
            var level = 0
            if (checked) {
                val service: IUserLevelService? = ServiceProvider.getService(IUserLevelService::class.java)
                if (service != null) {
                    service.setLevelSwitchStatus(UserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_ON.getValue())
                }
            } else {
                // Ask for confirmation before opting out
                val builder = LiveDialogBuilder((listener.target as ShareSettingsDialog).getContext())
                val status = StatusRef()
                status.element = UserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_ON.getValue()
                val confirmed = FlagRef()
                builder.title = ResUtil.getString(R.string.ncf)
                builder.setPositiveButton(R.string.nce, OptOutClickListener(status, confirmed, 0), false)
                builder.setNegativeButton(R.string.ncd, OptOutClickListener(status, confirmed, 1), false)
                builder.dismissListener = OptOutDismissListener(status, confirmed, 0)
                builder.cancelCallback = EmptyCallbacks.NONE
                UiUtils.showDialog(builder.create())
                val confirmEvent: LogEvent = LiveLog.event("livesdk_opt_out_confirm_show")
                confirmEvent.addCommonParams()
                confirmEvent.send()
            }
            val event: LogEvent = LiveLog.event("livesdk_click_opt")
            event.addCommonParams()
            val global = DataChannelGlobal.INSTANCE
            event.put(global.get(EntranceKey::class.java), "entrance")
            val levelSwitch1: CompoundButton? = (listener.target as ShareSettingsDialog).levelSwitch
            event.put((if (levelSwitch1 != null && levelSwitch1.isChecked) 1 else 0) xor 1, "click_type")
            event.put(UserService.getInstance().user().getCurrentUserId(), "user_id")
            val service: IUserLevelService? = ServiceProvider.getService(IUserLevelService::class.java)
            if (service != null) {
                val levelInfo: UserLevelInfo? = service.getUserLevelInfo()
                if (levelInfo != null) {
                    level = levelInfo.level
                }
            }
            event.put(level, "user_level")
            val room = global.get(RoomKey::class.java) as Room?
            event.put(room?.getOwnerUserId() ?: 0L, "anchor_id")
            event.send()
        }

        @JvmStatic
        fun `onClick$64`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            ServiceProvider.getService(IActionHandlerService::class.java)
                .handle(
                    (listener.target as SheetDemoFragment).getContext(),
                    ViewFinder.getText(
                        (listener.target as SheetDemoFragment).getContentView(),
                        ViewKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null),
                    ).toString(),
                )
            val editable: Editable? = ViewFinder.getText(
                (listener.target as SheetDemoFragment).getContentView(),
                ViewKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null),
            )
            if (editable != null && !editable.isBlank()) {
                SheetDemoUrlStore.instance.saveUrl(
                    ViewFinder.getText(
                        (listener.target as SheetDemoFragment).getContentView(),
                        ViewKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null),
                    ).toString(),
                )
            }
        }

        @JvmStatic
        fun `onClick$65`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            ServiceProvider.getService(IActionHandlerService::class.java)
                .handle((listener.target as SheetDemoFragment).getContext(), LiveSheetDemoLynxUrlSetting.sparkNavigate())
        }

        @JvmStatic
        fun `onClick$66`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            ServiceProvider.getService(IActionHandlerService::class.java)
                .handle(
                    (listener.target as SheetDemoFragment).getContext(),
                    LiveSheetDemoLynxUrlSetting.sparkOfflineOverlay(),
                )
        }

        @JvmStatic
        fun `onClick$67`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            ServiceProvider.getService(IActionHandlerService::class.java)
                .handle(
                    (listener.target as SheetDemoFragment).getContext(),
                    LiveSheetDemoLynxUrlSetting.sparkOfflineNavigate(),
                )
        }

        @JvmStatic
        fun `onClick$68`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as LiveClipBottomConfirmDialog).onConfirm.invoke()
            val dialog: LiveBottomDialog = listener.target as LiveClipBottomConfirmDialog
            dialog.dismiss()
            DialogStack.remove(dialog)
        }

        @JvmStatic
        fun `onClick$69`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as SlotsBottomSheetDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$7`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as ToolbarEntry).handleClick()
        }

        @JvmStatic
        fun `onClick$70`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as SubOnlyVideoContentFragment).logClick("sub_only_posts_empty_create")
            (listener.target as SubOnlyVideoContentFragment).openCreatePage(0)
        }

        @JvmStatic
        fun `onClick$71`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as SubOnlyVideoContentFragment).setLoadState(LoadState.LOADING)
            (listener.target as SubOnlyVideoContentFragment).loadData()
        }

        @JvmStatic
        fun `onClick$72`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as SubOnlyVideoContentFragment).logClick("sub_only_posts_create_button")
            val fragment = listener.target as SubOnlyVideoContentFragment
            fragment.openCreatePage(fragment.createType)
        }

        @JvmStatic
        fun `onClick$73`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val function: (() -> Unit)? = (listener.target as SubOnlyVideoContentFragment).onBannerClick
            if (function != null) {
                function.invoke()
            }
        }

        @JvmStatic
        fun `onClick$74`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            (listener.target as SubOnlyVideoContentFragment).logClick("sub_only_posts_notification_banner")
            val layout: ConstraintLayout? = (listener.target as SubOnlyVideoContentFragment).notificationBanner
            if (layout != null) {
                UiUtils.setVisibility(8, layout)
            }
        }

        @JvmStatic
        fun `onClick$75`(
            listener: ACListenerS136S0100000_17,
            view: View?,
        ) {
            val layout: ConstraintLayout? = (listener.target as SubOnlyVideoContentFragment).notificationBanner
            if (layout != null) {
                UiUtils.setVisibility(8, layout)
            }
        }
    }
}
