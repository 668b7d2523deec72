/*
 * Immutable ViewState for the card-adding screen. Every field has a default, so a new instance
 * starts with no loading, no save request, an empty item list and nulls elsewhere, and updated
 * states can be built with copy.
 */
package app.ui

data class CCDCAddCardState(
    val bottomButtonEnableState: Boolean? = null,
    val powerItemList : List<DiffItem2> = mutableListOf(),
    val needSave: Boolean = false,
    val closePage: Any? = null,
    val bindErrorMessage: OneShot<String?>? = null,
    val showLoading: Boolean = false,
    val dismissCCDCPageAction: Any? = null,
    val dismissAll: Any? = null,
    val dismissCCI: Any? = null,
    val sameAsShippingAddressSwitch: Boolean? = null,
    val showRetention: Any? = null,
    val errorMessage: String? = null,
    val keyboardShow: Boolean? = null
): ViewState
