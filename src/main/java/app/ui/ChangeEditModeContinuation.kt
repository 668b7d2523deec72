/*
 * Toggles edit mode on the given sticker-set view model, with trace begin and end calls around the
 * toggle.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel

internal suspend fun changeEditMode(model: StickerSetContentViewModel): Unit {
    // The begin and end labels must be identical for the trace section to pair up.
    TraceLogger.begin("StickerSetContentViewModel@7a70.changeEditMode\$2")
    model.toggleEditMode()
    TraceLogger.end("StickerSetContentViewModel@7a70.changeEditMode\$2")
}
