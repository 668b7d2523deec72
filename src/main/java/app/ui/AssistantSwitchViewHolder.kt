/*
 * Shows or hides the tagged assistant switch icon and tints it from a UsAssistantInfo. It follows
 * the same rules as the untagged holder.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import com.ss.android.ugc.tiktok.lite.R

class AssistantSwitchViewHolder(private val iconView: TuxIconView) :
    FadeableTaggedView<TuxIconView, UsAssistantInfo>(iconView, "assistant_switch") {
    fun bindAssistantState(info: UsAssistantInfo) {
        // Hidden whenever the settings flag is off, before the info is read.
        if (!PinCardRefactorSettings.get().assistantEnable) {
            setVisible(false)
            return
        }
        // Null is treated as off, because the check compares with true.
        if (info.assistantSwitch == true) {
            setVisible(true)
            // Items that are null or empty fall through to the second tint; only a non-empty list
            // selects the first.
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
