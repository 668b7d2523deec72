/*
 * Abstract FrameLayout base for one board item drawn over a preview. bindBoardItem copies the
 * item's ids, type, log and SEI fields and its callbacks from the init params, inflates the
 * subclass layout and sets a PositionState2 holding the item's position. updateContentSize later
 * reads a measured size, turns the pending position state into a window point stored in
 * getConfig(), then switches to EmptyPositionState and calls onViewUpdated. Drag and scale changes
 * go out through onBoardItemMoved and onScaleChanged, with the stored window point converted back
 * into a BoardItemPosition.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BoardItemView2 extends FrameLayout implements BoardItem2 {
    public static final String TAG = BoardItemView2.class.getSimpleName();

    /**
     * Random until bindBoardItem or setBoardId replaces it with the item's id.
     */
    public long boardId = RandomSource.Default.nextLong();
    /**
     * Set by bindBoardItem from the log info's boardId, not from the item's own id.
     */
    public long groupId;
    public BoardLogInfo boardLogInfo;
    public View contentView;
    public BoardItem boardItem;
    public final Context context;

    /**
     * A PositionState2 carries a position still to be turned into window coordinates;
     * updateContentSize consumes it and leaves EmptyPositionState, which keeps the coordinates
     * already in the config.
     */
    public BoardPositionState positionState = new PositionState2(new BoardItemPosition());
    /**
     * The timestamp string is taken once, at construction; bindBoardItem later fills the board id,
     * source, type and template id.
     */
    public final BoardSeiInfo boardSeiInfo = new BoardSeiInfo(null, null, null,
            String.valueOf(System.currentTimeMillis()), "board", null, null, 1951);
    public final DecorationBoardListener statusCallback = new DecorationBoardListener(this);

    public BoardItemView2(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
    }

    @Override
    public abstract BoardConfig getConfig();

    public abstract long getCurrentBoardIdentifier();

    @Override
    public abstract int getLayoutId();

    public abstract void initContentView();

    public abstract void bindContentView();

    @Override
    public long getBoardId() {
        return this.boardId;
    }

    public void setBoardId(long id) {
        this.boardId = id;
    }

    @Override
    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long id) {
        this.groupId = id;
    }

    public final BoardLogInfo getBoardLogInfo() {
        return this.boardLogInfo;
    }

    public final void setBoardLogInfo(BoardLogInfo info) {
        this.boardLogInfo = info;
    }


    @Override
    public BoardSeiInfo getBoardSeiInfo() {
        return this.boardSeiInfo;
    }


    @Override
    public final boolean canDrag() {
        // Read from the subclass config on every call, so config changes take effect at once.
        return getConfig().canDrag;
    }


    /**
     * Null until bindBoardItem creates the content view.
     */
    @Override
    public View getView() {
        return this.contentView;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void setContentView(View view) {
        this.contentView = view;
    }

    public final BoardItem getBoardItem() {
        return this.boardItem;
    }

    public final void setBoardItem(BoardItem item) {
        this.boardItem = item;
    }

    public final BoardPositionState getPositionState() {
        return this.positionState;
    }

    public final void setPositionState(BoardPositionState state) {
        this.positionState = state;
    }


    @Override
    public BoardStatusCallback getStatusCallback() {
        return this.statusCallback;
    }


    /**
     * The field is declared with wildcard parameter types, so the getter narrows it with an
     * unchecked cast; the same holds for the other callback getters.
     */
    public final Function1<BoardItemView2, Unit> getOnViewUpdated() {
        return (Function1<BoardItemView2, Unit>) this.onViewUpdated;
    }

    public final void setOnViewUpdated(Function1<? super BoardItemView2, Unit> callback) {
        this.onViewUpdated = callback;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(Function0<Unit> callback) {
        this.onClick = callback;
    }

    public final Function0<Unit> getOnBoardItemAddedOrRefreshed() {
        return this.onBoardItemAddedOrRefreshed;
    }

    public final void setOnBoardItemAddedOrRefreshed(Function0<Unit> callback) {
        this.onBoardItemAddedOrRefreshed = callback;
    }

    public final Function0<Unit> getOnBoardItemRenderError() {
        return this.onBoardItemRenderError;
    }

    public final void setOnBoardItemRenderError(Function0<Unit> callback) {
        this.onBoardItemRenderError = callback;
    }

    public final Function2<Long, BoardLogInfo, Unit> getOnBoardItemRemoved() {
        return (Function2<Long, BoardLogInfo, Unit>) this.onBoardItemRemoved;
    }

    public final void setOnBoardItemRemoved(Function2<? super Long, ? super BoardLogInfo, Unit> function2) {
        this.onBoardItemRemoved = function2;
    }

    public final QuadFunction<Boolean, Long, BoardItemPosition, BoardLogInfo, Unit> getOnBoardItemMoved() {
        return (QuadFunction<Boolean, Long, BoardItemPosition, BoardLogInfo, Unit>) this.onBoardItemMoved;
    }

    public final void setOnBoardItemMoved(QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> function4) {
        this.onBoardItemMoved = function4;
    }


    public final QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit> getOnScaleChanged() {
        return (QuadFunction<Float, Boolean, Long, BoardLogInfo, Unit>) this.onScaleChanged;
    }

    public final void setOnScaleChanged(QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> callback) {
        this.onScaleChanged = callback;
    }

    /**
     * The default callbacks stay in place until bindBoardItem overwrites all of them from its init
     * params; the added-or-refreshed and render-error callbacks start as null.
     */
    public Function1<? super BoardItemView2, Unit> onViewUpdated = new DefaultViewUpdatedCallback();
    public Function0<Unit> onClick = new DefaultClickCallback();
    public Function0<Unit> onBoardItemAddedOrRefreshed;
    public Function0<Unit> onBoardItemRenderError;
    public Function2<? super Long, ? super BoardLogInfo, Unit> onBoardItemRemoved = new DefaultBoardItemRemovedCallback();
    public QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> onBoardItemMoved = new DefaultBoardItemMovedCallback();
    public QuadFunction<? super Float, ? super Boolean, ? super Long, ? super BoardLogInfo, Unit> onScaleChanged = new DefaultScaleChangedCallback();

    @Override
    public final void updateScale(float scale) {
        EffectBoardLayouts.applyScale(this, scale);
    }

    public final void updateContentSize(View view) {
        // Width and height come from the given view's measured size, which is 0 if it has not been
        // measured yet; the conversions below use these values.
        this.getConfig().wWindow = view.getMeasuredWidth();
        this.getConfig().hWindow = view.getMeasuredHeight();
        BoardPositionState state = this.positionState;
        Pair pair;
        // Three cases pick the window point: a PositionState2 whose item has a valid layout asks
        // an ancestor calculator for the point; any other PositionState2 converts its stored
        // position with the window size; an EmptyPositionState keeps the x and y already in the
        // config.
        if (state instanceof PositionState2) {
            BoardItem item = this.boardItem;
            BoardItemLayout boardItemLayout;
            if (item != null && (boardItemLayout = item.boardItemLayout) != null && boardItemLayout.isValid) {
                // 向上查找能计算尺寸的父容器，找不到或结果为空时使用 (0, 0)
                ViewParent parent = this.getParent();
                Pair position;
                // Walks up the ancestors to the first BoardItemSizeCalculator. If that calculator
                // returns null, the search stops there with (0, 0) instead of trying higher
                // ancestors; reaching the root without a calculator also gives (0, 0).
                while (true) {
                    if (parent != null) {
                        if (!(parent instanceof BoardItemSizeCalculator)) {
                            parent = parent.getParent();
                            continue;
                        }
                        position = ((BoardItemSizeCalculator) parent).calculateSize(this, this.boardItem);
                        if (position != null) {
                            break;
                        }
                    }
                    position = new Pair<>(0.0F, 0.0F);
                    break;
                }

                float x = ((Number) position.getFirst()).floatValue();
                float y = ((Number) position.getSecond()).floatValue();
                item = this.boardItem;
                if (item != null) {
                    float windowX = view.getMeasuredWidth();
                    float windowY = view.getMeasuredHeight();
                    Fragment fragment = FragmentFinder.findFragment(this);
                    if (fragment != null) {
                        DataChannelProvider.getDataChannel(fragment);
                    }
                    // The item's position is rewritten from the calculated point, converted
                    // against the measured size, so the model matches what is shown.
                    item.position = BoardPositionConverter.pointToPosition(x, y, windowX, windowY);
                }

                item = this.boardItem;
                if (item != null) {
                    // Clearing the layout means the ancestor calculation is used once; a later
                    // PositionState2 for this item takes the stored-position branch.
                    item.boardItemLayout = null;
                }

                pair = new Pair<>(x, y);
            } else {
                BoardItemPosition pos = ((PositionState2) state).position;
                float windowX = this.getConfig().wWindow;
                float windowY = this.getConfig().hWindow;
                Fragment fragment = FragmentFinder.findFragment(this);
                if (fragment != null) {
                    DataChannelProvider.getDataChannel(fragment);
                }
                // Uses the window size just written into the config.
                pair = BoardPositionConverter.positionToPoint(pos, windowX, windowY);
            }
        } else {
            if (!(state instanceof EmptyPositionState)) {
                // Any other position state type is rejected with an exception.
                throw new NoWhenBranchException();
            }
            Float xWindow = this.getConfig().xWindow;
            Float yWindow = this.getConfig().yWindow;
            pair = new Pair<>(xWindow, yWindow);
        }

        float x = ((Number) pair.getFirst()).floatValue();
        float y = ((Number) pair.getSecond()).floatValue();
        // This point is what onDragStatusChange later converts back into a BoardItemPosition.
        this.getConfig().xWindow = x;
        this.getConfig().yWindow = y;
        BoardLogger.logBoardInfo(TAG,
                StringBuilderCache.toStringAndRecycle(StringBuilderCache.acquire().append("updateContentSize, w=")
                        .append(this.getConfig().wWindow).append(" h=").append(this.getConfig().hWindow)));
        // Order matters: release runs once the config holds the new size and point,
        // onLayoutUpdated runs after it, and only then is the state reset to EmptyPositionState,
        // so a later call keeps these coordinates, before listeners are told.
        this.release();
        this.onLayoutUpdated();
        this.positionState = new EmptyPositionState();
        this.onViewUpdated.invoke(this);
    }

    /**
     * Empty hook for subclasses, called by updateContentSize after release and before the position
     * state is reset.
     */
    public void onLayoutUpdated() {
    }


    @Override
    public void release() {
        EffectBoardLayouts.convertBoardToVideoCoordinate2(this);
    }

    /**
     * Binding again replaces the item, ids, callbacks and content view, since existing children
     * are removed before the new view is added.
     */
    public void bindBoardItem(BoardInitParams initParams, DataChannel dataChannel) {
        this.setBoardId((this.boardItem = initParams.boardItem).id);
        this.getConfig().boardItemType = initParams.boardItem.boardItemType;
        this.getConfig().matting = initParams.boardItem.matting;
        this.setGroupId(initParams.boardLogInfo.boardId);
        BoardLogInfo infoLog = initParams.boardLogInfo;
        int boardItemType = initParams.boardItem.boardItemType;
        // Maps the item type to the log label: 5 gives "text", 6 gives "scenery", anything else,
        // e.g. 1, gives "board". The caller's log info object is changed in place and then shared
        // by this view.
        infoLog.itemType = boardItemType != 5 ? boardItemType != 6 ? "board" : "scenery" : "text";
        this.boardLogInfo = infoLog;
        BoardSeiInfo seiInfo = this.getBoardSeiInfo();
        seiInfo.boardId = String.valueOf(initParams.boardLogInfo.boardId);
        BoardLogInfo logInfo = initParams.boardLogInfo;
        seiInfo.boardSource = logInfo.boardSource;
        seiInfo.boardType = logInfo.boardType;
        // Channel id and type are copied into the SEI info only when a data channel is supplied.
        if (dataChannel != null) {
            this.getBoardSeiInfo().channelId = initParams.boardLogInfo.channelId;
            this.getBoardSeiInfo().channelType = initParams.boardLogInfo.channelType;
        }

        String recTemplateId = initParams.boardLogInfo.recTemplateId;
        // A null template id is stored as an empty string.
        seiInfo.recTemplateId = recTemplateId == null ? "" : recTemplateId;
        this.onViewUpdated = initParams.onViewUpdated;
        this.onClick = initParams.onClick;
        this.onBoardItemAddedOrRefreshed = initParams.onBoardItemAddedOrRefreshed;
        this.onBoardItemRenderError = initParams.onBoardItemRenderError;
        this.onBoardItemRemoved = initParams.onBoardItemRemoved;
        this.onBoardItemMoved = initParams.onBoardItemMoved;
        this.onScaleChanged = initParams.onScaleChanged;
        // The new content view is created here but attached only at the end, after old children
        // are removed and the subclass has initialised and bound it.
        this.contentView = ViewUtils2.inflate(ViewUtils2.getInflater(this.context), this.getLayoutId(), this, false);
        BoardItemPosition position;
        // An item without a position starts from a default BoardItemPosition; the fresh
        // PositionState2 makes the next updateContentSize convert it.
        this.positionState = new PositionState2(
                (position = initParams.boardItem.position) == null ? new BoardItemPosition() : position);
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        this.removeAllViews();
        BoardLogger.logBoardInfo(TAG, "initial view");
        this.initContentView();
        this.bindContentView();
        this.addView(this.contentView);
    }


    @Override
    public final void onBoardItemDetached() {

    }

    /**
     * Reports the current config point, converted with the config size into a BoardItemPosition,
     * together with the subclass's current board identifier rather than boardId.
     */
    @Override
    public final void onDragStatusChange(boolean isDragging) {
        QuadFunction<? super Boolean, ? super Long, ? super BoardItemPosition, ? super BoardLogInfo, Unit> callback = this.onBoardItemMoved;
        Boolean dragging = isDragging;
        Long boardIdentifier = this.getCurrentBoardIdentifier();

        float windowX = this.getConfig().xWindow;
        float windowY = this.getConfig().yWindow;
        float width = this.getConfig().wWindow;
        float height = this.getConfig().hWindow;
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            DataChannelProvider.getDataChannel(fragment);
        }

        callback.invoke(dragging, boardIdentifier, BoardPositionConverter.pointToPosition(windowX, windowY, width, height),
                this.boardLogInfo);
    }

    /**
     * Sends the scale held in the config, not a value passed in.
     */
    @Override
    public final void notifyScaleChanged(boolean isFinished) {
        this.onScaleChanged.invoke(this.getConfig().boardScale, isFinished, this.getCurrentBoardIdentifier(), this.boardLogInfo);
    }

    /**
     * Only x and y are applied; width and height are not used here.
     */
    @Override
    public final void onPositionChange(float x, float y, float width, float height) {
        EffectBoardLayouts.applyPosition(this, x, y);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Zero or negative sizes are ignored, and the layout runnable is posted 10 ms later only
        // once a content view exists, that is after bindBoardItem.
        if (width > 0 && height > 0) {
            BoardLogger.logBoardInfo(TAG, StringBuilderCache.toStringAndRecycle(
                    StringBuilderCache.acquire().append("onSizeChanged w=").append(width).append(", h=").append(height)));
            if (this.contentView != null) {
                HandlerHook.viewPostDelay(this, new DecorationLayoutRunnable(this), 10L);
            }
        }
    }

}
