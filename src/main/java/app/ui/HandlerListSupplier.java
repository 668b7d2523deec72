/*
 * A zero-argument function that returns an immutable one-element list holding the shared KeyItem
 * instance.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class HandlerListSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Collections.singletonList(KeyItem.INSTANCE);
    }

    public HandlerListSupplier() {
        super(0);
    }
}
