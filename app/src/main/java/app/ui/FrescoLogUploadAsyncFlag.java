/*
 * Reads the fresco_log_upload_async setting from SettingsManager2 whenever invoke runs;
 * FrescoLogUploadAsyncHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrescoLogUploadAsyncFlag extends Lambda implements Function0 {
    public FrescoLogUploadAsyncFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "fresco_log_upload_async", true, false);
    }
}
