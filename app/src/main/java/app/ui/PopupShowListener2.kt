package app.ui

/** Told when a popup or tooltip has been shown. */
fun interface PopupShowListener2 {
    fun onShow()
}
