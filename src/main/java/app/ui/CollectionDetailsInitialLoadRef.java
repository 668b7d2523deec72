/*
 * Bound function reference that lets a ManageSeriesViewModel's initial collection-details load be
 * passed around as a no-argument function.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectionDetailsInitialLoadRef extends FunctionReferenceBase implements Function0 {
    public CollectionDetailsInitialLoadRef(ManageSeriesViewModel viewModel) {
        super(0, viewModel, ManageSeriesViewModel.class, "getCollectionDetailsInitialLoad", "getCollectionDetailsInitialLoad$creator_monetization_release()V", 0);
    }

    /**
     * Invoking calls fetchSeriesDetails on the bound receiver with true and two nulls, then
     * returns Unit, because the Function0 contract needs a result object.
     */
    @Override
    public final Object invoke() {
        ((ManageSeriesViewModel) this.receiver).fetchSeriesDetails(true, null, null);
        return Unit.INSTANCE;
    }
}
