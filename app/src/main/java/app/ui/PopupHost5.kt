package app.ui

/**
 * A scene that popups show in: its id, the popup it asks for, and whether a popup may show now.
 */
interface PopupHost5 {
    fun getSceneId(): String
    fun getPopupInfo(): PopupRequest?
    fun allowShow(): Boolean
}
