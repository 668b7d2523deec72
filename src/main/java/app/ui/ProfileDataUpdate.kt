/*
 * A ProfileUiUpdateBase subtype that carries a whole ProfileLiveData state.
 */
package app.ui

data class ProfileDataUpdate(
    val profileUIState: ProfileLiveData
) : ProfileUiUpdateBase()
