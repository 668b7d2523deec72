/*
 * Carries one no-argument callback, onEditSoundBtnClicked, as this data class's only field.
 */
package app.ui

data class ReplaceMusicToolbarActions(
        val onEditSoundBtnClicked: () -> Unit
)
