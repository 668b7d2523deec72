/*
 * Hooks the panel view uses for icons, dismissal and item updates.
 */
package app.ui

import android.graphics.drawable.Drawable

class MentionPanelCallbacks(
    val iconProvider: () -> Drawable,
    val onDismiss: () -> Unit,
    val onUiItems: (List<MentionPanelUiItem>) -> Unit
)
