/*
 * Zero-argument function that makes the captured MixPage load its DSL with true, returning nothing
 * of use.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandCardAction extends LambdaBase implements Function0 {
    public final MixPage page;

    public ExpandCardAction(MixPage mixPage) {
        super(0);
        page = mixPage;
    }

    @Override
    public final Object invoke() {
        page.loadDsl(true);
        // Unit is returned because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
