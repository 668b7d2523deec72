/*
 * Looks up enable_fcp_tag_standardized_lazy_init as a boolean through SettingsManager2's primary
 * provider; every invoke runs a new query, so FcpTagLazyInitFlag caches the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpTagLazyInitProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public FcpTagLazyInitProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "enable_fcp_tag_standardized_lazy_init", true, false);
    }
}
