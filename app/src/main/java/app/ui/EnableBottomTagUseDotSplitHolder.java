/*
 * Lazily holds the enable_bottom_tag_use_dot_split flag, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableBottomTagUseDotSplitHolder {
    public static final Lazy value = LazyKt.lazy(new EnableBottomTagUseDotSplitSupplier());
}
