/*
 * Each time it is invoked, it returns the anchor view model's active stage index;
 * PlaybookViewMoreItemFactory passes it to its holders as their count provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybookCountProvider extends LambdaBase implements Function0 {
    public final PlaybookListView viewModel;

    @Override
    public final Object invoke() {
        return this.viewModel.anchorViewModel.getActiveStageIndex();
    }

    public PlaybookCountProvider(PlaybookListView viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
