/*
 * An auto-post intent naming one non-null living item to delete.
 */
package app.ui

data class DeleteAutoPostItem(val item: AutoPostLivingItem) : AutoPostIntent()
