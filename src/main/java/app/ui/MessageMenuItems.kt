/*
 * Builds the copy and customise menu buttons, each wrapping its click action in an
 * ActionItemFactory item.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import com.ss.android.ugc.tiktok.lite.R

/** 菜单项创建 */
internal object MessageMenuItems {

    /**
     * 创建复制菜单项
     */
    fun createCopyItem(message: ImMessage, actionProvider: MessageActionProvider, getCopyText: (View) -> String?): ButtonItem<MenuActionType> {
        // A null text from getCopyText skips the action; otherwise the text goes to
        // actionProvider.onAction with the clicked view.
        val onClick: (View) -> Unit = { view -> getCopyText(view)?.let { text -> actionProvider.onAction(view, text) } }
        return ActionItemFactory.createItem("Copy", MenuActionType.COPY, R.raw.icon_doc_on_doc, R.string.jt9, false, onClick)
    }

    /** 创建自定义菜单项 */
    fun createCustomiseItem(message: ImMessage, actionProvider: MessageActionProvider): ButtonItem<MenuActionType> {
        // Does nothing when no customize helper is available.
        val onClick: (View) -> Unit = { view -> IChatCustomizeHelper.get()?.showMsgCustomizeUi(view, message) }
        return ActionItemFactory.createItem("Customise", MenuActionType.CUSTOMIZE, R.raw.icon_color_palette, R.string.gh8, false, onClick)
    }
}
