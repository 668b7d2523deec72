/*
 * Passes view scene show and hide events on to the wrapped popup window.
 */
package app.ui

data class PopupWrapper(val popupWindow: ScenePopupWindow) : ViewSceneCallback(){

    override fun onShow() {
        popupWindow.hookShowIfNeeded()
    }

    override fun onHide() {
        popupWindow.hookHideTemporary()
    }
}
