/*
 * Deferred action that pushes a prepared item list into the skylight view model and then starts a
 * paged read in the view model's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedSkylightRefreshAction extends LambdaBase implements Function0 {
    public final FeedSkylightListViewModel viewModel;
    public final List<DiffItem2> items;
    public final PagedDataSource<DiffItem2> pagedDataSource;
    public final int insertIndex;

    public FeedSkylightRefreshAction(FeedSkylightListViewModel feedSkylightListViewModel, List<? extends DiffItem2> list, PagedDataSource<DiffItem2> dataSource, int i) {
        super(0);
        this.viewModel = feedSkylightListViewModel;
        this.items = (List<DiffItem2>) list;
        this.pagedDataSource = dataSource;
        this.insertIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The list is applied first, and the paged read receives items.size(). For example, 20
        // items with insertIndex 5 hand the read 20 and 5.
        this.viewModel.applyListData(this.items, true);
        FeedSkylightListViewModel feedSkylightListViewModel = this.viewModel;
        // The launched job is stored in preloadJob, replacing any earlier job reference the view
        // model held.
        feedSkylightListViewModel.preloadJob = CoroutineLauncher4.launch(feedSkylightListViewModel.getAssemVMScope(), null, null, new PagedReadAction(this.viewModel, this.pagedDataSource, this.items.size(), this.insertIndex, null), 3);
        return Unit.INSTANCE;
    }
}
