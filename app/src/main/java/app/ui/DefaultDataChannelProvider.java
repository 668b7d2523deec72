/*
 * Zero-argument Kotlin function returning ImageLoader2.create(); the task view holder passes it to
 * LazyKt2.lazy for its loader.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultDataChannelProvider extends Lambda implements Function0 {
    public DefaultDataChannelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader2.create();
    }
}
