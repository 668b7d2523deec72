/*
 * An auto-post intent reporting a panel click with a nullable item and position.
 */
package app.ui

data class ReportPanelClick(val item: AutoPostLivingItem?, val clickPosition:String?):AutoPostIntent()
