/*
 * Lambda that maps FeedParams to a FeedParams.copy of it, in which a ResultHolder wrapping
 * Unit.LIZ is the only non-null replacement value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultRequestFunction extends LambdaBase implements Function1<FeedParams, FeedParams> {
    public DefaultRequestFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public FeedParams invoke(FeedParams feedParams) {
        return FeedParams.copy(feedParams, null, null, null, null, null, null, null, null, null, new ResultHolder<>(Unit.LIZ), null, null, null, null, 65023);
    }
}
