package app.ui

// isOpen  true for open
data class ReportPanelStatusChange(val roomId: String, val isOpen:Boolean) : AutoPostIntent()
