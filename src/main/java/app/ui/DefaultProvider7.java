/*
 * Zero-argument function object that returns the result of
 * ExecutorsHook.newSingleScheduledExecutor, calling it anew on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider7 extends LambdaBase implements Function0 {

    public DefaultProvider7() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExecutorsHook.newSingleScheduledExecutor();
    }
}
