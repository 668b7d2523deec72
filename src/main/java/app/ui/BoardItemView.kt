/*
 * Abstract frame container that binds one board item into an inflated layout and keeps its window
 * geometry in the shared BoardConfig. bindBoardItem copies ids, log and SEI data, the stored
 * position and the listeners, then inflates layoutId and swaps it in as the only child. A positive
 * size change posts a delayed preview runnable. updateContentSize turns the measured size into
 * window position and size, preferring an override, then an ancestor calculator or the stored
 * position, then the current x and y, and notifies listeners. Drag, scale and position events are
 * forwarded from config to EffectBoardLayouts and the bound callbacks.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

/**
 * The tag comes from the base class, so all subclasses log under the same name.
 */
private val logTag = BoardItemView::class.java.simpleName

abstract class BoardItemView constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), BoardItem2 {

    companion object {
        /**
         * Defers the work by 10 ms through HandlerHook instead of running it inside the
         * size-change callback.
         */
        private fun postSizeUpdate(view: BoardItemView) {
            HandlerHook.viewPostDelay(
                view,
                PreviewLayoutRunnable(view),
                10L
            )
        }
    }


    override var groupId: Long = 0L

    /**
     * This is a random id until bindBoardItem replaces it with the item's id.
     */
    override var boardId = RandomSource2.Default.nextLong()

    /**
     * The config is shared mutable state: binding writes the type and layout data,
     * updateContentSize writes the window size and position, and drag reporting reads them.
     */
    override val config =
        BoardConfig(BoardType2.WIDGET, canClick = true, canDrag = true, canScale = true, maxWidth = 285.dp())

    var board: Board? = null

    var boardLogInfo: BoardLogInfo? = null

    var boardItem: BoardItem? = null

    /**
     * When set, this beats both the calculated position and the stored position in
     * updateContentSize.
     */
    private var overridePosition: Pair<Float, Float>? = null

    private var position: BoardItemPosition? = null

    var contentView: View? = null

    // 字号选择
    var fontSelectView: View? = null

    /**
     * Wall-clock time in milliseconds at construction.
     */
    override val boardSeiInfo = BoardSeiInfo(
        uiTimestamp = System.currentTimeMillis().toString(),
        canvasFrom = "board"
    )

    override val statusCallback: BoardStatusCallback = ItemEventAdapter(this)

    override fun getView(): View? = contentView

    @get:LayoutRes
    abstract override val layoutId: Int

    abstract val boardItemType: Int

    /**
     * The model is created on first access, and the getter below casts it, so a provider returning
     * another type throws ClassCastException.
     */
    private val viewModelLazy = LazyFactory2.createLazy(
        initializer = DefaultBoardItemModelProvider()
    )

    val viewModel: BoardEditViewModel
        get() = viewModelLazy.getValue() as BoardEditViewModel

    /**
     * These default no-op listeners make events before binding harmless, and bindBoardItem
     * replaces them.
     */
    var onViewUpdated: (BoardItemView) -> Unit = { }

    var onClick: (itemId: Int) -> Unit = {}

    var onBoardItemAddedOrRefreshed: (() -> Unit)? = null

    var onBoardItemRenderError: (() -> Unit)? = null

    var onBoardItemRemoved: (itemType: Int, logInfo: BoardLogInfo?) -> Unit = { _, _ -> }

    var onBoardItemMoved: (Boolean, itemType: Int, position: BoardItemPosition, logInfo: BoardLogInfo?) -> Unit = { _, _, _, _ -> }

    final override fun release() {
        EffectBoardLayouts.convertBoardToVideoCoordinate2(this);
    }

    open fun bindBoardItem(initParams: BoardItemInitParams, dataChannel: DataChannel?) {
        boardId = initParams.boardItem.id
        groupId = initParams.boardLogInfo.boardId
        boardItem = initParams.boardItem
        config.boardItemType = initParams.boardItem.boardItemType
        config.boardsLayoutData = initParams.boardItem.boardItemLayout

        // apply changes the caller's BoardLogInfo object itself; type 5 becomes "text", 6
        // "scenery" and anything else, including a null item type, becomes "board".
        boardLogInfo = initParams.boardLogInfo.apply {
            itemType = when (boardItem?.boardItemType) {
                5 -> "text"
                6 -> "scenery"
                else -> "board"
            }
        }

        boardSeiInfo.boardId = initParams.boardLogInfo.boardId.toString()
        boardSeiInfo.boardSource = initParams.boardLogInfo.boardSource
        boardSeiInfo.boardType = initParams.boardLogInfo.boardType
        // Channel id and source reach the SEI info only when a data channel is passed in.
        if (dataChannel != null) {
            boardSeiInfo.channelId = initParams.boardLogInfo.channelId
            boardSeiInfo.channelSource = initParams.boardLogInfo.channelSource
        }
        // Fully customized content is copied only for board source "2".
        if (boardSeiInfo.boardSource == "2") {
            boardSeiInfo.fullyCustomizedContent = initParams.boardItem.fullyCustomizedContent
        }
        // A missing template id is stored as an empty string.
        boardSeiInfo.recTemplateId = initParams.boardLogInfo.recTemplateId ?: ""

        overridePosition = initParams.overridePosition
        position = initParams.boardItem.position

        onViewUpdated = initParams.onViewUpdated
        onClick = initParams.onClick
        onBoardItemAddedOrRefreshed = initParams.onBoardItemAddedOrRefreshed
        onBoardItemRenderError = initParams.onBoardItemRenderError
        onBoardItemRemoved = initParams.onBoardItemRemoved
        onBoardItemMoved = initParams.onBoardItemMoved

        // The view model gets the new item before inflation and initContentView run.
        viewModel.updateBoardItem(initParams.boardItem, null)

        // Inflated without attaching, so it is added explicitly below once old children are
        // cleared.
        contentView = inflate(layoutInflater(context), layoutId, this, false)

        initContentView()

        if (shouldShowFontSelect()) {
            fontSelectView = viewModel.fontLoader?.createFontDialog(
                context,
                { config -> viewModel.updateFontConfig(config) },
                {}
            )
        } else {
            initFontSelectView()
        }

        // Removal is recorded first, then all children are dropped, so rebinding replaces the
        // previous content rather than stacking it.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        addView(contentView)
    }

