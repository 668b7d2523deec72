/*
 * Zero-argument function that creates a new PublicScreenHelper on every invoke; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivilegeCacheProvider extends LambdaBase implements Function0 {
    public PrivilegeCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PublicScreenHelper();
    }
}
