/*
 * Holds the back, save and post callbacks the preview screen invokes.
 */
package app.ui

import android.content.Context

data class CreationChatPreviewActions(
    val onBackAction: () -> Unit,
    val onSaveAction: (Context?) -> Unit,
    val onPostAction: (Context?) -> Unit,
)
