package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class LiveHighlightActiveGroupHolder {

    /**
     * Built with LazyKt2 rather than LazyFactory2 and raw-typed, so callers cast to Integer.
     */
    public static final Lazy value = LazyKt.lazy(new LiveHighlightActiveGroupProvider());
}
