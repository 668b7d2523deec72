package app.ui;

public final class FileExistMethodOptAbHolder {

    /**
     * Uses LazyMode.NONE rather than createDefault; keep that mode if this is copied.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.NONE, new FileExistMethodOptAbFlag());
}
