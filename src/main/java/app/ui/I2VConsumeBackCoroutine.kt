/*
 * Back-press body for the consume flow. It confirms the loading state's action, then opens the
 * main page, making the same calls as the confirm body under its own trace name.
 */
package app.ui

/**
 * 消费场景 - 返回按钮点击后的协程体
 */
internal class I2VConsumeBackCoroutine(
    private val scene: I2VMagicLoadingScene,
) {
    suspend fun run() {
        TraceSection.begin(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromConsume@cf33.onClickBack\$2\$1"
        )
        scene.loadingState.confirmAction()
        scene.openMainPage()
        TraceSection.end(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromConsume@cf33.onClickBack\$2\$1"
        )
    }
}
