/*
 * Page source whose refresh and load-more requests are each launched as a coroutine on the view
 * model's scope, using the IO dispatcher. The paging continuation is handed to each coroutine, and
 * load-more also passes along the cursor it received.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel;

public final class MufListLoadController extends BasePageSource {

    public final MufListPageViewModel viewModel;

    @Override
    public void onRefresh(Continuation continuation) {
        CoroutineLauncher6.launch(this.viewModel.getAssemVMScope(), CoroutineDispatchers.ioDispatcher, null,
                new RefreshListCoroutine(this.viewModel, continuation, null), 2);
    }

    @Override
    public void onLoadMore(Continuation continuation, final Object cursor) {
        // The cursor arrives untyped. This list pages by string cursor, so a non-String value
        // fails the cast before any launch happens.
        String cursorString = (String) cursor;
        CoroutineLauncher6.launch(
                this.viewModel.getAssemVMScope(),
                CoroutineDispatchers.ioDispatcher,
                null,
                new LoadMoreListCoroutine(this.viewModel, cursorString, continuation, null), 2
        );
    }

    public MufListLoadController(
            ListConfig3 config, MufListPageViewModel viewModel
    ) {
        super(config);
        this.viewModel = viewModel;
    }
}
