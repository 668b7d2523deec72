/*
 * Builds gift-selection params with checkedAll true, isAllMatchHost taken from isHost, no entry or
 * timeout data and a callback that does nothing.
 */
package app.ui

object MatchPanelStateFactory {
    fun create(isHost: Boolean): DesignatedGiftParams = DesignatedGiftParams(
        isAllMatchHost = isHost,
        checkedAll = true,
        entryData = null,
        timeOutData = null,
        defaultSelectAll = false,
        replaceCancelOrSendCallBack = {},
    )
}
