package app.ui

/**
 * State of a single phase in the guide
 */
data class PhaseState(
    val phaseName: String = "",
    val displayName: String = "",
    val progress: Int = 0,
    val status: PhaseStatus = PhaseStatus.PENDING,
    val resultMessage: String? = null,
    val messages: List<String> = emptyList(),
    val finalMessageDwellActive: Boolean = false,
    val completionDwellActive: Boolean = false,
    // Resource IDs for different states
    val titleResId: Int = 0,
    val inProgressResId: Int = 0,
    val completedResId: Int = 0,
    // Task icon
    val iconResId: Int = 0,
    val hasCompletionState: Boolean = true  // Whether this phase has completion state
)
