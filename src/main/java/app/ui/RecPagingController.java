/*
 * Feeds paged results into a list state and remembers the latest page payload. add and refresh
 * cancel any held job, then launch a coroutine on the IO dispatcher within the stored scope.
 * onResult takes a finished load, writes its items into the list according to the load type, and
 * records SuccessResult6 data as latestData. listState, scope and pageSource are public fields
 * assigned from outside. List updates are skipped while listState is null.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

import java.util.List;

// Controller for recommendation paging
public final class RecPagingController<T> implements AsyncListController<T> {
    public CancellableContinuation2 job;
    public final CoroutineContextHolder4 dispatcher;
    public ListState11<DiffItem2> listState;
    public CoroutineContextHolder scope;
    public PowerPageSource<T> pageSource;
    public T latestData;

    /**
     * Only the dispatcher is set here. The page size argument is not stored, and the other fields
     * start null until assigned.
     */
    public RecPagingController(int pageSize) {
        this.dispatcher = CoroutineDispatchers.IO;
    }

    @Override
    public final void onLoadStart(LoadType loadType) {}

    @Override
    public final void add(T t) {
        // Cancels the held job, if any, before launching the add coroutine.
        if (this.job != null) {
            this.job.cancel(null);
        }
        CoroutineContextHolder scope = this.scope;
        // Launches AddItemCoroutine with this controller and the item on the IO dispatcher, in
        // whatever scope is currently stored.
        CoroutineLauncher6.launch(scope == null ? null : scope, this.dispatcher, null, new AddItemCoroutine(this, t, null), 2);
    }

    @Override
    public final void remove(T t) {}

    @Override
    public final void onResult(LoadType loadType, ApiResult<T> result, boolean isSuccess) {
        List<T> items;

        // Items reach the list only when isSuccess is true. SuccessResult6 and SuccessResult5
        // supply their items, and any other result type contributes an empty list.
        if (isSuccess) {
            if (result instanceof SuccessResult6) {
                items = ((SuccessResult6) result).items;
            } else if (result instanceof SuccessResult5) {
                items = ((SuccessResult5) result).items;
            } else {
                items = EmptyList2.INSTANCE;
            }

            // Refresh replaces the whole list, Prev inserts the items at index 0 and Next appends
            // them. For example, a Next page of 20 items after 40 rows leaves 60 rows.
            switch (loadType) {
                case Refresh:
                    ListState11<DiffItem2> replaceState = this.listState;
                    if (replaceState != null) replaceState.replace((List) items, null);
                    break;
                case Prev:
                    ListState11<DiffItem2> prependState = this.listState;
                    if (prependState != null) ListState11.prepend(prependState, 0, (List) items);
                    break;
                case Next:
                    ListState11<DiffItem2> appendState = this.listState;
                    if (appendState != null) appendState.append((List) items, null);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        }

        // Whatever isSuccess is, a SuccessResult6 updates latestData from its data for Refresh and
        // Next loads.
        if (result instanceof SuccessResult6) {
            Object data;
            switch (loadType) {
                case Refresh:
                    data = ((SuccessResult6) result).data;
                    break;
                // A Prev load with a SuccessResult6 throws IllegalStateException. If isSuccess was
                // true, its items have already been prepended by this point.
                case Prev:
                    "not supported prev".toString();
                    throw new IllegalStateException("not supported prev");
                case Next:
                    data = ((SuccessResult6) result).data;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            this.latestData = (T) data;
        } else if (!(result instanceof ErrorResult4) && !(result instanceof SuccessResult5) && !(result instanceof CancelledResult)) {
            throw new NoWhenBranchException();
        }
    }

    @Override
    public final void refresh() {
        // Uses the same cancel-then-launch order as add, but runs RefreshCoroutine instead.
        if (this.job != null) {
            this.job.cancel(null);
        }
        CoroutineContextHolder scope = this.scope;
        CoroutineLauncher6.launch(scope == null ? null : scope, this.dispatcher, null, new RefreshCoroutine(this, null), 2);
    }
}
