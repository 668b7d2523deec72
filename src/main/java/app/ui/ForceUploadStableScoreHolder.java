package app.ui;

public final class ForceUploadStableScoreHolder {

    /**
     * Holds a Boolean; the flag's final true argument sets it apart.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ForceUploadStableScoreFlag());
}
