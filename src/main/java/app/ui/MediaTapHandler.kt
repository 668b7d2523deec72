/*
 * Installs tap detection on a pointer scope. A long press forwards the press offset and this
 * handler's resource to onPress, and a single tap calls onTap with the same resource.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

class MediaTapHandler(
    private val onPress: (MediaPickerAction, SocMediaResource) -> Unit,
    private val resource: SocMediaResource,
    private val onTap: (SocMediaResource) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            this,
            onLongPress = { offset -> onPress(offset, resource) },
            onTap = { onTap(resource) }
        )
    }
}
