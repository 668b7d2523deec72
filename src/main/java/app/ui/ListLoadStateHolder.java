/*
 * Holds the paging state of a list screen in four observable holders: refresh, load-next and
 * load-previous states that all start idle, and the current item list, which starts empty. The two
 * boolean methods reduce one direction's state to a flag and fall back to the refresh state while
 * that direction is idle. The two request getters build a PagingRequest that stays REFRESH until
 * that direction leaves idle. This class only reads the holders. The load function passed in is
 * stored and handed back through getResultHomeEntrance without being called here.
 */
package app.ui;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ListLoadStateHolder<ITEM> implements ComposeScreenScope<ITEM> {
    public final Function2<PagingDirection, Continuation<? super Unit>, Object> loadFunction;
    public final MutableValueHolder refreshState;
    public final MutableValueHolder loadMoreState;
    public final MutableValueHolder loadLatestState;
    public final MutableValueHolder listItemState;

    public ListLoadStateHolder(Function2<? super PagingDirection, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // Unchecked cast that narrows the wildcard generics of the given function to the field's
        // exact type.
        this.loadFunction = (Function2<PagingDirection, Continuation<? super Unit>, Object>) (Function2) function2;
        LoadStateIdle loadStateIdle = LoadStateIdle.INSTANCE;
        this.refreshState = StateFactory.mutableValueOf(loadStateIdle);
        this.loadMoreState = StateFactory.mutableValueOf(loadStateIdle);
        this.loadLatestState = StateFactory.mutableValueOf(loadStateIdle);
        this.listItemState = StateFactory.mutableValueOf(EmptyList.INSTANCE);
    }

    @Override
    public final boolean isLoadingLatest() {
        // A loaded state gives its isEmpty flag, a failure gives true and loading gives false.
        // While idle, a loaded refresh gives its isEmpty, a failed refresh gives true, and an idle
        // or loading refresh gives false. Any other LoadState subtype throws
        // NoWhenBranchMatchedException.
        LoadState state = getLoadLatestState();
        if (state instanceof LoadStateLoaded) {
            return ((LoadStateLoaded) state).isEmpty;
        }
        if (!(state instanceof TaskFail)) {
            if (!(state instanceof LoadStateLoading)) {
                if (!(state instanceof LoadStateIdle)) {
                    throw new NoWhenBranchMatchedException();
                }
                // While idle, the refresh state decides.
                LoadState refresh = getRefreshState();
                if (refresh instanceof LoadStateLoaded) {
                    return ((LoadStateLoaded) refresh).isEmpty;
                }
                if (refresh instanceof TaskFail) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final PagingRequest getLoadMoreRequest() {
        // Before any load-more has run the state is idle, so the request is REFRESH carrying the
        // refresh state. Once the state is loading, loaded or failed, the request is NEXT carrying
        // that state.
        if (getLoadMoreState() instanceof LoadStateIdle) {
            return new PagingRequest(PagingDirection.REFRESH, getRefreshState());
        }
        return new PagingRequest(PagingDirection.NEXT, getLoadMoreState());
    }

    @Override
    public final Function2<PagingDirection, Continuation<? super Unit>, Object> getResultHomeEntrance() {
        return this.loadFunction;
    }

    @Override
    public final boolean isLoadingMore() {
        // Follows the same decision as isLoadingLatest but reads hasMore instead of isEmpty.
        LoadState state = getLoadMoreState();
        if (state instanceof LoadStateLoaded) {
            return ((LoadStateLoaded) state).hasMore;
        }
        if (!(state instanceof TaskFail)) {
            if (!(state instanceof LoadStateLoading)) {
                if (!(state instanceof LoadStateIdle)) {
                    throw new NoWhenBranchMatchedException();
                }
                // While idle, the refresh state decides.
                LoadState refresh = getRefreshState();
                if (refresh instanceof LoadStateLoaded) {
                    return ((LoadStateLoaded) refresh).hasMore;
                }
                if (refresh instanceof TaskFail) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final PagingRequest getLoadLatestRequest() {
        // Mirrors getLoadMoreRequest, using PREV in place of NEXT.
        if (getLoadLatestState() instanceof LoadStateIdle) {
            return new PagingRequest(PagingDirection.REFRESH, getRefreshState());
        }
        return new PagingRequest(PagingDirection.PREV, getLoadLatestState());
    }

    @Override
    public final List<ITEM> getListItemState() {
        // Unchecked cast of the holder's value; it starts as the empty list.
        return (List) this.listItemState.getValue();
    }

    @Override
    public final LoadState getLoadLatestState() {
        return (LoadState) this.loadLatestState.getValue();
    }

    @Override
    public final LoadState getLoadMoreState() {
        return (LoadState) this.loadMoreState.getValue();
    }

    @Override
    public final LoadState getRefreshState() {
        return (LoadState) this.refreshState.getValue();
    }
}
