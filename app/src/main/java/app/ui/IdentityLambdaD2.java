/*
 * One-argument function that returns its argument unchanged, null included, so it can serve as a
 * no-op mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaD2 extends Lambda implements Function1 {
    public IdentityLambdaD2() {
        super(1);
    }

    @Override
    public Object invoke(Object serviceInfo) {
        return serviceInfo;
    }
}
