/*
 * Completes a bridge call with review aggregation data. It is invoked with a data map, a cursor
 * and a hasMore value. It builds a ReviewAggregationResult for the owner's container, fills it and
 * hands it to the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

import kotlin.Unit;

public final class ReviewAggregationCallback extends FunctionLambda implements ThreeArgFunction {
    public final SearchLoadMoreMethod owner;

    public final CompletionBlock<ReviewAggregationResult> block;
    public final ReviewAggregationParams params;

    public ReviewAggregationCallback(SearchLoadMoreMethod owner, CompletionBlock<ReviewAggregationResult> block, ReviewAggregationParams params) {
        super(3);
        this.owner = owner;
        this.block = block;
        this.params = params;
    }

    @Override
    public final Object invoke(Object dataArg, Object cursorArg, Object hasMoreArg) {
        // The arguments arrive untyped through ThreeArgFunction and are cast here, so a value of
        // another type throws ClassCastException.
        Map<String, Object> data = (Map<String, Object>) dataArg;
        Number cursor = (Number) cursorArg;
        Number hasMore = (Number) hasMoreArg;

        BridgeSdkContext sdkContext = this.owner.IBridgeSdkContext;
        // With no SDK context, the container ID is null and the model is created without one.
        String containerId = sdkContext != null ? sdkContext.getContainerID() : null;
        ReviewAggregationResult result = (ReviewAggregationResult) (BridgeModelFactory.createModel(ReviewAggregationResult.class, containerId));

        // Status 0 is written on every call of this callback.
        result.setStatusCode(0);
        result.setReviewAggregation(data);

        // Paging info is only passed back for type 51 when the feature is enabled
        if (FeatureFlag.isEnabled() && params.getType().intValue() == 51) {
            result.setCursor(cursor);
            result.setHasMore(hasMore);
        }

        // Runs last, after all fields are set, so the block receives the finished result.
        BridgeCallbacks.complete(block, result);
        return Unit.INSTANCE;
    }
}
