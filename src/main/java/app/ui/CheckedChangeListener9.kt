package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.InviteByLinkAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.RequireApprovalAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.RiskyKeywordsSettingFragment
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatSwitchAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationShowOnProfileAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS27S0010000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14

// kind selects the handler; host is the object that handler works on.
class CheckedChangeListener9(
    var host: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> this.onCheckedChanged0(buttonView, isChecked)
            1 -> this.onCheckedChanged1(buttonView, isChecked)
            2 -> this.onCheckedChanged2(buttonView, isChecked)
            3 -> this.onCheckedChanged3(buttonView, isChecked)
            4 -> this.onCheckedChanged4(buttonView, isChecked)
            5 -> this.onCheckedChanged5(buttonView, isChecked)
            6 -> this.onCheckedChanged6(buttonView, isChecked)
            7 -> this.onCheckedChanged7(buttonView, isChecked)
            8 -> this.onCheckedChanged8(buttonView, isChecked)
        }
    }

    private fun onCheckedChanged0(buttonView: CompoundButton, isChecked: Boolean) {
        val vm = (host as InviteByLinkAssem).viewModelLazy.value
        vm.setStateImmediate(AwS27S0010000_14(isChecked, 44))
        val groupId = vm.getGroupId()
        if (groupId != null) {
            vm.getGroupRepo().setInviteLinkEnabled(groupId, isChecked, InviteLinkSwitchCallback(vm, isChecked))
        }

        val pairs = arrayOf(Pair("enter_from", "group_management"), Pair("status", if (isChecked) "on" else "off"))
        IMGroupChatDetailAnalytics.sendEvent("click_invite_people_by_link", pairs, ServiceLocator15.instance.getCurrentUserId())
    }

    private fun onCheckedChanged1(buttonView: CompoundButton, isChecked: Boolean) {
        val assem = host as RequireApprovalAssem
        if (isChecked || (assem.getVm().state as ManageGroupState).approvalStatus == 0) {
            assem.getVm().setRequireApproval(isChecked)
        } else {
            val vm = assem.getVm()
            val context = assem.getRootView().context
            val builder = TextSheetBuilder(context)
            builder.setTitle(context.getString(R.string.fxg))
            builder.setMessageRes(R.string.fxf)
            builder.cancelable = false
            DialogHelper.configure(builder, AwS373S0200000_14(vm, context, 121))
            CoinTaskDialog(builder).show()
            (assem.selectorLazy.value as AutoRTLImageView).setChecked(true)
        }
    }

    private fun onCheckedChanged2(buttonView: CompoundButton, isChecked: Boolean) {
        val fragment = host as RiskyKeywordsSettingFragment
        val viewModel = fragment.viewModel
        if (isChecked != viewModel.privacySettings.getIsCommentAllowed()) {
            viewModel.enabledData.setValue(isChecked)
            val setting = if (isChecked) 1 else 2
            val privacySettings = viewModel.privacySettings
            val callback = AwS541S0100000_14(viewModel, 2592)
            privacySettings.setPrivacyValue(
                "dm_filter_keyword",
                setting,
                IoScheduler2.getIoDispatcher(),
                MainScheduler.getMainDispatcher(),
                callback,
                AFwS232S0000000_10.`get$arr$`(137),
                true
            )
            ServiceLocator15.instance.getCurrentUserId()
            EventTracker43.trackEventAll(
                "change_message_preference_permission",
                PairMapFactory.pairsToMap(
                    Pair("enter_from", "privacy_and_safety_settings"),
                    Pair("to_status", if (setting != 1) "off" else "on"),
                    Pair("target", "filtered_keywords"),
                    Pair("action_source", "user")
                )
            )
        }
    }

    private fun onCheckedChanged3(buttonView: CompoundButton, isChecked: Boolean) {
        val hostActivity = FragmentUtils2.getHostActivity(host as ChatSwitchAssem)
        if (hostActivity != null) {
            val assem = host as ChatSwitchAssem
            (assem.getVm() as ChatSwitchViewModel).callback.invoke(assem.getSwitchTarget(), hostActivity)
        }
    }

    private fun onCheckedChanged4(buttonView: CompoundButton, isChecked: Boolean) {
        (host as GroupCreationShowOnProfileAssem).vmLazy.value.setState(AwS27S0010000_14(isChecked, 30))
    }

    private fun onCheckedChanged5(buttonView: CompoundButton, isChecked: Boolean) {
        val sheet = host as PrivacyPermissionSheet
        sheet.activeIndicator.setActive(isChecked)
        if (sheet.titleShown) {
            val textId = if (isChecked) R.string.c3m else R.string.c3i
            sheet.statusText.setText(textId)
        }

        if (!(host as PrivacyPermissionSheet).pendingUpdate) {
            (host as PrivacyPermissionSheet).currentValue = isChecked
        }
    }

    private fun onCheckedChanged6(buttonView: CompoundButton, isChecked: Boolean) {
        (host as SwitchItem).checked = isChecked
    }

    private fun onCheckedChanged7(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            (host as SwitchModeOption).inboxMode =
                if (InboxModeManager.canUseProInbox(InboxModeManager)) InboxType.PRO_CREATOR_INBOX else InboxType.PERSONAL_INBOX
            val action = when ((host as SwitchModeOption).inboxMode) {
                InboxType.PRO_CREATOR_INBOX -> "click_option_creator_pro"
                else -> "click_option_personal"
            }
            (host as SwitchModeOption).reportAction(action)
        }

        (host as SwitchModeOption).refreshSwitches()
    }

    private fun onCheckedChanged8(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            (host as SwitchModeOption).inboxMode = InboxType.BUSINESS_INBOX
            (host as SwitchModeOption).reportAction("click_option_business")
        }

        (host as SwitchModeOption).refreshSwitches()
    }
}