    open fun shouldShowFontSelect(): Boolean = true

    final override fun onRecycle() {

    }

    abstract fun initContentView()

    abstract fun initFontSelectView()

    open fun onContentSizeUpdated() {

    }

    final override fun canDrag(): Boolean {
        return config.canDrag
    }

    final override fun onScaleChanged(scale: Float) {
        EffectBoardLayouts.notifyScaleChanged(this, scale)
    }

    final override fun onPositionChange(x: Float, y: Float, w: Float, h: Float) {
        EffectBoardLayouts.notifyPositionChanged(this, x, y)
    }

    /**
     * Overrides must call super or the removal listener is never told.
     */
    @CallSuper
    open fun notifyBoardItemRemoved() {
        onBoardItemRemoved.invoke(boardItemType, boardLogInfo)
    }

    final override fun onDragStatusChange(isDragging: Boolean) {
        findFragment()?.getDataChannel()
        // The reported position is built from the config window fields last written by
        // updateContentSize.
        onBoardItemMoved.invoke(
            isDragging,
            boardItemType,
            BoardPositionConverter.toBoardItemPosition(
                config.xWindow,
                config.yWindow,
                config.wWindow.toFloat(),
                config.hWindow.toFloat(),
            ),
            boardLogInfo
        )
    }

    final override fun onVisibilityChanged(visible: Boolean) {}

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a non-empty size after binding (contentView present) schedules a size update.
        if (w > 0 && h > 0) {
            BoardLogger.logBoardInfo(logTag, "onSizeChanged w=$w, h=$h")
            if (contentView != null) {
                postSizeUpdate(this)
            }
        }
    }

    /**
     * Copies the measured size into config first, because both position branches below depend on
     * it.
     */
    fun updateContentSize(view: View) {
        // view size to config size
        config.wWindow = view.measuredWidth
        config.hWindow = view.measuredHeight
        var layoutPosition: Pair<Float, Float>? = null

        // recalculate position through the nearest size calculator when the board item layout is valid
        if (config.boardsLayoutData?.isValid == true) {
            // Walks up the parent chain to the nearest ancestor that implements
            // BoardItemSizeCalculator.
            val calculator = generateSequence<ViewParent>(parent) { it.parent }
                .firstOrNull { it is BoardItemSizeCalculator } as? BoardItemSizeCalculator
            // No calculator, or a null result, falls back to the origin (0, 0).
            layoutPosition = calculator?.calculateSize(this, boardItem)
                ?: Pair(0f, 0f)
            boardItem?.let { item ->
                findFragment()?.getDataChannel()
                item.position = BoardPositionConverter.toBoardItemPosition(layoutPosition.first, layoutPosition.second, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
            }
            // The item's layout is cleared after being applied, while config still holds its own
            // reference.
            boardItem?.boardItemLayout = null
        } else {
            // Without valid layout data, the stored position is converted using the new window
            // size; no stored position leaves this null.
            layoutPosition = position?.let {
                findFragment()?.getDataChannel()
                BoardPositionConverter.positionToPoint(it, config.wWindow.toFloat(), config.hWindow.toFloat())
            }
        }

        // Precedence is override, then computed position, then the view's current x.
        config.xWindow = overridePosition?.first ?: (layoutPosition?.first ?: x)
        // For example, a computed x of -1 with the view at x = 20 yields 20; a negative x stays
        // when the view's x is not positive.
        if (config.xWindow < 0 && x > 0) { // if position < 0 (not specified), keep the view's current x
            config.xWindow = x
        }
        // y has no negative check and takes the value by the same precedence.
        config.yWindow = overridePosition?.second ?: (layoutPosition?.second ?: y)

        BoardLogger.logBoardInfo(logTag, "updateContentSize, w=${config.wWindow} h=${config.hWindow}")
        onContentSizeUpdated()
        // Coordinates are converted only after the size and position are final, and listeners are
        // told last.
        EffectBoardLayouts.convertBoardToVideoCoordinate2(this)

        onViewUpdated.invoke(this)
    }
}
