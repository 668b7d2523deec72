package app.ui;

import kotlin.Lazy;

public final class ForceUploadStableScoreHolder {

    /**
     * Holds a Boolean; the flag's final true argument sets it apart.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ForceUploadStableScoreFlag());
}
