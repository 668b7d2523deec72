/*
 * Has the same fields and the same ShareActionItem mapping as AddMemberButtonProtocolConfig,
 * except that defaultButtonHint defaults to an empty string, so callers may omit the label.
 */
package app.ui

data class LiveInviteButtonProtocolConfig(
    override val defaultShowWidget: Boolean = true,
    override val defaultButtonHint: String = "",
    override val showSeparator: Boolean = true,
    override val defaultMainButtonState: ButtonState5,
    override val defaultSecondButtonState: ButtonState5,
    override val defaultWidgetVariant: ButtonLayout,
    val conversationId: String? = null,
    val addMemberRequest: AddMemberRequest? = null,
    val dismissConfirmWidgetWhenEmptySelect: Boolean? = null,
    val confirmButtonText: ((Int) -> String)? = null,
    val addMemberSuccessToast: (Int) -> String,
    val alwaysSelectedAndDisableIdList: List<String>? = null,
    val isPublicInvite: Boolean = false,
): ShareActionItem(kind = defaultWidgetVariant,
    isFlagOne = defaultShowWidget, isFlagTwo = showSeparator, label = defaultButtonHint, defaultState =  defaultMainButtonState, secondaryState =  defaultSecondButtonState)
