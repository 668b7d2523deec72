/*
 * Campaign bound to one scene; the registry removes its tasks and gameplays in place.
 */
package app.ui

internal data class Campaign(
    val pspSceneKey: String,
    val campaignInfo: CampaignInfo,
    val tasks: MutableList<CampaignTask>,
    val gameplays: MutableList<CampaignGameplay>,
)
