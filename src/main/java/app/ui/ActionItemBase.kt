/*
 * Binds an ActionItem8 over BaseActionViewModel to a ChatDetailIconUiConfig and passes every
 * handler straight to the superclass. By default the item is always enabled and the click,
 * controller, dismiss and long-click handlers do nothing.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

abstract class ActionItemBase(
    private val iconConfig: ChatDetailIconUiConfig,
    override val enabledProvider: () -> Boolean = { true },
    override val clickAction: (BaseActionViewModel<*>, Activity?) -> Unit = { _, _ -> },
    private val controllerAction: (BaseActionViewModel<*>, ChatDetailController) -> Unit = { _, _ -> },
    override val dismissAction: (BaseActionViewModel<*>) -> Unit = {},
    override val longClickAction: (BaseActionViewModel<*>) -> Unit = {},
) : ActionItem8<BaseActionViewModel<*>>(
    iconConfig,
    enabledProvider,
    clickAction,
    controllerAction,
    dismissAction,
    longClickAction,
) {
    // Returns the constructor's icon config, so the item's config is always that same object.
    override val config: ConversationUiConfig
        get() = iconConfig
}
