/*
 * Classifies chat messages by comparing their type to fixed codes and decides whether a group-shot
 * card is shown. With the interactive task switch on, the plugged-in index tracker decides hiding.
 * With it off, a local-ext flag and the template's own hideCard decide.
 */
package app.ui

import com.ss.android.ugc.aweme.ext.IInteractiveTaskIndexTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

/**
 * 合拍卡片辅助类。
 *
 * 负责判断消息类型和隐藏卡片的逻辑。
 */
object GroupShotCardHelper {

    fun isGroupShotCardMessage(message: ChatMessage?): Boolean {
        // A null message yields false, since a null type never equals the code.
        return message?.msgType == 1812
    }

    fun isGroupShotTaskMessage(message: ChatMessage?): Boolean {
        return message?.msgType == 1816
    }

    /**
     * 判断消息是否应该展示卡片。
     */
    fun shouldShowCard(message: ChatMessage?): Boolean {
        if (message == null) return false
        
        // Check switch settings
        if (InteractiveTaskSwitch.isEnabled()) {
            // If enabled, let the tracker decide
            val template = TemplateParser.parse(message) as AIGroupShotCardTemplate? ?: return false
            // A message whose template does not parse as this card is not shown; a missing tracker
            // service counts as not hiding, so the card shows.
            return !(pluggableSpi(IInteractiveTaskIndexTracker::class.java)?.shouldHideCard(message, template) ?: false)
        } else {
            // Otherwise use the local hide flag and the template's own state
            val hideStatus = message.localExt["local_ext_group_shot_hide_card"] == "1"
            // The "1" flag, which TaskIndexTracker also writes, hides the card before any template
            // parsing.
            if (hideStatus) return false

            val template = TemplateParser.parse(message) as AIGroupShotCardTemplate? ?: return false
            return !template.hideCard
        }
    }

    /**
     * 从模板中获取模板 ID。
     */
    fun getGroupShotTemplateId(template: BaseTemplate): String? {
        // Returns null when the query extras lack the template ID key.
        return template.gi().queryData.extras["group_shot_template_id"]
    }
}
