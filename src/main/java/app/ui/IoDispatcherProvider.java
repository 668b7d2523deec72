/*
 * Zero-argument Function0 whose invoke returns ThreadType2.IO on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IoDispatcherProvider extends LambdaBase implements Function0 {
    public IoDispatcherProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadType2.IO;
    }
}
