/*
 * Back-press body for push. It finishes the page only after awaitBackAction returns, wrapped in
 * one trace section.
 */
package app.ui

/**
 * 推送场景 - 返回按钮点击后的协程体
 */
internal class I2VPushClickBackCoroutine(
    private val scene: I2VMagicLoadingScene,
) {
    suspend fun run() {
        TraceSection.begin(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromPush@e5dc.onClickBack\$1\$1"
        )
        scene.awaitBackAction()
        scene.finishPage()
        TraceSection.end(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromPush@e5dc.onClickBack\$1\$1"
        )
    }
}
