/*
 * Shared Runnable that, between trace markers, gets the share-warning service and calls preloadAll
 * on the protection service. A throwable from these calls is wrapped in a failure result; one
 * raised while wrapping is rethrown unless CrashGuard says it can be ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class PreloadRunnable2 implements Runnable {
    public static final PreloadRunnable2 INSTANCE = new PreloadRunnable2();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload$11");
        try {
            ComplianceServiceProvider.getComplianceSettingsService().getShareWarningInfoService();
            Result2.constructorImpl(ComplianceServiceProvider.getProtectionService().preloadAll());
        } catch (Throwable th) {
            try {
                Result2.constructorImpl(new ResultFailure(th));
            } catch (Throwable th2) {
                if (!CrashGuard.isIgnorable(th2)) {
                    throw th2;
                }
            }
        }
        TraceLogger.end("PreloadInInitBefore@7565.preload$11");
    }
}
