/*
 * Function object that sets AwemeFilter.needsRefresh back to true and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetNeedsRefreshTask extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        AwemeFilter.needsRefresh = true;
        return Unit.INSTANCE;
    }

    public ResetNeedsRefreshTask() {
        super(0);
    }
}
