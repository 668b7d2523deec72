/*
 * A zero-argument function returning the fypFirstFeedTime field of the current BsrSettings config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFirstFeedTimeGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFirstFeedTime;
    }

    public FypFirstFeedTimeGetter() {
        super(0);
    }
}
