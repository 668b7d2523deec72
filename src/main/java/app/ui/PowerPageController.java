/*
 * Paging controller that turns load requests into coroutines launched in its own scope. load maps
 * Next, Prev and Refresh to add, prepend and refresh. Each of these first cancels the job held in
 * refreshJob, if any, then launches a next-page, previous-page or refresh continuation that
 * receives this controller. onResult does nothing here.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

public final class PowerPageController<T> implements AsyncListController<T>, CoroutineScope {
    public Pair<? extends T, ? extends T> pageKeys = new Pair<>(null, null);
    /**
     * Cancelled with a null cause before every new launch, so a new request stops the pending job
     * before it starts.
     */
    public CancellableContinuation refreshJob;
    public final ScopeContext scopeContext;
    public final PowerPageSource<T> source;

    @Override
    public final void onResult(LoadType loadType, ApiResult<T> apiResult, boolean z) {
    }

    /**
     * Every coroutine launched on this controller uses EmptyContext.INSTANCE as its scope context.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    public PowerPageController(BasePageSource basePageSource) {
        this.source = basePageSource;
        this.scopeContext = EmptyContext.INSTANCE;
    }

    @Override
    public final void add(T t) {
        CancellableContinuation cancellableContinuation = this.refreshJob;
        if (cancellableContinuation != null) {
            cancellableContinuation.cancel(null);
        }
        CoroutineLauncher.launch(this, null, null, new NextPageContinuation(this, t, null), 3);
    }

    /**
     * Next and Prev pass a null key. Any LoadType value not listed throws
     * UnmatchedBranchException.
     */
    @Override
    public final void load(LoadType loadType) {
        switch (loadType) {
            case Next:
                add(null);
                return;
            case Prev:
                prepend(null);
                return;
            case Refresh:
                refresh();
                return;
            default:
                throw new UnmatchedBranchException();
        }
    }

    @Override
    public final void prepend(T t) {
        CancellableContinuation cancellableContinuation = this.refreshJob;
        if (cancellableContinuation != null) {
            cancellableContinuation.cancel(null);
        }
        CoroutineLauncher.launch(this, null, null, new PrevPageContinuation(this, t, null), 3);
    }

    @Override
    public final void refresh() {
        CancellableContinuation cancellableContinuation = this.refreshJob;
        if (cancellableContinuation != null) {
            cancellableContinuation.cancel(null);
        }
        CoroutineLauncher.launch(this, null, null, new RefreshPageContinuation(this, null), 3);
    }
}
