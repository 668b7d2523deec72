package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.service.IInboxService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS18S1110000_22
import kotlin.jvm.internal.AwS584S0100000_22

object PrivacySectionFactory {

    val commentSection = ItemListFactory.create(
        IconSettingItem(
            icon = R.raw.icon_comment_fill,
            titleRes = TextResource(R.string.qbk),
            items = listOf(
                settingItem(
                    key = "comment",
                    settingKey = "comment",
                    AFwS254S0000000_22.`get$arr$`(65),
                ),
            ),
        ).apply {
            if (isCommentPermissionEnabled()) {
                subtitle = TextResource(AFwS236S0000000_12.`get$arr$`(43))
            }
        },
    )

    val dmSection = ItemListFactory.create(
        IconSettingItem(
            icon = R.raw.icon_paperplane_fill,
            titleRes = TextResource(R.string.qbl),
            items = listOf(
                settingItem(
                    key = "chatsets",
                    settingKey = "direct_message",
                    AFwS254S0000000_22.`get$arr$`(66),
                ),
            ),
        ),
    )

    val dmSettingsSection = ItemListFactory.create(
        IconSettingItem(
            icon = R.raw.icon_paperplane_fill,
            titleRes = TextResource(R.string.gbk),
            sectionCollapsible = true,
            items = listOf(
                settingItem(
                    key = "dm_setting_friends",
                    settingKey = "dm_setting_friends",
                    AFwS254S0000000_22.`get$arr$`(67),
                ),
                settingItem(
                    key = "dm_setting_potential_connection",
                    settingKey = "dm_setting_potential_connection",
                    AFwS254S0000000_22.`get$arr$`(68),
                ),
                settingItem(
                    key = "dm_setting_others",
                    settingKey = "dm_setting_others",
                    AFwS254S0000000_22.`get$arr$`(69),
                ),
            ),
            description = TextResource(AFwS236S0000000_12.`get$arr$`(44)),
        ),
    ).apply { dismissable = true }

    fun isCommentPermissionEnabled(): Boolean {
        val restriction = PrivacySettingsManager.getRestrictionItem(
            targetType = 0,
            privacySettingKey = "comment_batch",
        )
        return if (restriction?.resType == 15 ||
            restriction?.resType == 14 ||
            restriction?.resType == 16
        ) {
            val commentRestriction = PrivacySettingsManager.getRestrictionItem(
                targetType = 0,
                privacySettingKey = "comment",
            )
            val options = commentRestriction?.values.orEmpty()
            if (options.isEmpty()) return false
            // Enabled only when every option has show type 1 or 2
            options.fold(true) { acc, option ->
                acc && (option.showType == 2 || option.showType == 1)
            }
        } else {
            false
        }
    }

    // ----------------------------------------------------------------------------------------
    // Business Inbox
    // ----------------------------------------------------------------------------------------
    val isBusinessInbox get() = pluggableSpi(IInboxService::class.java)?.getInboxType() == InboxType.BUSINESS_INBOX

    // ----------------------------------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------------------------------
    fun trackPermissionChangeConfirmation(action: Int, enterFrom: String) {
        trackEventAll(
            eventName = "permission_change_confirmation",
            params = mapOf(
                "enter_from" to enterFrom,
                "confirm_action" to action.toString(),
            ),
        )
    }

    fun trackDmPermissionChange(
        newValue: Int,
        currentValue: Int?,
        target: String?,
    ) {
        if (currentValue == newValue) {
            return
        }
        val enterFrom = when (target) {
            "dm_setting_potential_connection" -> "potential_connections"
            "dm_setting_others" -> "others_on_tiktok"
            else -> return
        }
        trackEventAll(
            eventName = "change_dm_permission",
            params = mapOf(
                "enter_from" to enterFrom,
                "receive_messages_in" to newValue.toString(),
            ),
        )
    }

    fun showConfirmDialog(
        view: View,
        titleRes: Int,
        messageRes: Int,
        enterFrom: String,
        showNegativeButton: Boolean,
        isCommentChange: Boolean,
        negativeAction: () -> Unit,
    ) {
        val builder = AlertDialogBuilder(view.context)
        builder.setTitleRes(titleRes)
        builder.setMessageRes(messageRes)
        builder.cancelable = false
        if (showNegativeButton) {
            builder.setNegativeButton(
                getStringSafely(R.string.gpx),
                AwS584S0100000_22(builder, 127),
            )
        }
        builder.setPositiveButton(AwS18S1110000_22(enterFrom, negativeAction, isCommentChange, 0))
        ConfirmDialog(builder).show()
    }
}
