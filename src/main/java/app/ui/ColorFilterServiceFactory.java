/*
 * A no-argument function that returns a new ColorFilterProvider on every invoke(), so no instance
 * is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColorFilterServiceFactory extends
                                             FunctionReference0Impl implements Function0 {
    public ColorFilterServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ColorFilterProvider();
    }
}
