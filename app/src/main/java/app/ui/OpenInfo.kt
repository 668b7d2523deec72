/*
 * Holds the options for an open request; only shouldOpen has a default, true.
 */
package app.ui

data class OpenInfo(
    val shouldOpen: Boolean = true,
    val scene: String,
    val skipNewUserGuide: Boolean,
    val campaignGiftList: String,
    val campaignName: String,
    val campaignActivityId: String,
    val saveType: String,
    val templateId: String,
)
