/*
 * Immutable input-screen state; every field has a default, so BulletinInputState() is a normal
 * page with a hidden panel.
 */
package app.ui

data class BulletinInputState(
    val pageState: ChannelState = ChannelState.NORMAL,
    val panelState: Visibility = Visibility.HIDE,
    val isFullScreenAnimating: Boolean = false,
    val editSource: BulletinBoardEditSource = BulletinBoardEditSource()
) : ViewState
