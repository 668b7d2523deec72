package app.ui

// Data class: phase release plan with reason and optional final message
data class PhaseReleasePlan(
    val reason: ReleaseReasonType,
    val finalMessage: String?
)
