/*
 * Applies photo preview events to a permission fragment. A selection that carries preview info
 * shows that preview, and a clear event removes it. After either one, CloseAction is set as the
 * dismiss callback on the fragment's referenced object if it still exists. All of this work runs
 * inside a trace section.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment

class PreviewEventConsumer<T>(val fragment: PublishDefaultPermissionFragment):
    EventConsumer<T> {
        override fun accept(event: T) {
            TraceSection.begin("PublishDefaultPermissionFragment@aa4.subscribeToPreviewEventChanges\$1")
            // The cast throws for any event that is not a PhotoPreviewEvent. Other preview
            // subtypes, and a selection with null info, change nothing.
            val previewEvent = event as PhotoPreviewEvent
            if (previewEvent is PreviewSelected) {
                val preview = previewEvent.cmPreviewInfo
                if (preview != null) {
                    fragment.updatePreview(preview, true)
                    fragment.fragmentRef?.get()?.let {
                        TuxSheet._pnsPageId
                        setActivityDismissCallback(it, CloseAction)
                    }
                }

            } else if (previewEvent == PreviewClearEvent) {
                fragment.updatePreview(null, true)
                fragment.fragmentRef?.get()?.let {
                    TuxSheet._pnsPageId
                    setActivityDismissCallback(it, CloseAction)
                }
            }
            TraceSection.end("PublishDefaultPermissionFragment@aa4.subscribeToPreviewEventChanges\$1")
        }
    }
