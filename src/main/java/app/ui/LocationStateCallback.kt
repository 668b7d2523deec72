/*
 * Permission callback that mirrors the result into the view model held by LocationServicesManager.
 * A grant sets isPrecise to true, a failure sets it to false, and a denial leaves it unchanged.
 * Nothing happens if the view-model reference is null or has been collected.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager

class LocationStateCallback : PermissionCallback5 {

    override fun onGranted() {
        val viewModel = LocationServicesManager.viewModelRef
        viewModel?.get()?.setState {
            copy(
                isPrecise = true
            )
        }
    }

    override fun onDenied(result: Int, message: String?) {
    }

    override fun onFailed(exception: Int) {
        val viewModel = LocationServicesManager.viewModelRef
        viewModel?.get()?.setState {
            copy(
                isPrecise = false
            )
        }
    }

}
