/*
 * Sends a guide trigger to the draft count source, based on the trigger's kind. Page init prepares
 * the guide and then handles the effect. Pull-to-refresh and visibility changes first reset their
 * own counter, then go on only when the count is a multiple of the limit. After updatePullState,
 * isPullEnabled chooses between handleRefresh and handle. Publish clicks and draft saves do
 * nothing.
 */
package app.ui

suspend fun guideTriggerUpdateCoroutine(effect: GuideEffectData, source: DraftCountSource) {
    TraceLogger.begin("GuideCreateVideoWithEffectRepo@1a2.triggerUpdate\$1")
    when (effect) {
        GuideEffectData.PAGE_INIT -> { //页面初始化时
            source.guide.prepareInit()
            source.handle(effect)
        }
        GuideEffectData.PULL_TO_REFRESH -> {//下拉刷新
            source.guide.resetPull()
            val pair = kotlin.Pair(source.guide.pullCount(), source.guide.pullLimit())
            val count = pair.component1()
            var updateEnable = true
            val limit = pair.component2()
            // For example, a limit of 3 lets counts 0, 3 and 6 through and skips 1 and 2, while a
            // limit of 0 or less never skips.
            if (limit > 0 && count % limit != 0) {
                updateEnable = false
            }
            if (updateEnable) {
                source.guide.updatePullState()
                val state = source.guide.isPullEnabled()
                if (state) {
                    source.handleRefresh(effect)
                } else {
                    source.handle(effect)
                }
            }
        }
        GuideEffectData.VISIBILITY_CHANGE -> {//页面可见性变化时
            source.guide.resetVisibility()
            val pair = kotlin.Pair(source.guide.visibleCount(), source.guide.visibleLimit())
            val count = pair.component1()
            var updateEnable = true
            val limit = pair.component2()
            if (limit > 0 && count % limit != 0) {
                updateEnable = false
            }
            if (updateEnable) {
                // The visibility branch uses the pull state too, in the same way as
                // pull-to-refresh.
                source.guide.updatePullState()
                val state = source.guide.isPullEnabled()
                if (state) {
                    source.handleRefresh(effect)
                } else {
                    source.handle(effect)
                }
            }
        }
        GuideEffectData.CLICK_PUBLISH -> {//点击发布按钮
        }
        GuideEffectData.DRAFT_SAVED -> {//草稿已保存时
        }
    }
    TraceLogger.end("GuideCreateVideoWithEffectRepo@1a2.triggerUpdate\$1")
}
