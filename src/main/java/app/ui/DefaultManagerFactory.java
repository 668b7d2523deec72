/*
 * Kotlin zero-argument lambda that creates a new TouchPointManager3 on every invoke; it never
 * reuses an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultManagerFactory extends LambdaBase implements Function0 {
    public DefaultManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TouchPointManager3();
    }
}
