/*
 * Kotlin lazy that computes the flash any-link monitor ratio once, on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlashAnyLinkMonitorHolder {
    public static final Lazy monitorRatioLazy = LazyKt.lazy(new FlashAnyLinkMonitorRatioProvider());
}
