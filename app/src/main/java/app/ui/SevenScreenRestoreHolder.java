/*
 * Kotlin lazy that evaluates the seven screen restore experiment once, on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SevenScreenRestoreHolder {
    public static final Lazy<Boolean> restoreExperimentLazy =
            LazyKt.lazy(new SevenScreenRestoreProvider());
}
