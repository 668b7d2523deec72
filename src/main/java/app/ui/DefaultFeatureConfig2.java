package app.ui;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fixed configuration in which every boolean flag returns true, the log level is DEFAULT and the
 * media type is VIDEO. Every map-returning getter returns null regardless of its arguments.
 */
public final class DefaultFeatureConfig2 implements EventListener12 {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSampled() {
        return true;
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public boolean isBatchEnabled() {
        return true;
    }

    @Override
    public LogLevel getLogLevel() {
        return LogLevel.DEFAULT;
    }

    @Override
    public boolean isAsyncEnabled() {
        return true;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isVerbose() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public boolean isRetryEnabled() {
        return true;
    }

    /**
     * This getter returns null rather than an empty map, and so do the other five HashMap getters
     * below, so a caller that reads these maps must check for null first.
     */
    @Override
    public HashMap getCustomData(String eventName, boolean isEnabled) {
        return null;
    }

    @Override
    public MediaType3 getMediaType() {
        return MediaType3.VIDEO;
    }

    @Override
    public HashMap getPayload(String action, JSONObject data) {
        return null;
    }

    @Override
    public HashMap getHeaders(String eventName) {
        return null;
    }

    @Override
    public HashMap getOptions(String eventName, boolean bool) {
        return null;
    }

    @Override
    public HashMap getTags(String action) {
        return null;
    }

    @Override
    public HashMap getExtraParams(String eventName) {
        return null;
    }
}
