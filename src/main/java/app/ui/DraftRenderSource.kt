/*
 * Wires a draft render into ResponseSource: on subscribe it hands the text lists to the renderer
 * on TaskRunner and separately schedules a DraftRenderTask through SafeRunner. The task carries
 * the bitmap provider, the merger and the draft, and it reports its result to the emitter.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import java.util.concurrent.TimeUnit

/**
 * 草稿渲染订阅源：订阅时先提交使用文本列表的任务，再按配置的渲染间隔延迟执行 DraftRenderTask。
 */
class DraftRenderSource<T>(
    val draft: DraftItem,
    val renderer: NoticeboardEditorView,
    val texts: List<TextItem17>,
    val extraTexts: List<TextItem17>,
    val bitmapProvider: () -> Bitmap,
    val merger: (DraftItem, Bitmap) -> DraftItem
) : ResponseSource<T> {

    override fun subscribe(emitter: ResponseEmitter) {
        TaskRunner.execute(Runnable {
            renderer.updateTexts(texts, extraTexts)
        })
        // The cast throws ClassCastException unless the subscriber passes a DraftResponseEmitter.
        val resultEmitter = emitter as DraftResponseEmitter
        // The delay is read from renderMillSecondInternal on every subscribe, in milliseconds.
        SafeRunner.runDelay(
            DraftRenderTask(renderer, texts, extraTexts, bitmapProvider, resultEmitter, merger, draft),
            MultiGuestBoardTemplateOfficialConfigSetting.getValue().renderMillSecondInternal,
            TimeUnit.MILLISECONDS
        )
    }
}
