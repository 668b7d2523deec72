/*
 * Provides one shared logger that sends each call to a logger found through ServiceLoader2, or to
 * a lazily built default when none is registered. The target is chosen once, when INSTANCE is
 * built at class load. After that, LIZ, LIZIZ, LIZJ, d and e pass their arguments through
 * unchanged.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticloggerapi.IAwemeCommonLogger;
import com.ss.android.ugc.aweme.legoImp.task.ubtrace.AwemeCommonLoggerImpl;

public final class LiveLogger3 implements IAwemeCommonLogger {
    public static final LiveLogger3 INSTANCE = new LiveLogger3();
    /**
     * Chosen once in the constructor; every interface method forwards to it.
     */
    public final IAwemeCommonLogger logger;

    public LiveLogger3() {
        Object service = ServiceLoader2.getService(IAwemeCommonLogger.class, false);
        IAwemeCommonLogger iAwemeCommonLogger = null;
        if (service != null) {
            iAwemeCommonLogger = (IAwemeCommonLogger) service;
        } else {
            // Lazily create the default implementation when no service is registered
            if (ServiceLoader2.commonLoggerImpl == null) {
                // The check is repeated under the lock so that two threads racing past the outer
                // check still build only one default.
                synchronized (IAwemeCommonLogger.class) {
                    if (ServiceLoader2.commonLoggerImpl == null) {
                        ServiceLoader2.commonLoggerImpl = new AwemeCommonLoggerImpl();
                    }
                }
            }
            iAwemeCommonLogger = ServiceLoader2.commonLoggerImpl;
        }
        this.logger = iAwemeCommonLogger;
    }

    @Override
    public final void LIZ(String str, String str2, String str3) {
        this.logger.LIZ(str, str2, str3);
    }

    @Override
    public final void LIZIZ(String str, String str2, String str3) {
        this.logger.LIZIZ(str, str2, str3);
    }

    @Override
    public final void LIZJ(String str, Throwable th, String str2, String str3) {
        this.logger.LIZJ(str, th, str2, str3);
    }

    @Override
    public final void d(String str, String str2) {
        this.logger.d(str, str2);
    }

    @Override
    public final void e(String str, String str2, Throwable th) {
        this.logger.e(str, str2, th);
    }
}
