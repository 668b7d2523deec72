/*
 * Both factories fill every numeric field with 0 and the method with "none", so the two param
 * types differ only in class while carrying the caller's log id.
 */
package app.ui;

/**
 * Builds link parameters marked as "metrics_error".
 */
public final class MetricsErrorFactory {

    public static final LiveCardLinkParams createMetricsError(String logId) {
        return new LiveCardLinkParams(0L, "metrics_error", 0L, 0L, "none", logId);
    }

    public static final TopModuleLinkParams createTopModuleMetricsError(String logId) {
        return new TopModuleLinkParams(0L, "metrics_error", 0L, 0L, "none", logId);
    }
}
