/*
 * An auto-post intent reporting a delete confirmation; action type, position and item may be null.
 */
package app.ui

data class ReportAutoPostDeleteConfirm(val actionType: String?, val clickPosition:String?, val item: AutoPostLivingItem?):AutoPostIntent()
