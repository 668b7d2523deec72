/*
 * Base class for effect callbacks that ignores every log, error, flag and pair call and reports
 * isEnabled as false for any input. All these methods are final, so subclasses cannot turn logging
 * back on. A subclass only has to supply readAll, which takes an InputStream and returns a byte
 * array.
 */
package app.ui;

import java.io.InputStream;
import java.util.Map;

public abstract class NoOpLogSink implements EffectCallbacks {

    @Override
    public final void logEvent(ImageRequest3 imageRequest, Object extras, String pipeline, boolean throwable) {
        // No-op
    }

    @Override
    public final void logError(String tag, Throwable error, String result, Map map) {
        // No-op
    }

    @Override
    public final void logParams(String key, String value, Map<String, String> params) {
        // No-op
    }

    @Override
    public final void logFailure(ImageRequest3 imageRequest, String pipeline, Throwable throwable, boolean stillFetching) {
        // No-op
    }

    @Override
    public final void logMessage(String message) {
        // No-op
    }

    @Override
    public final void logWarning(String warning) {
        // No-op
    }

    @Override
    public final void logFlag(ImageRequest3 imageRequest, String extras, boolean flag) {
        // No-op
    }

    @Override
    public final void logPair(String key, String value) {
        // No-op
    }

    @Override
    public final void logEventWithParams(String event, String key, Map<String, String> params) {
        // No-op
    }

    @Override
    public final void logBoolean(String key, String value, boolean flag) {
        // No-op
    }

    @Override
    public final boolean isEnabled(String exception) {
        // False for every argument, null included.
        return false;
    }

    public abstract byte[] readAll(InputStream inputStream);
}
