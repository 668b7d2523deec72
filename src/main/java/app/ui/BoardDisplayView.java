/*
 * Renders a decoration board inside this frame layout by mapping each view-model display state, in
 * resetData, onto an item view for versioned boards, a constraint container of per-item views, a
 * scenery placeholder container and an optional bullet renderer. bind must run first: it stores
 * the lifecycle owner and data channel, finds the containers, initialises the item view, may start
 * a restore of the last used board, and starts the observers and the collecting coroutine. For any
 * non-null state resetData clears previous content before drawing, and renderBoards creates one
 * child view per item in layout order. One layout engine is shared: calculateSize places items in
 * it, clearBoardViews drops them and onSizeChanged sets its bounds.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.CameraResumeEvent;
import com.bytedance.android.live.DecorationEditLogDataEvent;
import com.bytedance.android.live.NativeDecorationOperationEvent;
import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.PreviewSchemaCreateBoardEvent;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.PlaybookBoardEntityStatusChannel;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClickableBulletSetting;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.PreviewEditingDecorationToolsEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayView$viewLifecycleObserver$1;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.dataChannel.PreviewBulletinEditVisibilityChannel;
import com.bytedance.android.livesdk.log.monitor.IPerformanceManager;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.bytedance.android.livesdk.model.LastUsedLiveBoardsModel;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

/**
 * Implements the size calculator so item views can ask this view for positions, which come from
 * the shared layout engine.
 */
public final class BoardDisplayView extends FrameLayout implements BoardItemSizeCalculator {
    /**
     * Coroutine started by bind; each bind cancels the previous one first, so rebinding leaves at
     * most one running.
     */
    public LaunchedJob job;
    /**
     * Holds the text, rich-text and multi-text item views; null until bind looks it up.
     */
    public ConstraintLayout boardContainer;
    /**
     * Holds scenery item views; null until bind looks it up.
     */
    public ConstraintLayout sceneryBoardPlaceholderContainer;
    /**
     * Item view used for boards drawn through OnDisplay and for the empty state; found in bind.
     */
    public V2BoardView boardItemsView;
    public LifecycleOwner lifecycleOwner;
    public DataChannel dataChannel;
    /**
     * Cached by getBulletRenderer; stays null while the clickable bullet setting is off.
     */
    public BulletBoardRenderer bulletRenderer;
    public final View rootView;
    /**
     * Resolved on the first getViewModel call, not in the constructor.
     */
    public final DeferredValue2 viewModelLazy;
    public final EffectBoardService effectBoardService;
    /**
     * 12 dp converted to pixels once at construction.
     */
    public final int horizontalTextPadding;
    /**
     * Records where each item id was placed; kept in step with the children by clearBoardViews and
     * sized by onSizeChanged.
     */
    public final BoardItemLayoutEngine layoutMeasurer;
    /**
     * Added to the fragment lifecycle in bind.
     */
    public final BoardsDisplayView$viewLifecycleObserver$1 viewLifecycleObserver;

