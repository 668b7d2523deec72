/*
 * Caches the enable_fcp_tag_standardized_lazy_init boolean, computed on the first
 * isLazyInitEnabled call and reused afterwards.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FcpTagLazyInitFlag {
    public static final Lazy<Boolean> initValue = LazyKt.lazy(new FcpTagLazyInitProvider());

    public static boolean isLazyInitEnabled() {
        return initValue.getValue().booleanValue();
    }
}
