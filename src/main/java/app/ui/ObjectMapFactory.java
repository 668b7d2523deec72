/*
 * Zero-argument function creating a new, empty DataCenterCache on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ObjectMapFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new DataCenterCache<>();
    }

    public ObjectMapFactory() {
        super(0);
    }
}