    /**
     * Returns null whenever the setting is off, even if a renderer was built earlier. Otherwise
     * the renderer is built once and keeps the channel and owner held at that moment; a later bind
     * does not rebuild it, so calling this before bind captures nulls.
     */
    public final BulletBoardRenderer getBulletRenderer() {
        if (!LivePcsClickableBulletSetting.INSTANCE.getValue()) {
            return null;
        }
        BulletBoardRenderer renderer = this.bulletRenderer;
        if (renderer == null) {
            DataChannel channel = this.dataChannel;
            LifecycleOwner owner = this.lifecycleOwner;
            // The adapters wrap the view model so delete and move gestures on bullet content reach
            // it.
            DeleteBoardItemAdapter2 deleteAdapter = new DeleteBoardItemAdapter2(this.getViewModel());
            MoveBoardItemAdapter2 moveAdapter = new MoveBoardItemAdapter2(this.getViewModel());
            BoardLogInfoFunction logInfoFunction = new BoardLogInfoFunction(this);
            renderer = new BulletBoardRenderer(channel, owner, moveAdapter, deleteAdapter, logInfoFunction);
            this.bulletRenderer = renderer;
        }
        return renderer;
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final int getHorizontalTextPadding() {
        return this.horizontalTextPadding;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    /**
     * Cast is unchecked; the lazy factory decides the real type.
     */
    public final BoardsDisplayViewModel getViewModel() {
        return (BoardsDisplayViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Unregisters each board item child from the layout engine before removing all children, so
     * the engine's records match what is on screen. A null container, as before bind, does
     * nothing.
     */
    public final void clearBoardViews(ConstraintLayout layout) {
        if (layout == null) {
            return;
        }
        // Walks direct children only; children that are not BoardItemView2 are not unregistered
        // but are still removed below.
        for (Iterator iterator = new ViewGroupSequence(layout).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            if (view instanceof BoardItemView2) {
                this.layoutMeasurer.removeItem(((BoardItemView2) view).getCurrentBoardIdentifier());
            }
        }
        ViewUtils5.removeAllChildren(layout);
    }

    /**
     * Null is ignored. For any other state the previous board is torn down first (item view,
     * effect service, both containers, bullet content), then the state type picks the new
     * rendering. A state of an unknown type throws UnmatchedStateException after that teardown, so
     * the screen is left empty.
     */
    public final void resetData(BoardRenderState state) {
        if (state == null) {
            return;
        }
        V2BoardView itemsView = this.boardItemsView;
        if (itemsView != null) {
            itemsView.reset();
        }
        EffectBoardService effectService = this.effectBoardService;
        if (effectService != null) {
            effectService.reset();
        }
        this.clearBoardViews(this.sceneryBoardPlaceholderContainer);
        BoardLogger.logBoardInfo("BoardDisplayView", " resetData sceneryBoardPlaceholderContainer?.removeAllViews()");
        this.clearBoardViews(this.boardContainer);
        BulletBoardRenderer bulletRenderer = this.getBulletRenderer();
        if (bulletRenderer != null) {
            bulletRenderer.clear();
        }
        // Idle: the item view shows the empty board, performance tracking runs unpaused with debug
        // off, both fluency periods are cancelled and the entity status is set to false.
        if (state instanceof BoardRenderIdle) {
            V2BoardView itemsView2 = this.boardItemsView;
            if (itemsView2 != null) {
                itemsView2.onStateChanged(EmptyBoardAction.INSTANCE, new NoOpBooleanLambda());
            }
            IPerformanceManager manager = AnchorState2.performanceManager;
            manager.setDebugEnabled(false);
            manager.setPaused(false);
            TrackerRegistry2 trackerRegistry = TrackerRegistry2.INSTANCE;
            // removeCallbacks drops a pending run of the period, if one was posted.
            FluencyPeriodRunnable period = trackerRegistry.getPeriod("board_applying_period");
            if (period != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period);
            }
            FluencyPeriodRunnable period1 = trackerRegistry.getPeriod("board_editing_period");
            if (period1 != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period1);
            }
            DataChannel channel = this.dataChannel;
            if (channel != null) {
                channel.put(PlaybookBoardEntityStatusChannel.class, Boolean.FALSE);
            }
        } else if (state instanceof BoardRenderEdit) {
            // Edit: starts edit tracking and stamps the edit start time in wall-clock milliseconds
            // when metrics exist.
            BoardPerformanceTracker.startBoardTracking(BoardAction.BOARD_EDIT);
            BoardEditMetrics boardEditMetrics = BoardPerformanceTracker.currentMetrics;
            if (boardEditMetrics != null) {
                boardEditMetrics.editStartedTs = System.currentTimeMillis();
            }
            PreviewWidgetVisibilityManager visibilityManager = PreviewWidgetVisibilityManager.INSTANCE;
            PreviewWidgetVisibilityManager.enableChannel(ReflectionFactoryHolder.createKClass(PreviewBulletinEditVisibilityChannel.class));
            IPerformanceManager manager = AnchorState2.performanceManager;
            manager.setDebugEnabled(false);
            // Tracking stays paused while the user edits.
            manager.setPaused(true);
            TrackerRegistry2 trackerRegistry = TrackerRegistry2.INSTANCE;
            FluencyPeriodRunnable period = trackerRegistry.getPeriod("board_applying_period");
            if (period != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period);
            }
            // The editing period is removed, then posted again, so one pending copy is queued; the
            // applying period is only cancelled.
            FluencyPeriodRunnable period1 = trackerRegistry.getPeriod("board_editing_period");
            if (period1 != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period1);
                ViewUtils5.postRunnable(TrackerRegistry2.getHandler(), period1);
                return;
            }
        } else if (state instanceof ActiveBoardState) {
            // Active board: version 1 or higher goes through the effect service, anything lower
            // through the item view. For example version 1 takes the effect path, version 0 the
            // OnDisplay path with bullet content cleared again.
            ActiveBoardState activeBoardState = (ActiveBoardState) state;
            Board board = activeBoardState.board;
            int version = board.version;
            if (version >= 1) {
                EffectBoardService effectService1 = this.effectBoardService;
                if (effectService1 != null) {
                    ApiCall2 apiCall = effectService1.getApi(this.getContext(), BoardType2.WIDGET);
                    if (apiCall != null) {
                        // Subscribes on the main thread and binds the subscription to this view's
                        // lifecycle; the consumers receive the state and this view to apply the
                        // board or report the error.
                        DisposableFetcher fetcher = (DisposableFetcher) apiCall.subscribeOn(MainScheduler.mainThread()).bindLifecycle(LifecycleBinder5.bind(this));
                        if (fetcher != null) {
                            fetcher.subscribe(new BoardApplyConsumer<>(activeBoardState, this), new BoardRenderErrorConsumer<>(activeBoardState, this));
                        }
                    }
                }
            }
            else {
                V2BoardView itemsView2 = this.boardItemsView;
                if (itemsView2 != null) {
                    // BoardSendLambda gets the state and this view as the item view's completion
                    // callback.
                    itemsView2.onStateChanged(new OnDisplay(board, board.boardItemList, version), new BoardSendLambda(activeBoardState, this));
                }
                BulletBoardRenderer bulletRenderer1 = this.getBulletRenderer();
                if (bulletRenderer1 != null) {
                    bulletRenderer1.clear();
                }
            }
            // Both branches end here: debug tracking on and unpaused, editing period cancelled,
            // applying period restarted with one pending copy.
            IPerformanceManager manager2 = AnchorState2.performanceManager;
            manager2.setDebugEnabled(true);
            manager2.setPaused(false);
            TrackerRegistry2 instance = TrackerRegistry2.INSTANCE;
            FluencyPeriodRunnable period2 = instance.getPeriod("board_editing_period");
            if (period2 != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period2);
            }
            FluencyPeriodRunnable period3  = instance.getPeriod("board_applying_period");
            if (period3 != null) {
                TrackerRegistry2.getHandler().removeCallbacks(period3);
                ViewUtils5.postRunnable(TrackerRegistry2.getHandler(), period3);
                return;
            }
        }else if(state instanceof PreviewBoardState) {
            // Preview uses a stricter threshold than an active board: only version 2 or higher
            // uses the effect service. A version 1 board is therefore drawn by the item view here
            // but by the effect path when active.
            PreviewBoardState previewBoardState = (PreviewBoardState)state;
            Board previewBoard = previewBoardState.previewBoard;
            int version = previewBoard.version;
            if (version > 1) {
                EffectBoardService effectService2 = this.effectBoardService;
                if (effectService2 != null) {
                    ApiCall2 apiCall = effectService2.getApi(this.getContext(), BoardType2.WIDGET);
                    if (apiCall != null) {
                        DisposableFetcher fetcher = (DisposableFetcher)apiCall.subscribeOn(MainScheduler.mainThread()).bindLifecycle(LifecycleBinder5.bind(this));
                        if (fetcher != null) {
                            // The error consumer gets only the preview state, not this view.
                            fetcher.subscribe(new PreviewApplyConsumer<>(previewBoardState, this), new PreviewErrorConsumer2<>(previewBoardState));
                            return;
                        }
                    }
                }
            }
            else {
                V2BoardView previewItemsView = this.boardItemsView;
                if (previewItemsView != null) {
                    // The preview state's own callback is passed, so the caller learns when
                    // display finishes.
                    previewItemsView.onStateChanged(new OnDisplay(previewBoard, previewBoard.boardItemList, version), previewBoardState.stateCallback);
                    return;
                }
            }
        }
        else {
            // Any remaining state must carry a board and a scenery event; any other type throws.
            if (!(state instanceof BoardEditStateWithBoard)) {
                throw new UnmatchedStateException();
            }
            BoardEditStateWithBoard editState = (BoardEditStateWithBoard) state;
            SceneryEvent event = editState.event;
            // A visible event enters the same paused, editing-period tracking as the Edit state;
            // visible or not, the whole board is then redrawn in edit mode.
            if (event instanceof ViewStateParams) {
                if (((ViewStateParams)event).visible) {
                    PreviewWidgetVisibilityManager visibilityManager = PreviewWidgetVisibilityManager.INSTANCE;
                    PreviewWidgetVisibilityManager.enableChannel(ReflectionFactoryHolder.createKClass(PreviewBulletinEditVisibilityChannel.class));
                    IPerformanceManager performanceManager2 = AnchorState2.performanceManager;
                    performanceManager2.setDebugEnabled(false);
                    performanceManager2.setPaused(true);
                    TrackerRegistry2 instance = TrackerRegistry2.INSTANCE;
                    FluencyPeriodRunnable period2 = instance.getPeriod("board_applying_period");
                    if (period2 != null) {
                        TrackerRegistry2.getHandler().removeCallbacks(period2);
                    }
                    FluencyPeriodRunnable period3 = instance.getPeriod("board_editing_period");
                    if (period3 != null) {
                        TrackerRegistry2.getHandler().removeCallbacks(period3);
                        ViewUtils5.postRunnable(TrackerRegistry2.getHandler(), period3);
                    }
                }
                // Edit mode turns off batching and the done event, and the null callback means
                // nothing is reported.
                this.renderBoards(editState.board, true, null);
            }else if (event instanceof EmptyHierarchyNode) {
                // nothing to render, the event is only forwarded below
            }
            else if(event instanceof BoardItemEvent) {
                Board currentBoard = editState.board;
                BoardItem boardItem = ((BoardItemEvent)event).boardItem;
                if (boardItem != null) {
                    ConstraintLayout scenePlaceholderContainer = this.sceneryBoardPlaceholderContainer;
                    if (scenePlaceholderContainer != null) {
                        this.clearBoardViews(scenePlaceholderContainer);
                    }
                    BoardLogger.logBoardInfo("BoardDisplayView", "sceneryBoardPlaceholderContainer?.removeAllViews()");
                    BoardItemView2 boardItemView = new SceneryBoardView(this.getContext());
                    ViewGroup scenePlaceholderContainer2 = sceneryBoardPlaceholderContainer;
                    if (scenePlaceholderContainer2 != null) {
                        scenePlaceholderContainer2.addView(boardItemView);
                    }
                    // The view is bound even when the container was null and it was never
                    // attached.
                    boardItemView.bindBoardItem(createBoardItemParams(currentBoard, boardItem, false, null), this.dataChannel);
                }
            }
            else {
                // Unknown event types throw here, before the forwarding step.
                throw new UnmatchedStateException();
            }
            // Every handled event, including the empty one, is posted to the channel as a
            // decoration-tools event after the screen is updated.
            DataChannel channel2 = this.dataChannel;
            if (channel2 != null) {
                channel2.post(PreviewEditingDecorationToolsEvent.class, event);
            }
        }
    }

    public final void setDataChannel(DataChannel channel) {
        this.dataChannel = channel;
    }

    public final void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /**
     * Inflates the layout with this view as parent, so rootView is this view and bind finds the
     * containers among its new children.
     */
    public BoardDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View inflated = FrameLayout.inflate(context, R.layout.g0g, this);
        this.rootView = inflated;
        this.viewModelLazy = LazyFactory2.createLazy(new BoardsViewModelFactory());
        IEffectService service = ServiceLocator26.getService(IEffectService.class);
        // Without an effect service the field is null and every effect-service path in resetData
        // is skipped.
        this.effectBoardService = service != null ? service.getEffectBoardService("anchor", "") : null;
        // Converts 12 dp to a whole pixel size for text padding.
        int size = DimensionUtils2.getSize(DpConverter2.toPx(12));
        this.horizontalTextPadding = size;
        this.layoutMeasurer = new BoardItemLayoutEngine();
        this.viewLifecycleObserver = new BoardsDisplayView$viewLifecycleObserver$1(this);
    }

    /**
     * Returns null when the host has no view or the item or its layout is missing. Otherwise the
     * engine places the item by id using the view's measured height then width, and the integer
     * left and top come back as floats; engine output (24, 80) gives (24.0f, 80.0f). Before
     * measurement both sizes are zero.
     */
    @Override
    public final Pair<Float, Float> calculateSize(BoardItemHost host, BoardItem boardItem) {
        View view = host.getView();
        if (view == null) {
            return null;
        }
        if (boardItem == null) {
            return null;
        }
        BoardItemLayout boardLayout = boardItem.boardItemLayout;
        if (boardLayout == null) {
            return null;
        }
        Pair<Integer, Integer> layoutResult = this.layoutMeasurer.placeItem(boardItem.id, view.getMeasuredHeight(), view.getMeasuredWidth(), boardLayout);
        int left = ((Number)layoutResult.getFirst()).intValue();
        int top = ((Number)layoutResult.getSecond()).intValue();
        float floatLeft = (float)left;
        Float leftFloat = floatLeft;
        float f = (float)top;
        Float topFloat = f;
        return new Pair<Float, Float>(leftFloat, topFloat);
    }

    /**
     * Builds logging fields for one item of a board. Owner and room ids are decimal strings, empty
     * when the channel, room or owner is absent. Source type and recommended board id come from
     * the recommendation info, defaulting to "0" and "" when it is null.
     */
    public final BoardLogInfo buildBoardLogInfo(Board board, BoardItem item) {
        String ownerId = "";
        String roomId = "";
        String sourceType;
        long boardId = board.id;
        long itemId = item.id;

        DataChannel channel = this.dataChannel;
        String emptyStr = "";
        if (channel != null) {
            Room room = LiveUtilsKt.getRoom(channel);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    ownerId = Long.valueOf(owner.getId()).toString();
                    if (ownerId == null) {
                        ownerId = emptyStr;
                    }
                }
            }

        }

        // The room is looked up a second time for its id.
        channel = this.dataChannel;
        if (channel != null) {
            Room room = LiveUtilsKt.getRoom(channel);
            if (room != null) {
                roomId = Long.valueOf(room.getId()).toString();
                if (roomId == null) {
                    roomId = emptyStr;
                }
            }
        }

        RecommendBoardInfo recommendBoard = board.recommendBoardInfo;
        if (recommendBoard != null) {
            int boardSource = recommendBoard.boardSource;
            sourceType = Integer.valueOf(boardSource).toString();
            if (sourceType == null) {
                sourceType = "0";
            }
        } else {
            sourceType = "0";
        }

        // Version 1 maps to fully_customized, 2 to rich_text_decoration, and any other value, such
        // as 0 or 3, to semi_customized.
        int boardType = board.version;
        String boardVersionType = switch (boardType) {
            case 1 -> "fully_customized";
            case 2 -> "rich_text_decoration";
            default -> "semi_customized";
        };

        String boardIdStr;
        RecommendBoardInfo recommendBoard2 = board.recommendBoardInfo;
        if (recommendBoard2 != null) {
            long boardItemId = recommendBoard2.recommendBoardId;
            boardIdStr = Long.valueOf(boardItemId).toString();
            if (boardIdStr == null) {
                boardIdStr = "";
            }
        } else {
            boardIdStr = "";
        }

        // Only types 5 and 6 get their own names; single-text type 1 and bullet types 4 and 7 log
        // as board.
        int itemType = item.boardItemType;
        String itemTypeStr = switch (itemType) {
            case 5 -> "text";
            case 6 -> "scenery";
            default -> "board";
        };

        // The recommendation info object is passed as is and may be null.
        return new BoardLogInfo(
            boardId,
            itemId,
            ownerId,
            roomId,
            boardVersionType,
            sourceType,
            recommendBoard,
            itemTypeStr,
            boardIdStr
        );
    }

    /**
     * Must run before any state is rendered, since it sets the owner, the channel and the
     * containers every other method reads. Later calls replace the job but keep adding channel
     * observers.
     */
    public final void bind(Fragment fragment, DataChannel channel) {
        this.lifecycleOwner = fragment;
        this.dataChannel = channel;
        // Containers come from the inflated layout; any missing id leaves its field null and the
        // matching render steps skip it.
        this.boardItemsView = (V2BoardView) this.rootView.findViewById(R.id.v2_board_items_container);
        this.boardContainer = (ConstraintLayout) this.rootView.findViewById(R.id.fy1);
        this.sceneryBoardPlaceholderContainer = (ConstraintLayout) this.rootView.findViewById(R.id.tc0);
        V2BoardView boardItemsView = this.boardItemsView;
        if (boardItemsView != null) {
            DataChannel dataChannel = this.dataChannel;
            DeleteBoardItemAdapter3 deleteAdapter = new DeleteBoardItemAdapter3(this.getViewModel());
            MoveBoardItemAdapter3 moveAdapter = new MoveBoardItemAdapter3(this.getViewModel());
            IntCallbackB callbackB = new IntCallbackB();
            // The item view gets its own adapters over the view model and the channel.
            boardItemsView.init(callbackB, deleteAdapter, moveAdapter, dataChannel);
        }
        BoardsDisplayViewModel viewModel = this.getViewModel();
        ValueState<BoardRenderState> displayStateFlow = viewModel.displayStateFlow;
        BoardRenderState boardRenderState = displayStateFlow != null ? displayStateFlow.getValue() : null;
        // Restores only from an idle or absent state. usedLast needs the restore flag, a non-zero
        // saved id and an id other than the current board: saved id 42 with current 0 gives true,
        // saved id 0 gives false.
        if (boardRenderState instanceof BoardRenderIdle || boardRenderState == null) {
            LastUsedLiveBoardsModel lastUsedBoard = SettingsHolder4.lastUsedBoard.get();
            long lastUsedBoardId = lastUsedBoard.boardId;
            boolean usedLast = lastUsedBoard.needRestore && lastUsedBoardId != 0L && lastUsedBoardId != viewModel.currentBoardId;
            // With the kickstarter setting on and nothing to restore, render-done is posted at
            // once; every other case runs the loader on the IO dispatcher with the usedLast flag.
            if (SmbLiveKickstarterSetting.INSTANCE.isEnabled() && !usedLast) {
                channel.post(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
            }
            else {
                CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.ioDispatcher, null, new LoadLastUsedBoardCoroutine(viewModel, usedLast, channel, null), 2);
            }
        }
        // Cancels the previous job so repeated binds do not stack collectors.
        JobSupport existingJob = this.job;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LifecycleCoroutineScope lifecycleScope;
        LaunchedJob newJob;
        // With no lifecycle owner no coroutine starts and job becomes null.
        if (lifecycleOwner != null && (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) != null) {
            newJob = CoroutineLauncher6.launch(lifecycleScope, null, null, new BoardBindCoroutine(this, null), 3);
        } else {
            newJob = null;
        }
        this.job = newJob;
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        if (lifecycleOwner2 != null) {
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                // Camera resume and native decoration operations are observed on the channel,
                // scoped to the owner.
                dataChannel.observeEvent(lifecycleOwner2, CameraResumeEvent.class, new PreviewRenderDoneLambda(this));
                dataChannel.observeEvent(lifecycleOwner2, NativeDecorationOperationEvent.class, new BoardSelectionHandler(this));
            }
            // On the video page only the page source is set; otherwise schema board creation and
            // edit log data are observed as well.
            if (LiveUtilsKt.isVideoPage()) {
                this.getViewModel().pageSource = "live_detail";
            } else {
                DataChannelGlobal.INSTANCE.observeGlobalEvent(this, lifecycleOwner2, PreviewSchemaCreateBoardEvent.class, new SetTitleLambda(this));
                DataChannel logChannel = this.dataChannel;
                if (logChannel != null) {
                    logChannel.observeEvent(lifecycleOwner2, DecorationEditLogDataEvent.class, new EntranceSourceLambda(this));
                }
            }
        }
        // Lifecycle registries ignore an observer that is already added, so rebinding with the
        // same fragment does not register it twice.
        fragment.getLifecycle().addObserver(this.viewLifecycleObserver);
        LifecycleOwner fragmentScope = this.lifecycleOwner;
        // The owner was set to the fragment at the start of bind, so this check passes whenever
        // bind runs.
        if (fragmentScope instanceof Fragment) {
            Fragment ownerFragment = (Fragment) fragmentScope;
            CoroutineLauncher5.launch(ownerFragment, false, null, new AssemblerBinder2(ownerFragment, this), 3);
        }
    }

    /**
     * Orders items by the layout comparator over index-value pairs, creates a child view per item
     * by type, and in batch mode reports completion only after every item context finishes. The
     * callback always receives TRUE.
     */
    public final void renderBoards(Board board, boolean isEditMode, Function1<? super Boolean, Unit> callback) {
        IndexedIterable indexedItems = ListUtils17.withIndices(board.boardItemList);
        List indexedValueList = ListUtils17.sortedWith(new BoardLayoutOrderComparator<>(), indexedItems);
        // Pre-sizes the list from the collection size, or 10 when the size is unknown.
        ArrayList itemList = new ArrayList<>(CollectionUtils2.sizeOrDefault(indexedValueList, 10));

        for (IndexedValue indexedValue : (List<IndexedValue>) indexedValueList) {
            itemList.add(indexedValue.getValue());
        }

        ArrayList sortedItems = new ArrayList<>(itemList);
        ArrayList batchList = new ArrayList<>();
        boolean needBatch;
        // Batching is on with the kickstarter setting, or otherwise only when effect permission is
        // allowed.
        if (!SmbLiveKickstarterSetting.INSTANCE.isEnabled()) {
            DecorationPermissionState permissionState = SharedHolder8.getInstance();
            if (permissionState != null && permissionState.allowEffect) {
                needBatch = true;
            } else {
                needBatch = false;
            }
        } else {
            needBatch = true;
        }

        boolean renderedBulletContent = false;

        for (BoardItem boardItem : (ArrayList<BoardItem>) sortedItems) {
            BoardItemContext itemContext;
            // Only outside edit mode does each item get a context; contexts are queued in render
            // order.
            if (needBatch && !isEditMode) {
                itemContext = new BoardItemContext();
                batchList.add(itemContext);
            } else {
                itemContext = null;
            }

            // Type 1 single text, 4 bullet or multi-text fallback, 5 rich text, 6 scenery, 7
            // bullet only; every other type only completes its context.
            switch (boardItem.boardItemType) {
                case 1:
                    BoardItemView singleTextView = new SingleTextBoardItem(this.getContext(), null);
                    ViewGroup singleTextContainer = this.boardContainer;
                    if (singleTextContainer != null) {
                        singleTextContainer.addView(singleTextView);
                    }
                    InitializationParams singleTextParams = this.createDescriptionView(board, boardItem, isEditMode, itemContext);
                    singleTextView.bindBoardItem(singleTextParams, this.dataChannel);
                    break;
                case 4:
                    Logger26.info("V2BoardItemsContainer", StringBuilderUtils.build(StringBuilderUtils.obtain().append("render: ").append(boardItem.id).append(" content:").append(boardItem.fullyCustomizedContent)));
                    // Bullet content does not report through the context, so it is completed right
                    // after render.
                    if (this.getBulletRenderer() != null) {
                        BulletBoardRenderer bulletRenderer = this.getBulletRenderer();
                        if (bulletRenderer != null) {
                            bulletRenderer.render(board, boardItem, isEditMode);
                        }
                        if (itemContext != null) {
                            itemContext.onComplete();
                        }
                    } 
                    else {
                        // Fallback when the bullet setting is off: a multi-text item flagged as a
                        // description board, completing through its params.
                        MultiTextBoardItem multiTextView = new MultiTextBoardItem(this.getContext(), null);
                        multiTextView.setDescriptionDecorationBoard(true);
                        ViewGroup viewGroup = boardContainer;
                        if (viewGroup != null) {
                            viewGroup.addView(multiTextView);
                        }
                        InitializationParams descriptionParams = this.createDescriptionView(board, boardItem, isEditMode, itemContext);
                        multiTextView.onItemUpdated(descriptionParams, this.dataChannel, null);
                    }

                    // Records that bullet content exists so it is not cleared at the end.
                    renderedBulletContent = true;
                    break;
                case 5:
                    BoardItemView2 richTextView = new RichTextItemView(this.getContext());
                    ViewGroup richTextContainer = this.boardContainer;
                    if (richTextContainer != null) {
                        richTextContainer.addView(richTextView);
                    }
                    BoardInitParams boardItemParams = this.createBoardItemParams(board, boardItem, isEditMode, itemContext);
                    richTextView.bindBoardItem(boardItemParams, this.dataChannel);
                    break;
                case 6:
                    BoardItemView2 sceneryView = new SceneryBoardView(this.getContext());
                    ViewGroup sceneryContainer = this.sceneryBoardPlaceholderContainer;
                    if (sceneryContainer != null) {
                        sceneryContainer.addView(sceneryView);
                    }
                    // Scenery items are never editable, even in edit mode.
                    BoardInitParams sceneryParams = this.createBoardItemParams(board, boardItem, false, itemContext);
                    sceneryView.bindBoardItem(sceneryParams, this.dataChannel);
                    break;
                case 7:
                    Logger26.info("V2BoardItemsContainer", StringBuilderUtils.build(StringBuilderUtils.obtain().append("render: ").append(boardItem.id).append(" content:").append(boardItem.fullyCustomizedContent)));
                    BulletBoardRenderer itemRenderer = this.getBulletRenderer();
                    if (itemRenderer != null) {
                        itemRenderer.render(board, boardItem, isEditMode);
                    }
                    if (itemContext != null) {
                        itemContext.onComplete();
                    }
                    renderedBulletContent = true;
                    break;
                default:
                    // Unknown types count as finished at once so the batch does not wait on them.
                    if (itemContext != null) {
                        itemContext.onComplete();
                    }
                    break;
            }
        }

        // With no type 4 or 7 item, leftover bullet content from an earlier board is cleared.
        if (!renderedBulletContent) {
            BulletBoardRenderer clearRenderer = this.getBulletRenderer();
            if (clearRenderer != null) {
                clearRenderer.clear();
            }
        }
        // With queued contexts the batch runs on the main thread and BoardRenderRunnable handles
        // completion; a board with no items posts render-done and calls back directly. Outside
        // batch mode only the callback runs, with no done event.
        if (needBatch && !isEditMode) {
            // Report render completion once every batched item has finished.
            if (!batchList.isEmpty()) {
                new BoardRenderBatch(batchList).subscribeOn(MainScheduler.mainThread()).doOnComplete(new BoardRenderRunnable(this, callback, board)).start();
                return;
            }
            DataChannel finalChannel = this.dataChannel;
            if (finalChannel != null) {
                finalChannel.post(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
            }
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } 
        else if (callback != null) {
                callback.invoke(Boolean.TRUE);
        } 
    }

    /**
     * Effect permission is granted only to items without matting and when the shared state allows
     * effects; clicks open item editing only while editing. The completion callbacks wrap the item
     * context, which is null outside batch mode.
     */
    public final BoardInitParams createBoardItemParams(Board board, BoardItem item, boolean isEditing, BoardItemContext context) {
        boolean hasPermission = false;
        if (!item.matting) {
            DecorationPermissionState permission = SharedHolder8.getInstance();
            if (permission != null && permission.allowEffect) {
                hasPermission = true;
            }
        }
        BoardItemConfigLambda itemLayouter = new BoardItemConfigLambda(this, item);
        Function0 clickAction = isEditing ? new ClickDecorationItemLambda(this, item) : new NoOpAction7();
        CompleteCallbackAction entrySource = new CompleteCallbackAction(context);
        CompleteCallbackAction2 moveSource = new CompleteCallbackAction2(context);
        ApplyBoardLambda esLambda = new ApplyBoardLambda(isEditing, this, board);
        UpdateBoardLambda moveLambda = new UpdateBoardLambda(this, board);
        BoardsDisplayViewModel viewModel = this.getViewModel();
        BoardItemScaleChangedRef sizeChangeCallback = new BoardItemScaleChangedRef(viewModel);
        BoardLogInfo logInfo = this.buildBoardLogInfo(board, item);
        return new BoardInitParams(item, isEditing, true, hasPermission, itemLayouter, clickAction, entrySource, moveSource, esLambda, moveLambda, sizeChangeCallback, logInfo);
    }

    /**
     * Same role for text items, but here permission ignores matting and depends only on the shared
     * state.
     */
    public final InitializationParams createDescriptionView(Board board, BoardItem item, boolean isEditing, BoardItemContext context) {
        DecorationPermissionState permission;
        return new InitializationParams(
            item,
            null,
            new BoardSaveAction(this),
            isEditing ? new BoardItemClickAction(this, item) : new NoOpIntAction(),
            new CompleteCallbackAction3(context),
            new CompleteCallbackAction4(context),
            new DeleteBoardItemAdapter(this.getViewModel()),
            new MoveBoardItemAdapter(this.getViewModel()),
            this.buildBoardLogInfo(board, item),
            true,
            (permission = SharedHolder8.getInstance()) != null && permission.allowEffect
        );
    }

    /**
     * The engine's height is the new height minus its padding and its width the full new width; a
     * height of 1000 with padding 40 gives 960.
     */
    @Override
    public final void onSizeChanged(int newW, int newH, int oldW, int oldH) {
        BoardItemLayoutEngine engine = this.layoutMeasurer;
        engine.height = newH - engine.padding;
        engine.width = newW;
    }
}
