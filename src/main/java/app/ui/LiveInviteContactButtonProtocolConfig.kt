/*
 * Configures a live-room contact-invite button. It mirrors LiveCreateChatButtonProtocolConfig and
 * adds a selected conversation, but it shows the widget by default, and its overridden defaults
 * are forwarded to ShareActionItem.
 */
package app.ui

import kotlin.Unit

data class LiveInviteContactButtonProtocolConfig(
    override val defaultShowWidget: Boolean = true,
    override val defaultButtonHint: String = "",
    override val showSeparator: Boolean = true,
    override val defaultMainButtonState: ButtonState5,
    override val defaultSecondButtonState: ButtonState5,
    override val defaultWidgetVariant: ButtonLayout,
    val roomId: String? = "",
    val selectedConversation: Conversation3? = null,
    val alwaysShow: Boolean = true,
    val needMetric: Boolean = false,
    val mainButtonText: ((Int) -> String)? = null,
    val actionToConversation: ((Conversation3) -> Unit)? = null,
): ShareActionItem(kind = defaultWidgetVariant,
    isFlagOne = defaultShowWidget, isFlagTwo = showSeparator, label = defaultButtonHint, defaultState =  defaultMainButtonState, secondaryState =  defaultSecondButtonState)
