/*
 * Immutable view state for sending a sub gift, where each field is an optional OneShot<Boolean>
 * event that defaults to null.
 */
package app.ui

/**
 * Set one event field through copy(), which keeps every other field's value.
 */
data class SubGiftSendVMState(
    val eventFetchPanelSuc: OneShot<Boolean>? = null,
    val eventRandomIAPFetched: OneShot<Boolean>? = null,
    val eventTierFetched: OneShot<Boolean>? = null,
    val eventCategoryChange: OneShot<Boolean>? = null,
    val eventTierChange: OneShot<Boolean>? = null,
    val eventSelectUserUpdate: OneShot<Boolean>? = null,
    val eventIapFetchSuc: OneShot<Boolean>? = null,
    val eventIapFetchFail: OneShot<Boolean>? = null,
    val eventSelectedSubGiftInfoUpdate: OneShot<Boolean>? = null
) : ViewState
