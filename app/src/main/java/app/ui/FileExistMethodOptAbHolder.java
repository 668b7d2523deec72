package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class FileExistMethodOptAbHolder {

    /**
     * Uses LazyThreadSafetyMode.NONE rather than createDefault; keep that mode if this is copied.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FileExistMethodOptAbFlag());
}
