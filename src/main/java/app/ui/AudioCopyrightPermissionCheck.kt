package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioCopyrightPermissionCheck {

    suspend fun invokeSuspend(component: EditAudioCopyrightDetectComponent) {
        // enableCopyright runs on the calling dispatcher; only the callback runs on IO.
        val _enable = component.getAudioCopyrightApi().enableCopyright(true)

        withContext(Dispatchers.IO) {
            onCopyrightEnabled(_enable)
        }
    }
}
