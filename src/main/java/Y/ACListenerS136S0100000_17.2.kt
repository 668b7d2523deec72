package Y

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.ui.AnimationHandle
import common.CelebrationSwitchStatus
import common.CrmAiSwitchStatus
import app.ui.DisplayUtils3
import app.ui.FansClubEventReporter
import app.ui.RequestParamsHolder
import Y.ServiceLocator
import app.ui.ShareSettingsCheckAction
import common.ToastUtils
import app.ui.UrlBuilder8
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.slot.BottomLeftSlotWidget
import com.bytedance.android.live.slot.FrameSlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialogV1
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinFragment
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinGiftDialogV1
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.AbsNewFansClubJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.FansClubJoinGiftCenterDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel
import com.bytedance.android.livesdk.share.ShareSettingsDialog
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS130S0110000_17

class ACListenerS136S0100000_17(private val classId: Int, @JvmField var l0: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Runs the handler whose number matches this listener's id.
        when (classId) {
            12 -> `onClick$12`(this, view)
            13 -> `onClick$13`(this, view)
            110 -> `onClick$110`(this, view)
            111 -> `onClick$111`(this, view)
            112 -> `onClick$112`(this, view)
            113 -> `onClick$113`(this, view)
            114 -> `onClick$114`(this, view)
            115 -> `onClick$115`(this, view)
            116 -> `onClick$116`(this, view)
            117 -> `onClick$117`(this, view)
            118 -> `onClick$118`(this, view)
            119 -> `onClick$119`(this, view)
            120 -> `onClick$120`(this, view)
            121 -> `onClick$121`(this, view)
            122 -> `onClick$122`(this, view)
            123 -> `onClick$123`(this, view)
            124 -> `onClick$124`(this, view)
            125 -> `onClick$125`(this, view)
            126 -> `onClick$126`(this, view)
            127 -> `onClick$127`(this, view)
            128 -> `onClick$128`(this, view)
            129 -> `onClick$129`(this, view)
            130 -> `onClick$130`(this, view)
            131 -> `onClick$131`(this, view)
            132 -> `onClick$132`(this, view)
            133 -> `onClick$133`(this, view)
            134 -> `onClick$134`(this, view)
            135 -> `onClick$135`(this, view)
            136 -> `onClick$136`(this, view)
            137 -> `onClick$137`(this, view)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun `onClick$110`(listener: ACListenerS136S0100000_17, view: View) {
            val superFansGoalJoinDialog = listener.l0 as SuperFansGoalJoinDialog
            if (superFansGoalJoinDialog.viewModel != null) {
                val context = superFansGoalJoinDialog.context
                val urlBuilder = UrlBuilder8("aweme://roma_redirect/?")
                urlBuilder.appendParam("roma_group_key", "spark_page_fan_club_user_faq")
                urlBuilder.appendParam("spark_page", "fan_club_user_faq")
                urlBuilder.appendParam("roma_page_key", "p")
                urlBuilder.appendParam("show_entrance", "superfan_goal")
                if (context != null) {
                    ServiceLocator.getService(IActionHandlerService::class.java)
                        .handle(context, UriProtector.parse(urlBuilder.build()))
                }
            }
        }

        @JvmStatic
        fun `onClick$111`(listener: ACListenerS136S0100000_17, view: View) {
            val checked = !(listener.l0 as ShareSettingsDialog).getCelebrationSwitch().isChecked
            val value = (if (checked) CelebrationSwitchStatus.FANS_CLUB_CELEBRATION_SWITCH_STATUS_ON
            else CelebrationSwitchStatus.FANS_CLUB_CELEBRATION_SWITCH_STATUS_OFF).value
            ServiceLocator.getService(IFansClubService::class.java).loadFansClubInfo(
                value,
                AwS130S0110000_17(listener.l0 as ShareSettingsDialog, checked, 2),
                AFwS193S0000000_17.`get$arr$`(226)
            )
        }

        @JvmStatic
        fun `onClick$112`(listener: ACListenerS136S0100000_17, view: View) {
            val checked = !(listener.l0 as ShareSettingsDialog).getCrmAiSwitch().isChecked
            val value = (if (checked) CrmAiSwitchStatus.FANS_CLUB_CRM_AI_SWITCH_STATUS_ON
            else CrmAiSwitchStatus.FANS_CLUB_CRM_AI_SWITCH_STATUS_OFF).value
            ServiceLocator.getService(IFansClubService::class.java).loadFansClubBadge(
                value,
                ShareSettingsCheckAction(listener.l0 as ShareSettingsDialog, checked, value),
                AFwS193S0000000_17.`get$arr$`(227)
            )
        }

        @JvmStatic
        fun `onClick$113`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinDialogV1.dataChannel,
                fansClubJoinDialogV1.sourcePage,
                "exclusive_gift",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$114`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinDialogV1.dataChannel,
                fansClubJoinDialogV1.sourcePage,
                "level_up_celebration",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$115`(listener: ACListenerS136S0100000_17, view: View) {
            ToastUtils.show(
                DisplayUtils3.getStringResource(
                    if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v98 else R.string.nvj
                )
            )
            FansClubEventReporter.reportJoinButtonClick(
                false,
                (listener.l0 as FansClubJoinFragment).sourcePage,
                "alert"
            )
        }

        @JvmStatic
        fun `onClick$116`(listener: ACListenerS136S0100000_17, view: View) {
            val fragment = listener.l0 as FansClubJoinFragment
            val model: JoinDialogViewModel? = fragment.dataHolder
            if (model != null) {
                val requestParams: RequestParamsHolder = fragment.requestParams
                model.join(
                    fragment.context,
                    fragment.sourcePage,
                    requestParams.code,
                    requestParams.infoStatus,
                    "",
                    null,
                    true,
                    true,
                    AFwS193S0000000_17.`get$arr$`(266),
                    AFwS193S0000000_17.`get$arr$`(267),
                    false
                )
            }
            if (fragment.parentFragment is LiveSheetFragment) {
                (fragment.parentFragment as LiveSheetFragment).close()
            }
        }

        @JvmStatic
        fun `onClick$117`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as FansClubJoinGiftDialogV1).dismiss()
        }

        @JvmStatic
        fun `onClick$118`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftDialogV1 = listener.l0 as FansClubJoinGiftDialogV1
            val model: JoinDialogViewModel? = fansClubJoinGiftDialogV1.dataHolder
            if (model != null) {
                model.join(
                    fansClubJoinGiftDialogV1.context,
                    fansClubJoinGiftDialogV1.sourcePage,
                    fansClubJoinGiftDialogV1.requestParams.code,
                    null,
                    fansClubJoinGiftDialogV1.infoStatus,
                    null,
                    false,
                    false,
                    AFwS193S0000000_17.`get$arr$`(266),
                    AFwS193S0000000_17.`get$arr$`(267),
                    false
                )
            }
            fansClubJoinGiftDialogV1.dismiss()
        }

        @JvmStatic
        fun `onClick$119`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftDialogV1 = listener.l0 as FansClubJoinGiftDialogV1
            val model: JoinDialogViewModel? = fansClubJoinGiftDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinGiftDialogV1.dataChannel,
                fansClubJoinGiftDialogV1.sourcePage,
                "member_badge",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinGiftDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$12`(listener: ACListenerS136S0100000_17, view: View) {
            val bottomLeftSlotWidget = listener.l0 as BottomLeftSlotWidget
            val list = BottomLeftSlotWidget.iconSizeSpecs
            bottomLeftSlotWidget.onEntranceClick(true)
        }

        @JvmStatic
        fun `onClick$120`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftDialogV1 = listener.l0 as FansClubJoinGiftDialogV1
            val model: JoinDialogViewModel? = fansClubJoinGiftDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinGiftDialogV1.dataChannel,
                fansClubJoinGiftDialogV1.sourcePage,
                "entrance_spotlight",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinGiftDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$121`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftDialogV1 = listener.l0 as FansClubJoinGiftDialogV1
            val model: JoinDialogViewModel? = fansClubJoinGiftDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinGiftDialogV1.dataChannel,
                fansClubJoinGiftDialogV1.sourcePage,
                "exclusive_gift",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinGiftDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$122`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftDialogV1 = listener.l0 as FansClubJoinGiftDialogV1
            val model: JoinDialogViewModel? = fansClubJoinGiftDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinGiftDialogV1.dataChannel,
                fansClubJoinGiftDialogV1.sourcePage,
                "level_up_celebration",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinGiftDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$123`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            if (model != null) {
                model.openFansLevelSchema(
                    fansClubJoinDialogV1.context,
                    fansClubJoinDialogV1.requestParams.code,
                    "roma_schema_page_anchor_faq_panel",
                    fansClubJoinDialogV1.sourcePage,
                    fansClubJoinDialogV1.infoStatus
                )
            }
        }

        @JvmStatic
        fun `onClick$124`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            if (model != null) {
                model.openFansLevelSchema(
                    fansClubJoinDialogV1.context,
                    fansClubJoinDialogV1.requestParams.code,
                    "roma_schema_page_user_rank",
                    fansClubJoinDialogV1.sourcePage,
                    fansClubJoinDialogV1.infoStatus
                )
            }
        }

        @JvmStatic
        fun `onClick$125`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            if (model != null) {
                model.openFansLevelSchema(
                    fansClubJoinDialogV1.context,
                    fansClubJoinDialogV1.requestParams.code,
                    "roma_schema_page_user_faq",
                    fansClubJoinDialogV1.sourcePage,
                    fansClubJoinDialogV1.infoStatus
                )
            }
        }

        @JvmStatic
        fun `onClick$126`(listener: ACListenerS136S0100000_17, view: View) {
            ToastUtils.show(
                DisplayUtils3.getStringResource(
                    if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v98 else R.string.nvj
                )
            )
            FansClubEventReporter.reportJoinButtonClick(
                false,
                (listener.l0 as FansClubJoinDialogV1).sourcePage,
                "alert"
            )
        }

        @JvmStatic
        fun `onClick$127`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            if (model != null) {
                model.join(
                    fansClubJoinDialogV1.context,
                    fansClubJoinDialogV1.sourcePage,
                    fansClubJoinDialogV1.requestParams.code,
                    null,
                    fansClubJoinDialogV1.infoStatus,
                    null,
                    true,
                    true,
                    AFwS193S0000000_17.`get$arr$`(266),
                    AFwS193S0000000_17.`get$arr$`(267),
                    false
                )
            }
            fansClubJoinDialogV1.dismiss()
        }

        @JvmStatic
        fun `onClick$128`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as FansClubJoinDialogV1).dismiss()
        }

        @JvmStatic
        fun `onClick$129`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinDialogV1.dataChannel,
                fansClubJoinDialogV1.sourcePage,
                "member_badge",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$13`(listener: ACListenerS136S0100000_17, view: View) {
            val observer = listener.l0 as AObserverS72S0400000_17
            val animationHandle: AnimationHandle? = (observer.l2 as IFrameSlot).getAnimationHandle()
            if (animationHandle != null) {
                animationHandle.handleClick((observer.l3 as FrameSlotWidget).slotData, "during_live")
            } else if (!TextUtils.isEmpty((observer.l2 as IFrameSlot).scheme)) {
                ServiceLocator.getService(IHostAction::class.java).openLiveBrowser(
                    (observer.l2 as IFrameSlot).scheme,
                    Bundle(),
                    (observer.l3 as FrameSlotWidget).context
                )
            }
        }

        @JvmStatic
        fun `onClick$130`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinDialogV1 = listener.l0 as FansClubJoinDialogV1
            val model: JoinDialogViewModel? = fansClubJoinDialogV1.dataHolder
            FansClubEventReporter.reportJoinGuideVirtualClick(
                fansClubJoinDialogV1.dataChannel,
                fansClubJoinDialogV1.sourcePage,
                "entrance_spotlight",
                if (model != null) model.anchorPkOn else false,
                fansClubJoinDialogV1.infoStatus,
                if (model != null) model.roundId else 0L
            )
        }

        @JvmStatic
        fun `onClick$131`(listener: ACListenerS136S0100000_17, view: View) {
            val absNewFansClubJoinDialog = listener.l0 as AbsNewFansClubJoinDialog
            val model: JoinDialogViewModel? = absNewFansClubJoinDialog.dataHolder
            if (model != null) {
                model.openFansLevelSchema(
                    absNewFansClubJoinDialog.context,
                    absNewFansClubJoinDialog.requestParams.code,
                    "roma_schema_page_user_rank",
                    absNewFansClubJoinDialog.sourcePage,
                    absNewFansClubJoinDialog.infoStatus
                )
            }
        }

        @JvmStatic
        fun `onClick$132`(listener: ACListenerS136S0100000_17, view: View) {
            val absNewFansClubJoinDialog = listener.l0 as AbsNewFansClubJoinDialog
            val model: JoinDialogViewModel? = absNewFansClubJoinDialog.dataHolder
            if (model != null) {
                model.openFansLevelSchema(
                    absNewFansClubJoinDialog.context,
                    absNewFansClubJoinDialog.requestParams.code,
                    "roma_schema_page_user_faq",
                    absNewFansClubJoinDialog.sourcePage,
                    absNewFansClubJoinDialog.infoStatus
                )
            }
        }

        @JvmStatic
        fun `onClick$133`(listener: ACListenerS136S0100000_17, view: View) {
            ToastUtils.show(
                DisplayUtils3.getStringResource(
                    if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v98 else R.string.nvj
                )
            )
            FansClubEventReporter.reportJoinButtonClick(
                false,
                (listener.l0 as AbsNewFansClubJoinDialog).sourcePage,
                "alert"
            )
        }

        @JvmStatic
        fun `onClick$134`(listener: ACListenerS136S0100000_17, view: View) {
            val absNewFansClubJoinDialog = listener.l0 as AbsNewFansClubJoinDialog
            val model: JoinDialogViewModel? = absNewFansClubJoinDialog.dataHolder
            if (model != null) {
                val requestParams: RequestParamsHolder = absNewFansClubJoinDialog.requestParams
                model.join(
                    absNewFansClubJoinDialog.context,
                    absNewFansClubJoinDialog.sourcePage,
                    requestParams.code,
                    requestParams.infoStatus,
                    absNewFansClubJoinDialog.infoStatus,
                    null,
                    true,
                    true,
                    AFwS193S0000000_17.`get$arr$`(266),
                    AFwS193S0000000_17.`get$arr$`(267),
                    false
                )
            }
            // Without available diamonds the dialog only closes when isFromGiftPanel() holds.
            if (ServiceLocator.getService(IGiftService::class.java) != null) {
                val giftService = ServiceLocator.getService(IGiftService::class.java)
                if ((giftService == null || !giftService.hasAvailableDiamonds()) &&
                    !absNewFansClubJoinDialog.isFromGiftPanel()
                ) {
                    return
                }
            }
            absNewFansClubJoinDialog.closeReason = "click_close"
            absNewFansClubJoinDialog.close()
        }

        @JvmStatic
        fun `onClick$135`(listener: ACListenerS136S0100000_17, view: View) {
            (listener.l0 as FansClubJoinGiftCenterDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$136`(listener: ACListenerS136S0100000_17, view: View) {
            ToastUtils.show(
                DisplayUtils3.getStringResource(
                    if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v98 else R.string.nvj
                )
            )
            FansClubEventReporter.reportJoinButtonClick(
                false,
                (listener.l0 as FansClubJoinGiftCenterDialog).sourcePage,
                "alert"
            )
        }

        @JvmStatic
        fun `onClick$137`(listener: ACListenerS136S0100000_17, view: View) {
            val fansClubJoinGiftCenterDialog = listener.l0 as FansClubJoinGiftCenterDialog
            val model: JoinDialogViewModel? = fansClubJoinGiftCenterDialog.dataHolder
            if (model != null) {
                model.join(
                    fansClubJoinGiftCenterDialog.context,
                    fansClubJoinGiftCenterDialog.sourcePage,
                    fansClubJoinGiftCenterDialog.requestParams.code,
                    null,
                    fansClubJoinGiftCenterDialog.infoStatus,
                    null,
                    true,
                    true,
                    AFwS193S0000000_17.`get$arr$`(266),
                    AFwS193S0000000_17.`get$arr$`(267),
                    false
                )
            }
            fansClubJoinGiftCenterDialog.dismiss()
        }
    }
}
