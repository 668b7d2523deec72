/*
 * Creates a fresh EventRouter2 on every call, so no two callers share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageSessionSupplier extends LambdaBase implements Function0 {
    public PageSessionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EventRouter2();
    }
}
