/*
 * Back-press body for the draft box. It waits for awaitBackAction to return, then goes home, all
 * inside one trace section.
 */
package app.ui

/**
 * 草稿箱 - 返回按钮点击后的协程体
 */
internal class I2VDraftClickBackCoroutine(
    private val scene: I2VMagicLoadingScene,
) {
    suspend fun run() {
        TraceSection.begin(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromDraft@e575.onClickBack\$1\$1"
        )
        scene.awaitBackAction()
        scene.returnToHome()
        TraceSection.end(
            "I2VMagicTaskLoadingScene\$I2VDelegateFromDraft@e575.onClickBack\$1\$1"
        )
    }
}
