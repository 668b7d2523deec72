/*
 * Once the target layout has been queried, applies the switch to layoutId on the dialog's existing
 * layout contract. It passes the interact settings, source code 13 and an onApplyCallback that
 * carries onComplete. If the contract is null, nothing is applied and onComplete is never passed
 * on.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.getMaxCount

/**
 * LayoutCallback for switching layout
 */
class LayoutSwitchCallback2(
    val settingDialog: MultiLiveSettingDialog,
    val layoutId: String,
    val interactSettings: InteractSettings,
    val onComplete: () -> Unit
) : LayoutCallback6 {

    override fun onLayoutQueried(layout: Layout?) {
        // getMaxCount is an extension on the nullable Layout, so a failed query still reaches
        // applyLayout.
        val maxPos = layout.getMaxCount()
        val displayId = getDisplayId(settingDialog.anchorPanelSettings?.convert())
        logI(
            "MultiLiveAnchorSettingDialog",
            "switch layout: maxPos:$maxPos, layoutId:$layoutId, displayId:$displayId"
        )
        settingDialog.layoutContract?.applyLayout(
            maxPos,
            layoutId,
            displayId,
            interactSettings,
            13,
            onApplyCallback(settingDialog, layoutId, onComplete)
        )
    }
}
