/*
 * Wraps ApplogCloseNativeChannelProvider in a Kotlin lazy, so that flag is read at most once.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApplogCloseNativeChannelHolder {
    public static final Lazy closeNativeChannelLazy = LazyKt.lazy(new ApplogCloseNativeChannelProvider());
}
