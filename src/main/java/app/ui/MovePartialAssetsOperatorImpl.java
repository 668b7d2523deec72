/*
 * Supplies partial migration assets to MovePartialAssetsRepository. It passes each request and
 * continuation to the API held by MovePartialAssetsApiProvider and returns that call's result as
 * it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRepository;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRequest;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsResponse;

public final class MovePartialAssetsOperatorImpl implements MovePartialAssetsRepository.MovePartialAssetsOperator {
    @Override
    public final Object getMovePartialAssets(MovePartialAssetsRequest request, SuspendContinuation<? super MovePartialAssetsResponse> continuation) {
        return MovePartialAssetsApiProvider.api.getValue().getMovePartialAssets(request, continuation);
    }
}
