/*
 * Supplies full-entry migration assets to MoveFullEntryRepository. It forwards each request and
 * its continuation to the API held by MoveFullEntryAssetsApiProvider and returns that call's
 * result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MoveFullEntryAssetsRequest;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MoveFullEntryAssetsResponse;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MoveFullEntryRepository;

public final class MoveFullEntryOperatorImpl implements MoveFullEntryRepository.MoveFullEntryOperator {
    @Override
    public final Object getMoveFullEntryAssets(MoveFullEntryAssetsRequest request, SuspendContinuation<? super MoveFullEntryAssetsResponse> continuation) {
        return MoveFullEntryAssetsApiProvider.api.getValue().getMoveFullEntryAssets(request, continuation);
    }
}
