/*
 * Template-load listener that reports each load stage to PreCodeCacheTracer, with one scene name
 * per callback. Error callbacks forward their message with flag 2, which clears only the error
 * code. Success callbacks, including onBytesReady as preload_success, use flag 6, which clears
 * both fields. The bytes, response and request that onBytesReady receives are not included in the
 * event.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

public final class PreCodeCacheTracerListener extends TemplateLoadListener {
    @Override
    public final void onPreload(String str) {
        PreCodeCacheTracer.reportCacheTrace("pre_code_cache_error", null, str, 2);
    }

    @Override
    public final void onCodeCachePost() {
        PreCodeCacheTracer.reportCacheTrace("pre_code_cache_post", null, null, 6);
    }

    @Override
    public final void onDecodeError(String str) {
        PreCodeCacheTracer.reportCacheTrace("pre_decode_error", null, str, 2);
    }

    @Override
    public final void onDecodeSuccess(TemplateBundle templateBundle) {
        PreCodeCacheTracer.reportCacheTrace("pre_decode_success", null, null, 6);
    }

    @Override
    public final void onProgress(String str) {
        PreCodeCacheTracer.reportCacheTrace("preload_error", null, str, 2);
    }

    @Override
    public final void onBytesReady(byte[] bArr, ResourceResponse2 resourceRespose, ResourceResponse3 lynxResourceRequest) {
        PreCodeCacheTracer.reportCacheTrace("preload_success", null, null, 6);
    }
}
