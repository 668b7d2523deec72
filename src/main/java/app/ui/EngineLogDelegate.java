/*
 * Implements EngineLogApi by passing each tag and message through unchanged: verbose, trace, debug
 * and warn calls go straight to TTVideoEngineLog, while error and info calls go through
 * EngineLogger, whose level bits decide whether they reach the MediaBox log.
 */
package app.ui;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

/**
 * Routes engine log calls to TTVideoEngineLog; errors and info go through EngineLogger.
 */
public final class EngineLogDelegate implements EngineLogApi {
    @Override
    public void verbose(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        TTVideoEngineLog.k(tag, message);
    }
    @Override
    public void trace(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        TTVideoEngineLog.t(tag, message);
    }
    @Override
    public void d(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        TTVideoEngineLog.d(tag, message);
    }
    @Override
    public void e(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        // Unlike the direct TTVideoEngineLog calls, this is dropped unless bit 6 of
        // EngineLogger.fallbackLevels is set.
        EngineLogger.logError(tag, message);
    }
    @Override
    public void i(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        // Dropped unless bit 2 of EngineLogger.fallbackLevels is set.
        EngineLogger.logInfo(tag, message);
    }
    @Override
    public void w(String tag, String message) {
        int i = OptimizerHelper.BLACK_DENSE_REGION_VALUE;
        TTVideoEngineLog.w(tag, message);
    }
}
