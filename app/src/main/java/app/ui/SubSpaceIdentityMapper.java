/*
 * A one-argument function that returns its argument unchanged, for places that need a mapping but
 * no transformation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubSpaceIdentityMapper extends Lambda implements Function1 {
    public SubSpaceIdentityMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
