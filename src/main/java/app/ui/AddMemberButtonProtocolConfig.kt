/*
 * Configures the add-member button. Its six overridden defaults are passed by name to
 * ShareActionItem: defaultWidgetVariant becomes kind, defaultShowWidget becomes isFlagOne,
 * showSeparator becomes isFlagTwo, and defaultButtonHint becomes label, while the main and second
 * states become defaultState and secondaryState.
 */
package app.ui

data class AddMemberButtonProtocolConfig(
    override val defaultShowWidget: Boolean = true,
    override val defaultButtonHint: String,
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
