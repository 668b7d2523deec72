/*
 * Reloads the user's own mention entry and selects it, with progress while generating or a cameoId
 * once ready, else null.
 */
package app.ui

/**
 * 获取我自己的最新进度
 */
internal class MentionPanelRefreshMyself(
    private val inputMentionPanel: InputMentionPanelComponent,
    private val panelState: MentionPanelState
) {
    suspend operator fun invoke() {
        val dataSource =
            inputMentionPanel.config.mentionPanelSearchHandler ?: return
        val list = dataSource.loadMyself()
        // Ends silently if no handler is set or no entry is marked as self.
        val myself = list?.firstOrNull { it.isMySelf } ?: return

        val progress =
            (panelState as? GeneratingProgress)?.percentage
        val cameoId = (panelState as? CameoReady)?.cameoId
        val myselfWithProgress =
            myself.copy(cameoId = cameoId, percentage = 1, progress = progress)
        inputMentionPanel.selectMention(myselfWithProgress)
    }
}
