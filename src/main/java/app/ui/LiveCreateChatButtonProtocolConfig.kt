/*
 * Configures a live-room create-chat button and forwards its overridden defaults to
 * ShareActionItem in the same way as the other button configs. Unlike them, it hides the widget by
 * default.
 */
package app.ui

import kotlin.Unit

data class LiveCreateChatButtonProtocolConfig(
    override val defaultShowWidget: Boolean = false,
    override val defaultButtonHint: String = "",
    override val showSeparator: Boolean = true,
    override val defaultMainButtonState: ButtonState5,
    override val defaultSecondButtonState: ButtonState5,
    override val defaultWidgetVariant: ButtonLayout,
    val roomId: String? = "",
    val alwaysShow: Boolean = true,
    val needMetric: Boolean = false,
    val mainButtonText: ((Int) -> String)? = null,
    val actionToConversation: ((Conversation3) -> Unit)? = null,
) : ShareActionItem(kind = defaultWidgetVariant,
    isFlagOne = defaultShowWidget, isFlagTwo = showSeparator, label = defaultButtonHint, defaultState =  defaultMainButtonState, secondaryState =  defaultSecondButtonState)
