/*
 * Handles the layout query started for a LinkLayoutMessage inside the anchor setting dialog. It
 * takes a copy of the dialog's panel settings, then overwrites the layout type and fixed-mic
 * action with the pair derived from the layout's business type. When the message names an
 * operator, it logs a host layout switch with the old and new settings. Finally it applies the
 * message's layout through the dialog's layout contract with source code 11.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.model.message.LinkLayoutMessage

class LayoutSettingUpdater(
    val layoutMessage: LinkLayoutMessage,
    val dialog: MultiLiveSettingDialog
) : LayoutCallback6 {

    override fun onLayoutQueried(layout: Layout?) {
        // A failed query only logs the message's layout id, and the dialog settings stay as they
        // were.
        if (layout == null) {
            MultiGuestLogger.logD("BaseMultiLiveAnchorSettingView_switchLayoutAndUpdateSetting onQueried:${layoutMessage.layoutId} failed!")
            return
        }
        // The copy is taken before the mutation below, so the switch log can compare the before
        // and after states. It is null when the dialog has no settings.
        val oldSettings = dialog.anchorPanelSettings?.copy()
        dialog.anchorPanelSettings?.run {
            // An unknown business type gives a null pair, which leaves the type and mic action
            // unchanged.
            val pair = ChannelUtil2.getLayoutPair(layout.businessType)
            pair?.run {
                layoutType = first
                fixMicNumAction = second
            }
        }

        // The switch is logged only when the message carries operator info. Either settings object
        // being null skips the log through return@applyOperator.
        layoutMessage.operatorUserInfo?.let { operator ->
            MultiGuestLogger.applyOperator(operator) {
                onHostSwitchLayout(
                    roomId = getRoom()?.id ?: 0,
                    sessionId = MultiGuestUtils.getSessionIdLong(
                        LiveInteractServices.getMultiGuestV3Service()
                    ),
                    layoutTypeId = layout.layoutId,
                    newSettings = dialog.anchorPanelSettings ?: return@applyOperator,
                    oldSettings = oldSettings ?: return@applyOperator,
                    layout = layout
                )
            }
        }

        MultiGuestLogger.logD("after update setting:${dialog.anchorPanelSettings}")
        // An existing contract is reused. Otherwise a new one is built from the dialog's parts,
        // and its status callback reports isSwitchSetting to layoutCallback and raises or lowers
        // layoutSettingFlag to match.
        val layoutQueried = dialog.layoutContract ?: LayoutSettingContract(
            context = dialog.context,
            guestAdapter = dialog.guestAdapter,
            linkDataHolder = dialog.linkDataHolder,
            applySettingStatusChange = { status ->
                dialog.layoutCallback.onLayoutChange(status.isSwitchSetting())
                if (status.isSwitchSetting()) {
                    dialog.layoutSettingFlag.up()
                } else {
                    dialog.layoutSettingFlag.down()
                }
            },
            updateSetting = { dialog.updateLayoutSetting() },
            updateItemSetting = { pos, status -> dialog.updateSettingFromUI(pos, status) },
            layoutSettingCallback = dialog.layoutSettingCallback,
            layoutSettingsStore = dialog.layoutSettingsStore
        )
        // Position and layout id come from the message rather than the queried layout. displayId
        // is taken from the settings after they were updated above, and no apply callback or
        // setting view is passed.
        layoutQueried.applyLayout(
            pos = layoutMessage.maxPosition,
            layoutId = layoutMessage.layoutId,
            displayId = getDisplayId(dialog.anchorPanelSettings?.convert()),
            callback = null,
            from = 11,
            settingView = null
        )
    }
}
