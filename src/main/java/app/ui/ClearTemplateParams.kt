/*
 * Carries the options for clearing a template; by default the toolbar refreshes and the scene is
 * NORMAL.
 */
package app.ui

data class ClearTemplateParams(val templateId: String?, val needCommit: Boolean, val needRefreshToolbar: Boolean = true, val clearScene: PanelStatus = PanelStatus.NORMAL)
