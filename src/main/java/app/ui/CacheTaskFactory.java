/*
 * No-argument function whose invoke builds a new OutreachCoordinator on each call. It passes 0 to
 * LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheTaskFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new OutreachCoordinator();
    }

    public CacheTaskFactory() {
        super(0);
    }
}
