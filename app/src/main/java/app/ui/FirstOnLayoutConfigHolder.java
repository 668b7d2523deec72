/*
 * Wraps that flag read in a Kotlin lazy, so the settings lookup runs on the first getValue only.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FirstOnLayoutConfigHolder {
    public static final Lazy config = LazyKt.lazy(new FirstOnLayoutConfigFactory());
}
