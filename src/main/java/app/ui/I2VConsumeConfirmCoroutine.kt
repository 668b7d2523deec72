/*
 * Confirm-press body for the consume flow. openMainPage runs only after confirmAction returns, and
 * both calls sit inside one trace section.
 */
package app.ui

/**
 * 消费场景 - 确认按钮点击后的协程体
 */
internal class I2VConsumeConfirmCoroutine(
    private val scene: I2VMagicLoadingScene,
) {
    suspend fun run() {
        TraceSection.begin(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromConsume@cf33.onClickConfirm\$1"
        )
        scene.loadingState.confirmAction()
        scene.openMainPage()
        TraceSection.end(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromConsume@cf33.onClickConfirm\$1"
        )
    }
}
