/*
 * Template preload callback that forwards each lifecycle event to SceneErrorReporter under a fixed
 * event key. Callbacks that carry a message pass it along. The others pass an empty string and
 * drop their payload.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

public final class PreloadEventReporter extends BaseTemplateCallback {

    @Override
    public final void onPreload(String str) {
        SceneErrorReporter.reportError("pre_code_cache_error", str);
    }

    @Override
    public final void onPreCodeCachePost() {
        SceneErrorReporter.reportError("pre_code_cache_post", "");
    }

    @Override
    public final void onPreDecodeError(String str) {
        SceneErrorReporter.reportError("pre_decode_error", str);
    }

    @Override
    public final void onPreDecodeSuccess(TemplateBundle templateBundle) {
        SceneErrorReporter.reportError("pre_decode_success", "");
    }

    @Override
    public final void onProgress(String str) {
        SceneErrorReporter.reportError("preload_error", str);
    }

    @Override
    public final void onBytesReady(byte[] bArr, ResourceResponse2 resourceResponse, ResourceResponse3 resourceRequest2) {
        // The byte array and both response objects are not inspected; only the event key is
        // reported.
        SceneErrorReporter.reportError("preload_success", "");
    }
}
