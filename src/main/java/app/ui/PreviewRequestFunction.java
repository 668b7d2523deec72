/*
 * Lambda that returns a FeedParams.copy of its input, with a ResultHolder wrapping the stored
 * SizeHolder as the first replacement value and nulls for the rest.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewRequestFunction extends LambdaBase implements Function1<FeedParams, FeedParams> {
    public final SizeHolder source;

    public PreviewRequestFunction(SizeHolder sizeHolder) {
        super(1);
        this.source = sizeHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final FeedParams invoke(FeedParams feedParams) {
        return FeedParams.copy(feedParams, new ResultHolder<>(this.source), null, null, null, null, null, null, null, null, null, null, null, null, null, 65534);
    }
}
