/*
 * Uses the same event-key mapping as PreloadEventReporter but sends every event to
 * PreloadLoggerSecondary.reportError. Callbacks with a string argument forward it as the message;
 * the rest send an empty string.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

/**
 * Reports Lynx template preload lifecycle events through {@link PreloadLoggerSecondary}.
 */
public final class PreloadEventReporterAlt extends BaseTemplateCallback {

    @Override
    public final void onPreload(String str) {
        PreloadLoggerSecondary.reportError("pre_code_cache_error", str);
    }

    @Override
    public final void onPreCodeCachePost() {
        PreloadLoggerSecondary.reportError("pre_code_cache_post", "");
    }

    @Override
    public final void onPreDecodeError(String str) {
        PreloadLoggerSecondary.reportError("pre_decode_error", str);
    }

    @Override
    public final void onPreDecodeSuccess(TemplateBundle templateBundle) {
        // The decoded bundle is ignored; only the event key is logged.
        PreloadLoggerSecondary.reportError("pre_decode_success", "");
    }

    @Override
    public final void onProgress(String str) {
        PreloadLoggerSecondary.reportError("preload_error", str);
    }

    @Override
    public final void onBytesReady(byte[] bArr, ResourceResponse2 resourceResponse, ResourceResponse3 resourceRequest2) {
        // The bytes and response objects are dropped; only the success key is sent.
        PreloadLoggerSecondary.reportError("preload_success", "");
    }
}
