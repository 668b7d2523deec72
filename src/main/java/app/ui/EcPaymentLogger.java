/*
 * Writes cashier payment log text through a host log service and splits long text into pieces of
 * at most 4096 characters. Output happens when a settings switch is on, or else when the
 * application dependency service reports a local test build. Both services are obtained the same
 * way. When EcomSaasSwitchGate is enabled they are created through a plugin factory, and the load
 * is reported with its start time. Otherwise they are looked up from ServiceLocator9 after its
 * initializer runs. log is the INFO-level shortcut into logInternal.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

/**
 * 收银台日志
 *
 * 仅在开关打开或本地测试环境下输出，长文本按 4096 字符分段。
 */
public final class EcPaymentLogger {

    public static final EcPaymentLogger INSTANCE = new EcPaymentLogger();

    /**
     * The argument order is the reverse of logInternal: the message comes first here and the tag
     * second.
     */
    public static void log(Object obj, String str) {
        logInternal(4, str, obj); // 以 INFO 级别输出
    }

    /**
     * level goes straight to the log service, tag becomes the suffix after an EcPayment_ prefix,
     * and message may be a Throwable, a String or any other object.
     */
    public static void logInternal(int level, String tag, Object message) {
        // When the built-in test switch reads true, the local-test check is skipped and output
        // proceeds. The switch counts as false when it is unset.
        if (!SettingsManager.LIZLLL().LIZ("ec_pay_enable_built_in_test_alog", false)) {
            IECommerceHostService applicationService;
            // On the plugin path, creation is timed with elapsedRealtime. The report carries the
            // interface name, the created class name or null, and whether creation succeeded.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.initializer.initialize();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean loaded = applicationService != null;
                EcomSaasReporter.reportLoad(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), applicationService != null ? applicationService.getClass().getName() : null, loaded);
            } else {
                ServiceLocator9.initializer.initialize();
                applicationService = ServiceLocator9.locator.get(IApplicationDependencyService.class);
            }
            // A missing service counts as not a local test, and unlike the output below this check
            // is not covered by the catch.
            if (applicationService == null || !((IApplicationDependencyService) applicationService).isLocalTest()) {
                return;
            }
        }
        // Everything from here on sits inside a catch-all. A Throwable, such as one from a missing
        // log service, ends the call quietly and drops any chunks not yet sent.
        try {
            // The tag Pay becomes EcPayment_Pay, and an empty tag falls back to EcPayment_Cashier.
            String logTag = StringParser.isNotEmpty(tag) ? "EcPayment_" + tag : "EcPayment_Cashier";
            String text;
            // A Throwable is logged as its full stack trace. Any other non-String goes through
            // String.valueOf, so a null message prints as the text null.
            if (message instanceof Throwable) {
                text = Log.getStackTraceString((Throwable) message);
            } else if (message instanceof String) {
                text = (String) message;
            } else {
                text = String.valueOf(message);
            }
            int length = text.length();
            int start = 0;
            // Chunking example: a 9000-character text is sent as the ranges 0–4096, 4096–8192 and
            // 8192–9000, and an empty text sends nothing.
            while (start < length) {
                int end = start + 4096;
                if (end > length) {
                    end = length;
                }
                String substring = text.substring(start, end);
                IECommerceHostService logService;
                // The log service is resolved again for every chunk, using the same
                // plugin-or-locator choice as the application service above.
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.initializer.initialize();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    logService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                    boolean loaded = logService != null;
                    EcomSaasReporter.reportLoad(elapsedRealtime, 1, ILogDependencyService.class.getName(), logService != null ? logService.getClass().getName() : null, loaded);
                } else {
                    ServiceLocator9.initializer.initialize();
                    logService = ServiceLocator9.locator.get(ILogDependencyService.class);
                }
                ((ILogDependencyService) logService).crashlyticsWrapperLog(level, logTag, substring);
                start = end;
            }
        } catch (Throwable e) {
            // 日志输出失败时忽略
        }
    }
}
