/*
 * Lazily wraps the fresco_total_opt value and the new-user decision that NewUserCheck derives
 * partly from it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrescoTotalOptHolder {
    public static final LazyValue frescoTotalOptLazy = LazyFactory2.lazy((Function0)(new FrescoTotalOptLoader()));
    public static final LazyValue newUserLazy = LazyFactory2.lazy((Function0)(new NewUserCheck()));
}
