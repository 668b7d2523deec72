/*
 * Template-load listener that turns each load stage into a pre-code-cache trace through
 * PreCodeCacheTraceReporter, with one scene name per callback. Error callbacks pass their message
 * with flag 2, which clears only the error code. Success callbacks pass flag 6, which clears both
 * fields, so only the scene is sent. onFinish reports nothing.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

public final class PreCodeCacheTraceListener extends TemplateLoadListener {

    @Override
    public final void onPreload(String errMsg) {
        PreCodeCacheTraceReporter.reportCacheTrace("pre_code_cache_error", null, errMsg, 2);
    }

    @Override
    public final void onCodeCachePost() {
        PreCodeCacheTraceReporter.reportCacheTrace("pre_code_cache_post", null, null, 6);
    }

    @Override
    public final void onDecodeError(String errMsg) {
        PreCodeCacheTraceReporter.reportCacheTrace("pre_decode_error", null, errMsg, 2);
    }

    @Override
    public final void onDecodeSuccess(TemplateBundle templateBundle) {
        PreCodeCacheTraceReporter.reportCacheTrace("pre_decode_success", null, null, 6);
    }

    @Override
    public final void onProgress(String errMsg) {
        PreCodeCacheTraceReporter.reportCacheTrace("preload_error", null, errMsg, 2);
    }

    @Override
    public final void onFinish() {
    }
}
