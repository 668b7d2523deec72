/*
 * Runs the initial mention search, then hands the results to the UI through postToUi.
 */
package app.ui

/**
 * 初始化页面
 */
internal class MentionPanelOnCreate(
    private val inputMentionPanel: InputMentionPanelComponent
) {
    suspend operator fun invoke() {
        val newList = inputMentionPanel.searchMentions()
        inputMentionPanel.postToUi {
            newList.updateUiItems(componentScope)
        }
    }
}
