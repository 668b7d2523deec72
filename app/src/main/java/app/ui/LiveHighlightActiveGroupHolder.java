package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class LiveHighlightActiveGroupHolder {

    /**
     * Raw-typed, so callers cast to Integer.
     */
    public static final Lazy value = LazyKt.lazy(new LiveHighlightActiveGroupProvider());
}
