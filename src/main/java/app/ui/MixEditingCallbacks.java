/*
 * Immutable holder of eighteen UI event callbacks, each set once by the constructor and never
 * reassigned. Listeners reach it by casting the scene delegate's selectedMaterialId result to this
 * class. CoverItemClickListener fires onLoadMore when a bound item nears the list end, and
 * MixListScrollListener fires onScrollPositionChanged with the snapped adapter position during
 * scrolling.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixEditingCallbacks {

    /**
     * Receives the new loading flag.
     */
    public final Function1<Boolean, Unit> onLoadingChanged;

    /**
     * Four-argument callback taking two Integers, the MixAssetItem and a Boolean.
     */
    public final Callback4<Integer, Integer, MixAssetItem, Boolean, Unit> onItemSelected;

    /**
     * Receives the adapter position of the snapped carousel child on each scroll step, only while
     * the cancellation experiment is on.
     */
    public final Function1<Integer, Unit> onScrollPositionChanged;

    /**
     * Six-argument callback taking three Integers, an AssetDownloadHandle, a Boolean and the
     * shared MixEditingCommonParams.
     */
    public final Consumer52<Integer, Integer, Integer, AssetDownloadHandle, Boolean, MixEditingCommonParams, Unit> onItemApplied;

    public final Function0<Unit> onPanelClosed;

    public final Function1<String, Unit> onKeywordChanged;

    /**
     * Receives a search string and a Boolean flag.
     */
    public final Function2<String, Boolean, Unit> onSearch;

    public final Function1<Integer, Unit> onTabSelected;

    public final Function0<Unit> onRetry;

    public final Function0<Unit> onConfirm;

    /**
     * Receives the new ExpandState.
     */
    public final Function1<ExpandState, Unit> onExpandStateChanged;

    public final Function1<Boolean, Unit> onPlayStateChanged;

    public final Function1<Boolean, Unit> onMuteChanged;

    public final Function0<Unit> onCancel;

    public final Function1<MixAssetItem, Unit> onItemRemoved;

    /**
     * Takes no arguments; called to request the next page of items.
     */
    public final Function0<Unit> onLoadMore;

    public final Function1<MixAssetItem, Unit> onItemPreview;

    /**
     * Suspend callback taking an Integer, the MixAssetItem and a Boolean.
     */
    public final SuspendFunction3<Integer, MixAssetItem, Boolean, Unit> onItemStateChanged;

    /**
     * Parameters are wildcard types such as Function1<? super Boolean, Unit>; the casts below
     * narrow them to exact types, which holds because each callback only consumes its arguments.
     * No argument is null-checked, so a null callback fails only when it is invoked.
     */
    public MixEditingCallbacks(Function1<? super Boolean, Unit> onLoadingChanged, Callback4<? super Integer, ? super Integer, ? super MixAssetItem, ? super Boolean, Unit> onItemSelected, Function1<? super Integer, Unit> onScrollPositionChanged, Consumer52<? super Integer, ? super Integer, ? super Integer, ? super AssetDownloadHandle, ? super Boolean, ? super MixEditingCommonParams, Unit> onItemApplied, Function0<Unit> onPanelClosed, Function1<? super String, Unit> onKeywordChanged, Function2<? super String, ? super Boolean, Unit> onSearch, Function1<? super Integer, Unit> onTabSelected, Function0<Unit> onRetry, Function0<Unit> onConfirm, Function1<? super ExpandState, Unit> onExpandStateChanged, Function1<? super Boolean, Unit> onPlayStateChanged, Function1<? super Boolean, Unit> onMuteChanged, Function0<Unit> onCancel, Function1<? super MixAssetItem, Unit> onItemRemoved, Function0<Unit> onLoadMore, Function1<? super MixAssetItem, Unit> onItemPreview, SuspendFunction3<? super Integer, ? super MixAssetItem, ? super Boolean, Unit> onItemStateChanged) {
        this.onLoadingChanged = (Function1<Boolean, Unit>) onLoadingChanged;
        this.onItemSelected = (Callback4<Integer, Integer, MixAssetItem, Boolean, Unit>) onItemSelected;
        this.onScrollPositionChanged = (Function1<Integer, Unit>) onScrollPositionChanged;
        this.onItemApplied = (Consumer52<Integer, Integer, Integer, AssetDownloadHandle, Boolean, MixEditingCommonParams, Unit>) onItemApplied;
        this.onPanelClosed = onPanelClosed;
        this.onKeywordChanged = (Function1<String, Unit>) onKeywordChanged;
        this.onSearch = (Function2<String, Boolean, Unit>) onSearch;
        this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onExpandStateChanged = (Function1<ExpandState, Unit>) onExpandStateChanged;
        this.onPlayStateChanged = (Function1<Boolean, Unit>) onPlayStateChanged;
        this.onMuteChanged = (Function1<Boolean, Unit>) onMuteChanged;
        this.onCancel = onCancel;
        this.onItemRemoved = (Function1<MixAssetItem, Unit>) onItemRemoved;
        this.onLoadMore = onLoadMore;
        this.onItemPreview = (Function1<MixAssetItem, Unit>) onItemPreview;
        this.onItemStateChanged = (SuspendFunction3<Integer, MixAssetItem, Boolean, Unit>) onItemStateChanged;
    }
}
