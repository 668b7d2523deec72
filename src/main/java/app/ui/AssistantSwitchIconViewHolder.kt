/*
 * Shows or hides the assistant switch icon and tints it from an AssistantInfo. A global settings
 * flag is checked before any per-info state.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import com.ss.android.ugc.tiktok.lite.R

class AssistantSwitchIconViewHolder(private val iconView: TuxIconView) :
    FadeableView<TuxIconView, AssistantInfo>(iconView) {
    fun bindAssistantState(info: AssistantInfo) {
        // The settings flag wins: when it is off, the icon is hidden whatever the info says.
        if (!PinCardRefactorSettings.get().assistantEnable) {
            setVisible(false)
            return
        }
        // A null switch counts as off, because only an exact true passes.
        if (info.assistantSwitch == true) {
            setVisible(true)
            // Null or empty items take the second tint, so a switched-on assistant with no items
            // still shows.
            if (info.assistantItems?.isNotEmpty() == true) {
                iconView.setTintColorRes(R.attr.a0t)
            } else {
                iconView.setTintColorRes(R.attr.mr)
            }
        } else {
            setVisible(false)
        }
    }
}
