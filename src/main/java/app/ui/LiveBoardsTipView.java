/*
 * A FrameLayout that hosts draggable board items delivered as add and remove events on a
 * DataChannel. Add events with a valid layout wait in pendingItems and are flushed in layoutOrder
 * by LayoutBatchFlushRunnable after a 100 ms pause; all others go straight to addBoardItem, which
 * wraps the item's view in a BoardDraggableLayout and inserts it by zIndex. Drag and position
 * callbacks from each wrapper drive the black and error backgrounds, the delete toast and the host
 * fragment's system bars. setLifecycleOwner should come before setDataChannel, because
 * registration reads the owner at that moment.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.BoardAddEvent;
import com.bytedance.android.live.BoardRemoveEvent;
import com.bytedance.android.live.GetDecorationBoardBitmapEvent;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsBoardsDebugSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveBoardsTipView extends FrameLayout {
    public LifecycleOwner lifecycleOwner;
    public DataChannel dataChannel;
    public Fragment hostFragment;
    /**
     * Cache that lets applyTheme skip repainting when the theme has not changed.
     */
    public BackgroundTheme currentTheme;
    public final LazyValue topBlackBgLazy;
    public final LazyValue bottomBlackBgLazy;
    public final LazyValue deleteToastLazy;
    /**
     * Only stored and read in this class; PreviewVisibilityCallback clears it while the preview
     * placeholder is hidden.
     */
    public boolean enableShow;
    public final BoardItemLayoutEngine layoutEngine;
    public final BPEAHandler handler;
    /**
     * Layout items waiting for flushRunnable; entries are removed by contentId on add or remove,
     * and the list is cleared after a flush.
     */
    public final List<BoardAddPayload> pendingItems;
    public final LayoutBatchFlushRunnable flushRunnable;
    /**
     * Stacking value of each wrapper added by zIndex; children not in the map, such as the
     * inflated layout's own views, count as 0 when inserting.
     */
    public final Map<View, Integer> zIndexMap;

    public LiveBoardsTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBoardsTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ServiceManager.getService(IEffectService.class).getBoardsDisplayStateManager();
        // The lookups are lazy, so findViewById runs only on first access, after the inflation
        // below has created the views.
        topBlackBgLazy = LazyUtils.lazy(new TopBlackBgLookup(this));
        bottomBlackBgLazy = LazyUtils.lazy(new BottomBlackBgLookup(this));
        deleteToastLazy = LazyUtils.lazy(new DeleteToastLookup(this));
        enableShow = true;
        layoutEngine = new BoardItemLayoutEngine();
        handler = new BPEAHandler(Looper.getMainLooper());
        pendingItems = new ArrayList<>();
        flushRunnable = new LayoutBatchFlushRunnable(this);
        ViewHelper.inflateInto(R.layout.g0k,
                ViewHelper.layoutInflaterFrom(ContextThemeUtils.wrapWithLiveTheme(context)), this);
        zIndexMap = new LinkedHashMap<>();
    }

    private final View getBottomBlackBg() {
        return (View) bottomBlackBgLazy.getValue();
    }

    private final BoardDeleteToast getDeleteToast() {
        return (BoardDeleteToast) deleteToastLazy.getValue();
    }

    private final View getTopBlackBg() {
        return (View) topBlackBgLazy.getValue();
    }

    public final void addBoardItem(BoardAddPayload item) {
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Removing first makes a repeat add replace the old wrapper; when skipAdd is set, the call
        // only removes.
        removeBoardItem(item.contentId);
        if (item.skipAdd) {
            return;
        }
        View view = ViewHelper.inflateView(ViewHelper.layoutInflaterFrom(getContext()), R.layout.g0a, this, false);
        // If the inflated root is not a BoardDraggableLayout, the item is dropped, though any
        // earlier wrapper is already gone.
        if (!(view instanceof BoardDraggableLayout)) {
            return;
        }
        BoardDraggableLayout itemView = (BoardDraggableLayout) view;

        // 将视图从原本的父布局里移除
        if (item.view.getParent() != null) {
            // Android's addView throws if a child still has a parent; parents that are not
            // ViewGroups are left untouched.
            ViewParent parent = item.view.getParent();
            if (parent instanceof ViewGroup) {
                ViewHelper.removeViewFromParent(item.view, (ViewGroup) parent);
            }
        }
        // Pinned items are fully opaque, debug-group items half transparent, and all other items
        // start invisible at alpha 0.
        if (item.pinned) {
            ViewPropertyChecker.check(itemView);
            itemView.setAlpha(1.0F);
        } else if (LivePcsBoardsDebugSetting.INSTANCE.isDebugGroup()) {
            ViewPropertyChecker.check(itemView);
            itemView.setAlpha(0.5F);
        } else {
            ViewPropertyChecker.check(itemView);
            itemView.setAlpha(0.0F);
        }
        itemView.setBoardItemType(item.boardItemType);
        // The wrapper uses item.view's last measured size, which is 0 by 0 if the view was never
        // measured.
        itemView.addView(item.view,
                new ViewGroup.LayoutParams(item.view.getMeasuredWidth(), item.view.getMeasuredHeight()));
        itemView.setContentId(item.contentId);
        LiveLogger.info("LiveBoardsTipView",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("Add LiveBoardDraggableLayout:").append(item.contentId)));
        itemView.baseX = item.baseX;
        itemView.baseY = item.baseY;
        itemView.minY = item.minY;
        itemView.maxY = item.maxY;
        // Both listeners hold the item and this board, routing wrapper gestures back to
        // onItemPositionChanged and onItemDragStatus.
        itemView.setOnPositionChangeListener(new BoardPositionCallback(item, this));
        itemView.setOnDragStatusChange(new BoardDragStatusCallback(item, this));
        ViewPropertyChecker.check(itemView);
        itemView.setScaleX(item.scale);
        ViewPropertyChecker.check(itemView);
        itemView.setScaleY(item.scale);
        // Non-scalable items get no scale listeners, so a scale end on them never posts
        // DismissTipRunnable.
        if (item.scalable) {
            itemView.setOnScaleChange(item.onScaleChange);
            itemView.setOnScaleStatusChange(new BoardScaleStatusCallback(item, this));
        }
        // dragLocked replaces the item's own canDrag supplier with one that always answers false.
        itemView.setCanDrag(item.dragLocked ? new ConstantFalseSupplier() : item.canDrag);
        // Posted so the initial placement runs after the wrapper has been added to this layout
        // below.
        HandlerHook.viewPost(itemView,
                new BoardInitialLayoutRunnable(item.startX, itemView, item.animate, item.startY, null));

        // 只有固定的悬浮组件才设置层级, 但是不加层级映射
        if (item.pinned && item.boardItemType == 6) {
            // Index 0 puts it beneath every other child; because it is left out of zIndexMap, it
            // also counts as 0 for later insertions.
            addView(itemView, 0);
            return;
        }

        // 应用层级设置
        int zIndex = item.zIndex;
        // A negative zIndex is treated as top-most: it is stored as Integer.MAX_VALUE and the
        // wrapper is appended last.
        if (zIndex < 0) {
            zIndexMap.put(itemView, Integer.MAX_VALUE);
            addView(itemView);
            return;
        }
        // Values are clamped, so 1500 becomes 999 while any value from 0 to 999 is kept.
        int targetZIndex = RangeUtils.coerceIn(zIndex, 0, 999);
        zIndexMap.put(itemView, targetZIndex);
        int insertIndex = getChildCount();
        int childCount = getChildCount();

        // 查找第一个 zIndex > targetZIndex 的位置
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            Integer childZIndex = zIndexMap.get(child);
            // Strictly greater keeps insertion order among equal values: with children at 0, 5 and
            // MAX_VALUE, a new 5 lands at index 2, after the existing 5.
            if ((childZIndex != null ? childZIndex : 0) > targetZIndex) {
                insertIndex = i;
                break;
            }
        }
        LiveLogger.info("LiveBoardsTipView",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("addViewByZIndex zIndex:").append(zIndex)
                        .append(" insertIndex:").append(insertIndex)));
        addView(itemView, insertIndex);
    }

    /**
     * Subscribes to add, remove and decoration-bitmap events with the current lifecycleOwner; does
     * nothing while dataChannel is null.
     */
    public void registerEvents() {
        DataChannel channel = dataChannel;
        if (channel != null) {
            channel.observe(lifecycleOwner, BoardAddEvent.class, new BoardAddEventHandler(this));
            channel.observe(lifecycleOwner, BoardRemoveEvent.class, new BoardRemoveEventHandler(this));
            channel.observe(lifecycleOwner, GetDecorationBoardBitmapEvent.class, new DecorationBitmapEventHandler(this));
        }
    }

    /**
     * Drag start shows the board, the bottom background and the delete toast under the black
     * theme; drag end hides them and handles a drop in the delete zone.
     */
    public final void onItemDragStatus(BoardAddPayload item, boolean isDragging) {
        if (isDragging) {
            LiveExtensions.setVisible(this);
            LiveExtensions.setVisible(getBottomBlackBg());
            LiveExtensions.setVisible(getDeleteToast());
            applyTheme(BackgroundTheme.BLACK);
        } else {
            clearBackgrounds();
            // inDeleteZone holds the result of the last move, so only the final position decides
            // whether the anchor is selected and the item leaves layoutEngine.
            if (item.dragState.inDeleteZone) {
                EffectBoardService anchorService =
                        ServiceManager.getService(IEffectService.class).getEffectBoardService("anchor", "");
                if (anchorService != null) {
                    anchorService.setAnchorSelected(item.contentId, true);
                }
                layoutEngine.removeItem(item.contentId);
            }
        }
    }

    /**
     * Moves are ignored unless BoardDragStatusCallback has set dragging; deltaY is the second
     * float from BoardPositionCallback.
     */
    public final void onItemPositionChanged(BoardAddPayload item, float deltaY, MotionEvent event) {
        if (!item.dragState.dragging) {
            return;
        }
        // Worked case: event y 40 with deltaY -30 gives 10, which is below a dismissY of 20, so
        // the item is in the zone; a null event never is.
        boolean inDeleteZone = event != null && event.getY() + deltaY < item.dismissY;
        item.dragState.inDeleteZone = inDeleteZone;
        if (inDeleteZone) {
            applyTheme(BackgroundTheme.ERROR);
            LiveExtensions.setVisible(getDeleteToast());
        } else {
            applyTheme(BackgroundTheme.BLACK);
            LiveExtensions.setVisible(getDeleteToast());
        }
    }

    /**
     * Purges pending items with this id, then removes the first child wrapper whose contentId
     * matches and stops there.
     */
    public final void removeBoardItem(long contentId) {
        MutableListUtils.removeMatching(pendingItems, new ContentIdMatcher(contentId), true);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            if (!(itemView instanceof BoardDraggableLayout)) {
                continue;
            }
            Long itemContentId = ((BoardDraggableLayout) itemView).getContentId();
            // Comparing a Long with a long unboxes it, so this is a numeric comparison; wrappers
            // without a contentId are skipped.
            if (itemContentId == null || itemContentId != contentId) {
                continue;
            }
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, itemView);
            removeView(itemView);
            LiveLogger.info("LiveBoardsTipView",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("Remove LiveBoardDraggableLayout:").append(contentId)));
            return;
        }
    }

    /**
     * Hides both backgrounds and the delete toast and resets the host fragment's status bar;
     * currentTheme is cleared so the next applyTheme repaints even for the same theme.
     */
    public final void clearBackgrounds() {
        LiveExtensions.setGone(getTopBlackBg());
        currentTheme = null;
        Fragment fragment = hostFragment;
        if (fragment != null) {
            TuxImmersionBar bar = ImmersionBarManager.getFragmentBar(fragment);
            bar.statusBar.resetState();
            bar.apply();
        }
        LiveExtensions.setGone(getBottomBlackBg());
        LiveExtensions.setGone(getDeleteToast());
    }

    /**
     * Recolors the top background and the fragment's navigation bar from the theme's attribute
     * only when the theme changes, but makes the top background visible on every call.
     */
    public final void applyTheme(BackgroundTheme theme) {
        if (theme != currentTheme) {
            View topBlackBg = getTopBlackBg();
            if (topBlackBg != null) {
                topBlackBg.setBackgroundColor(ThemeColorUtils.resolveColor(theme.getAttr(), getContext()));
            }
            Fragment fragment = hostFragment;
            if (fragment != null) {
                TuxImmersionBar bar = ImmersionBarManager.getFragmentBar(fragment);
                bar.setNavigationBarColorRes(theme.getAttr());
                bar.apply();
            }
            currentTheme = theme;
        }
        LiveExtensions.setVisible(getTopBlackBg());
    }

    public final DataChannel getDataChannel() {
        return dataChannel;
    }

    public final boolean getEnableShow() {
        return enableShow;
    }

    public final Fragment getFragment() {
        return hostFragment;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The layout engine gets the full width and the height minus its offsetTop: h 1920 with an
     * offsetTop of 200 gives 1720.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        BoardItemLayoutEngine engine = layoutEngine;
        engine.height = h - engine.offsetTop;
        engine.width = w;
    }

    /**
     * Keeps zIndexMap in step with the children, so removed wrappers no longer affect insertion
     * positions.
     */
    @Override
    public final void removeView(View view) {
        if (view != null) {
            zIndexMap.remove(view);
        }
        super.removeView(view);
    }

    /**
     * Each call registers observers through registerEvents, so lifecycleOwner should be set
     * beforehand.
     */
    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        registerEvents();
    }

    public final void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public final void setFragment(Fragment fragment) {
        this.hostFragment = fragment;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
