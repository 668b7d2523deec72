/*
 * Returns the enable_ai_imagine_upload_trace boolean from the primary settings provider, read
 * again on each call.
 */
package app.ui;

public final class AiImagineUploadTraceFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_ai_imagine_upload_trace", true, false);
    }
}
