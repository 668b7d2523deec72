/*
 * Reads the permission state in the caller's context, then passes it and onChecked to the
 * component on the IO dispatcher, suspending until that finishes.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioCopyrightRefreshPermission {

    suspend fun invokeSuspend(component: EditAudioCopyrightDetectComponent, onChecked: () -> Unit) {
        val _permissionGranted = component.getAudioCopyrightApi().isPermissionGranted()
        withContext(Dispatchers.IO) {
            component.onPermissionChecked(_permissionGranted, onChecked)
        }
    }
}
