/*
 * Zero-argument function whose invoke always returns the shared FromGroupIdStore.INSTANCE
 * singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FromGroupIdProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return FromGroupIdStore.INSTANCE;
    }

    public FromGroupIdProvider() {
        super(0);
    }
}
