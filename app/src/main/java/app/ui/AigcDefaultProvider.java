/*
 * Zero-argument function object that returns AsyncTaskManagerProvider.getInstance() each time it
 * is invoked; AigcOfflinePushHandler hands it to LazyFactory2.lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AigcDefaultProvider
        extends Lambda implements Function0 {
    public AigcDefaultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AsyncTaskManagerProvider.getInstance();
    }
}
