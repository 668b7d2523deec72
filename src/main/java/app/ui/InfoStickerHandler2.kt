/*
 * Keeps the editor in step with info sticker selection and gestures. On selection it writes the
 * sticker's data into its track slot. Then it either turns autoplay back on, or, when the
 * presenter whose uuid matches the root node renders with InfoStickerPresenter, updates the
 * maximum duration 200 ms later. Move, rotate and scale starts record the sticker id in
 * lastStickerId and pause the player. A later ACTION_UP on that sticker clears the id and posts a
 * track state query on the main thread, while the end callbacks only log.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel

/**
 * 信息贴纸处理器：选中、移动/旋转/缩放手势与触摸抬起的联动。
 */
class InfoStickerHandler2(override val diContainer: DiContainer) :
    AbstractStickerListener<InfoStickerModel>(InfoStickerModel::class.java),
    DiContainerOwner {

    private val editorProStickerEngineApi by diInject<StickerPanelManager>()
    private val previewApi by diInject<PreviewPanelApi>()
    private val trackApi by diInject<TimelineEditor2>()

    /** 编辑器上下文，延迟获取 */
    private val editorPanel by lazyFast {
        findService(EditorContext::class.java)
    }

    /**
     * -1 means no gesture is pending; the three start callbacks set it and onTouchUp compares and
     * resets it.
     */
    private var lastStickerId = -1

    private val handlerType = StickerHandlerType.INFO

    override fun createHandler(): StickerHandlerType = handlerType

    public fun getEditorPanel(): EditorContext? = editorPanel

    /**
     * 贴纸选中后的 UI 联动。
     *
     * 1. 保存最新贴纸数据到 NLETrackSlot.extra["infoStickerModel"]
     * 2. 获取当前 NLE 根节点
     * 3. 无根节点时调用 PreviewPanelApi.setAutoPlay
     * 4. 有根节点时：uuid 匹配的 presenter 的 renderer 为 InfoStickerPresenter
     *    → 200ms 延迟后处理
     *    → 否则 PreviewPanelApi.setAutoPlay
     */
    override fun onStickerSelected(stickerModel: InfoStickerModel) {
        // Without an editor context, nothing happens: no slot write and no autoplay change.
        val editor = getEditorPanel() ?: return

        val nleEditor = EditorUtils.getNleModel(editor)
        val slot = StickerSlotUtils.findSlot(stickerModel, nleEditor)
        // If no slot matches the sticker, the extra is skipped but selection handling goes on.
        slot?.setExtra("infoStickerModel", StickerSlotUtils.toExtra(stickerModel))

        val rootNode = getEditorPanel()?.getRootNode()
        if (rootNode == null) {
            previewApi?.setAutoPlay(true)
            return
        }

        // 查找 uuid 与根节点一致的贴纸 presenter
        val presenters = editorProStickerEngineApi?.stickerTracks ?: emptyList()
        // When the engine API is missing, the list is empty, so no presenter matches and the
        // autoplay branch runs.
        val matchedPresenter = presenters.find {
            it.stickerModel.uuid == rootNode.uuid
        }
        // A missing presenter gives a null renderer, which also ends in the autoplay branch.
        val renderer = matchedPresenter?.requireRenderer()

        if (renderer is InfoStickerPresenter) {
            // 200ms 延迟后更新最大时长
            MainThreadRunner.postOnMainThread(200L) {
                renderer.updateMaxDuration()
            }
        } else {
            previewApi?.setAutoPlay(true)
        }
    }

    /**
     * 贴纸拖拽开始：记录贴纸 ID 并暂停播放器。
     */
    override fun onStickerMoveStart(stickerModel: InfoStickerModel) {
        // Move, rotate and scale starts all write the same field, so whichever gesture started
        // last decides which sticker onTouchUp accepts.
        lastStickerId = stickerModel.id
        getEditorPanel()?.getPlayer()?.pause(false)
    }

    /**
     * 贴纸拖拽结束：仅记录日志。
     */
    override fun onStickerMoveEnd(stickerModel: InfoStickerModel) {
        EditorLogger.log("ottoUndoRedo", "onMoveEndDelegate")
    }

    /**
     * 贴纸旋转开始：记录贴纸 ID 并暂停播放器。
     */
    override fun onStickerRotateStart(stickerModel: InfoStickerModel) {
        lastStickerId = stickerModel.id
        getEditorPanel()?.getPlayer()?.pause(false)
    }

    /**
     * 贴纸旋转结束：仅记录日志。
     */
    override fun onStickerRotateEnd(stickerModel: InfoStickerModel) {
        EditorLogger.log("ottoUndoRedo", "onStickerRotateEndDelegate")
    }

    /**
     * 贴纸缩放开始：记录贴纸 ID 并暂停播放器。
     */
    override fun onStickerScaleStart(stickerModel: InfoStickerModel) {
        lastStickerId = stickerModel.id
        getEditorPanel()?.getPlayer()?.pause(false)
    }

    /**
     * 贴纸缩放结束：仅记录日志。
     */
    override fun onStickerScaleEnd(stickerModel: InfoStickerModel) {
        EditorLogger.log("ottoUndoRedo", "onStickerScaleEndDelegate")
    }

    /**
     * 贴纸触摸抬起：若抬起的是当前手势操作的贴纸，则重置记录并在主线程处理后续更新。
     */
    override fun onTouchUp(stickerModel: InfoStickerModel, event: MotionEvent?) {
        // A null event yields a null action, which never equals ACTION_UP. The stored id is
        // compared against baseStickerModel.id, not stickerModel.id.
        val isSameStickerDrag = event?.action == MotionEvent.ACTION_UP
                && lastStickerId == stickerModel.baseStickerModel.id
        if (isSameStickerDrag) {
            // Clearing the id first means a repeated ACTION_UP for the same sticker does not post
            // the work again.
            lastStickerId = -1
            // defer slot updates and notifications after touch completes (0ms delay)
            MainThreadRunner.postOnMainThread(0L) {
                // With no editor context or player, null is passed through to getTrackState.
                TimelineEditor2.getTrackState(getEditorPanel()?.getPlayer())
            }
        }
    }
}
