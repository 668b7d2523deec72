/*
 * Reads the further-optimization setting once, on the first isEnabled call, through a Lazy and
 * returns the cached value afterwards.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClaDescTranslFurtherHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new ClaDescTranslFurtherProvider());

    public static final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
