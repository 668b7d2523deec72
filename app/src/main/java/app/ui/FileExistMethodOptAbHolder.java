package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class FileExistMethodOptAbHolder {

    /**
     * Uses LazyThreadSafetyMode.NONE rather than createDefault; keep that mode if this is copied.
     */
    public static final Lazy lazyValue = LazyFactory2.create(LazyThreadSafetyMode.NONE, new FileExistMethodOptAbFlag());
}
