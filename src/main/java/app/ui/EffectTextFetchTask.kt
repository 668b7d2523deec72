/*
 * Rebuilds the controller's effect and text-style lists from two chained background requests, then
 * refills the panel and reselects the current effect. When the first request returns nothing, only
 * the default effects are shown. In that case, if downloads are enabled but the network is
 * unavailable, a delayed retry is scheduled. The panel state is set to 1 before the requests and
 * back to 0 after the refresh, and onFinished runs last on both paths.
 */
package app.ui

/**
 * 协程：从网络拉取文字样式数据，写入 EffectTextController 的各集合并刷新面板。
 */
internal class EffectTextFetchTask(
    private val controller: EffectTextController,
    private val effectId: String,
    private val isDownloadFirst: Boolean,
    private val query: String,
    private val onFinished: (() -> Unit)?
) {
    suspend operator fun invoke() {
        TraceSection.begin("EffectTextMgr@68cf.getEffectTextDataFromNet\$1")
        controller.isCoverChanged = false
        // Both lists are emptied first, so a null result leaves only the defaults added below.
        controller.effectItems.clear()
        controller.textStyleItems.clear()
        controller.effectDataSource.setState(1)

        // 依次拉取两组数据，第二次请求依赖第一次的结果
        val fonts = CoroutineLauncher.runIn(
            AppDispatchers.background,
            EffectTextFontFromNetCoroutine(controller, effectId, isDownloadFirst, null)
        )
        val effectTexts = CoroutineLauncher.runIn(
            AppDispatchers.background,
            EffectTextFromNetCoroutine(controller, query, isDownloadFirst, fonts, null)
        )

        // A null font result discards effectTexts as well, and only the defaults are added.
        if (fonts == null) {
            controller.addDefaultEffects(controller.effectItems)
            controller.isCoverChanged = true
            if (DownloadUtils.isEnabled()) {
                var available = false
                try {
                    available = NetworkMonitor.instance.isAvailable()
                } catch (e: Exception) {
                    // 查询失败时按不可用处理
                }
                if (!available) {
                    val retryAction = DownloadRetryAction(controller, query, effectId, isDownloadFirst, onFinished)
                    // This call's retry is stored even when coverState already exists, because
                    // that action reads the latest entry when it fires. For example, a second
                    // offline fetch with another query replaces the first, and the existing action
                    // then retries with the second.
                    latestRetry[controller] = retryAction
                    CarouselTips.getHintTexts(controller.effectDataSource.context)
                    if (controller.coverState == null) {
                        controller.coverState = DelayedAction({ controller.resultList }, { (latestRetry[controller] ?: retryAction).invoke() }, true)
                    }
                    controller.coverState?.schedule()
                }
            }
        } else {
            controller.textStyleItems.addAll(fonts)
            controller.effectItems.addAll(effectTexts)
            controller.addDefaultEffects(controller.effectItems)
        }

        // 优先下载当前选中项
        var selected: EffectBean? = null
        for (item in controller.effectItems) {
            // Picks the first item that matches currentEffectId and still needs a download, and
            // ignores any later matches.
            if (item.effect.getEffectId() == controller.currentEffectId && item.checkNeedsDownload()) {
                selected = item
                break
            }
        }
        // With isDownloadFirst, the selected effect and each of its resources are enqueued ahead
        // of other downloads.
        if (selected != null && isDownloadFirst) {
            controller.getEffectAdapter().queue().enqueue(selected, controller.styleLoader.value)
            for (r in selected.resources) {
                controller.getTextStyleAdapter().queue().enqueue(r, controller.layoutHelper.value)
            }
        }

        val panel = controller.effectDataSource
        panel.items.clear()
        panel.items.addAll(controller.effectItems)
        panel.adapter.notifyDataSetChanged()
        controller.effectDataSource.selectEffectById(controller.currentEffectId, false)
        controller.effectDataSource.setState(0)
        onFinished?.invoke()
        TraceSection.end("EffectTextMgr@68cf.getEffectTextDataFromNet\$1")
    }

    private companion object {
        // Most recent retry request per controller, read when the shared delayed action runs.
        private val latestRetry = java.util.WeakHashMap<EffectTextController, DownloadRetryAction>()
    }
}
