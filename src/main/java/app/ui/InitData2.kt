/*
 * Intents for the AI summary view model, each a PartialChange on AiSummaryState. processIntent
 * chooses its handling by subclass.
 */
package app.ui

import android.view.ViewGroup

sealed class AiSummaryIntent : PartialChange<AiSummaryState> {

    /**
     * An entrance of 1 loads boards from memory first; any other value goes to the network first.
     */
    data class InitData(
        val broadcastScene: BroadcastScene,
        val entrance: Int,
        val roomId: String,
        val boardShowEntrance: String,
        val panelType: Int,
    ): AiSummaryIntent()

    /**
     * The dslContainer is captured as a bitmap only in the broadcast scene.
     */
    data class UseBoard(
        val item: AiSummaryItem,
        val dslContainer: ViewGroup?,
    ): AiSummaryIntent()

    data class OpenBigImagePanel(
        val item: AiSummaryItem,
        val entrance: Int,
    ): AiSummaryIntent()

    data class OpenPanelFromCapsule(
        val valueType: Int,
    ): AiSummaryIntent()

    data class OpenFaqPanel(
        val item: AiSummaryCellItem
    ): AiSummaryIntent()

    data class ReportAction(
        val logBean: AiSummaryActionLogBean,
    ): AiSummaryIntent()
}
