package app.ui;

import kotlin.Lazy;

public final class SevenScreenRestoreHolder {
    /**
     * Holds a boxed Boolean from SevenScreenRestoreProvider, false on a failed read.
     */
    public static final Lazy<Boolean> restoreExperimentLazy =
            LazyFactory2.lazy(new SevenScreenRestoreProvider());
}
