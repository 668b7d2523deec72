/*
 * Reloads contacts for the Facebook widget in the view model scope. It stores the built items in
 * state on success, or the error on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.auth.widget.fb.FacebookMaFWidgetVM
import kotlinx.coroutines.launch

internal fun FacebookMaFWidgetVM.onRefresh() {
    viewModelScope.launch {
        val currentConfig = config
        // A config scene of UNKNOWN is replaced by one mapped from the entry source.
        val authApiScene = if (currentConfig.authApiScene != ContactRepository3.UNKNOWN) {
            currentConfig.authApiScene
        } else {
            ContactStateMapper.map(currentConfig.trackInfo.enterFrom)
        }
        runCatching {
            friendSource.loadContacts(authApiScene = authApiScene)
        }.onSuccess { list ->
            setState {
                copy(items = buildItems(list))
            }
        }.onFailure { error ->
            setState {
                copy(error = error)
            }
        }
    }
}
