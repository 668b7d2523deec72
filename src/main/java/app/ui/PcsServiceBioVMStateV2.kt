/*
 * View state whose send flag is true only when the page state is a successful load that enables
 * sending.
 */
package app.ui

public data class PcsServiceBioVMStateV2(
    val pageState: PageEvent = PageEvent.IdleEvent,
) : ViewState {
    /* 发送按钮是否可用 */
    val isSendEnabled: Boolean
        get() {
            if (pageState !is LoadSuccess) {
                return false
            }
            return pageState.sendEnabled
        }
}
