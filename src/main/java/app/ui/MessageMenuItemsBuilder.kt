/*
 * Assembles a message's menu items: the provider's base items first, then copy, translation and
 * customise items, each added only when its permission or state check passes. Translation items
 * depend on TranslationServiceWrapper's result for the message uuid, read again at each check.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.im.sdk.chat.feature.IMMessageListTranslationViewModel
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import com.ss.android.ugc.tiktok.lite.R

internal object MessageMenuItemsBuilder {

    /** 构建菜单项列表 */
    fun buildMenuItems(
        context: Context,
        manager: FragmentManager,
        message: ImMessage,
        actionProvider: MessageActionProvider,
        model: IMMessageListTranslationViewModel
    ): List<ButtonItem<MenuActionType>> {
        return ArrayList<ButtonItem<MenuActionType>>().apply {
            addAll(actionProvider.baseItems(message, true))
            // Copy text comes from a TextEntity content; for any other content the lambda yields
            // null and the click does nothing.
            if (MessageActionChecker.hasPermission(message, MenuAction.COPY)) add(MessageMenuItems.createCopyItem(message, actionProvider) { (message.content as? TextEntity)?.text })
            if (MessageActionChecker.hasPermission(message, MenuAction.TRANSLATE)) {
                val translationService = TranslationServiceWrapper
                // Translate appears only while a translation is pending overall and this message's
                // result is TranslationPending.
                if (translationService.hasPendingTranslation() && translationService.getTranslationResult(message.uuid) is TranslationPending) {
                    add(ActionItemFactory.createItem("TranslateTextMessage", MenuActionType.TRANSLATE, R.raw.icon_languages, R.string.gcd, false) {
                        TranslationMenuHandler.translate(context, manager, message, actionProvider, model)
                    })
                }
                // A Translated result adds both a hide item and a copy-translation item.
                if (translationService.getTranslationResult(message.uuid) is Translated) {
                    add(ActionItemFactory.createItem("DeleteTranslateTextMessage", MenuActionType.TRANSLATE_HIDE, R.raw.icon_languages_tick, R.string.gcc, false) {
                        TranslationMenuHandler.hideTranslation(context, manager, message, actionProvider, model)
                    })
                    add(ActionItemFactory.createItem("CopyTranslateTextMessage", MenuActionType.TRANSLATE_COPY, R.raw.icon_a_rectangle_on_rectangle, R.string.gcb, false) { view ->
                        val translated = TranslationServiceWrapper.getTranslationResult(message.uuid) as? Translated
                        actionProvider.onAction(view, translated?.text.orEmpty())
                    })
                }
            }
            // Customise is offered only for self-sent messages, and only when the helper exists
            // and reports customization enabled.
            if (ImMessageUtils.isSelfSent(message)) {
                val helper = IChatCustomizeHelper.get()
                if (helper != null && helper.isCustomizeEnabled()) add(MessageMenuItems.createCustomiseItem(message, actionProvider))
            }
        }
    }
}
