/*
 * Popup view state; the default loginModel gets a fresh time and TYPE_INIT.
 */
package app.ui

data class PopupDataState(
    val dismissed: Boolean = false,
    val loginModel: LoginModel? = LoginModel(System.currentTimeMillis(), TYPE_INIT)
) : ViewState {
}
