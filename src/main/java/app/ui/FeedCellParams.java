/*
 * Holds, in final fields, the views, listeners, page data and presenters passed for one feed video
 * cell. Every field is set once in the full constructor and never changes. The second constructor
 * reads a bit mask that resets selected arguments to null or zero before delegating to the first.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;

public final class FeedCellParams implements FeedCellBinder {
    public final View itemView;
    /**
     * Bus carrying VideoEvent values, stored exactly as passed in.
     */
    public final EventBus7<VideoEvent> eventBus;
    public final Fragment fragment;
    public final View.OnTouchListener touchListener;
    public final BaseFeedPageParams pageParams;
    public final CellEventHelper pageCallbackA;
    public final AdClickHandler pageCallbackB;
    /**
     * A second touch listener kept separately from touchListener; both are stored as given.
     */
    public final View.OnTouchListener touchListener2;
    public final MoreOptionsAnchor pageListener;
    public final String pageKey;
    public final int pageIndex;
    public final long pageTimestamp;
    /**
     * May be null, and mask bit 4096 forces it to null.
     */
    public final ViewModelHost playerHolder;
    /**
     * Mask bit 8192 forces this to null.
     */
    public final String sourceTag;
    /**
     * Mask bit 16384 forces this to 0.
     */
    public final int cellType;
    public final CellBinder2<VideoBaseCell, VideoItemParams> cellPresenter;
    /**
     * The field refers to the caller's map itself, so later changes the caller makes are visible
     * here.
     */
    public final Map<Integer, CellBinder2<?, ?>> presenterMap;
    /**
     * Boxed so it can be null as well; mask bit 131072 forces it to null.
     */
    public final Integer layoutId;

    public FeedCellParams(View itemView, EventBus7<VideoEvent> eventBus, Fragment fragment,
                          View.OnTouchListener touchListener, BaseFeedPageParams pageParams,
                          CellEventHelper pageCallbackA, AdClickHandler pageCallbackB,
                          View.OnTouchListener touchListener2, MoreOptionsAnchor pageListener,
                          String pageKey, int pageIndex, long pageTimestamp, ViewModelHost playerHolder,
                          String sourceTag, int cellType, CellBinder2<VideoBaseCell, VideoItemParams> cellPresenter,
                          Map<Integer, ? extends CellBinder2<?, ?>> presenterMap, Integer layoutId) {
        this.itemView = itemView;
        this.eventBus = eventBus;
        this.fragment = fragment;
        this.touchListener = touchListener;
        this.pageParams = pageParams;
        this.pageCallbackA = pageCallbackA;
        this.pageCallbackB = pageCallbackB;
        this.touchListener2 = touchListener2;
        this.pageListener = pageListener;
        this.pageKey = pageKey;
        this.pageIndex = pageIndex;
        this.pageTimestamp = pageTimestamp;
        this.playerHolder = playerHolder;
        this.sourceTag = sourceTag;
        this.cellType = cellType;
        this.cellPresenter = cellPresenter;
        // The unchecked double cast widens the wildcard map type to the field's type without
        // copying the map.
        this.presenterMap = (Map<Integer, CellBinder2<?, ?>>) (Map) presenterMap;
        this.layoutId = layoutId;
    }

    // Arguments whose bit is set in mask are replaced by their defaults.
    public FeedCellParams(View itemView, EventBus7 eventBus, Fragment fragment, View.OnTouchListener touchListener,
                          BaseFeedPageParams pageParams, CellEventHelper pageCallbackA, AdClickHandler pageCallbackB,
                          View.OnTouchListener touchListener2, MoreOptionsAnchor pageListener,
                          String pageKey, int pageIndex, long pageTimestamp, ViewModelHost playerHolder,
                          String sourceTag, int cellType, CellBinder2 cellPresenter, Map presenterMap, Integer layoutId,
                          int mask) {
        // Only bits 12, 13, 14 and 17 of mask are read, matching parameter positions 12
        // (playerHolder), 13 (sourceTag), 14 (cellType) and 17 (layoutId); every other argument
        // passes through unchanged. Example: mask 20480 = 4096 + 16384 nulls playerHolder and sets
        // cellType to 0, while sourceTag and layoutId keep their values.
        this(
            itemView /* 0 itemView */,
            eventBus /* 1 eventBus */,
            fragment /* 2 fragment */,
            touchListener /* 3 touchListener */,
            pageParams /* 4 pageParams */,
            pageCallbackA /* 5 pageCallbackA */,
            pageCallbackB /* 6 pageCallbackB */,
            touchListener2 /* 7 touchListener2 */,
            pageListener /* 8 pageListener */,
            pageKey /* 9 pageKey */,
            pageIndex /* 10 pageIndex */,
            pageTimestamp /* 11 pageTimestamp */,
            (4096 & mask) != 0 ? (ViewModelHost) null : playerHolder /* 12 playerHolder */,
            (8192 & mask) != 0 ? (String) null : sourceTag /* 13 sourceTag */,
            (16384 & mask) != 0 ? 0 : cellType /* 14 cellType */,
            cellPresenter /* 15 cellPresenter */,
            presenterMap /* 16 presenterMap */,
            (131072 & mask) != 0 ? null : layoutId /* 17 layoutId */
        );
    }
}
