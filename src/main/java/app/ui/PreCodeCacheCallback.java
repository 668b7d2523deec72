/*
 * Template preload callback that logs each stage through PreloadLogger and records progress for
 * one cacheKey. Two stages change shared state: posting the code cache and a successful
 * pre-decode. Each sets a true flag in its own CacheRegistry3 map. Failures and preload success
 * only log, so earlier flags are never cleared here.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

public final class PreCodeCacheCallback extends BaseTemplateCallback {
    public final String cacheKey;

    public PreCodeCacheCallback(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void onPreCodeCacheFailed(String msg) {
        PreloadLogger.log(
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onPreCodeCacheFailed, msg: ").append(msg)));
    }

    @Override
    public void onPreCodeCachePosted() {
        PreloadLogger.log(
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onPreCodeCachePosted, msg: ").append("post js cache generating")));
        // Marks that code-cache generation was posted for this key, not that it finished.
        CacheRegistry3.codeCachePosted.put(cacheKey, true);
    }

    @Override
    public void onPreDecodeFailed(String msg) {
        PreloadLogger.log(StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onPreDecodeFailed, msg: ").append(msg)));
    }

    @Override
    public void onPreDecodeSuccess(TemplateBundle bundle) {
        PreloadLogger.log("onPreDecodeSuccess");
        // Separate map from codeCachePosted, so a key can be decoded without a posted code cache
        // and the reverse.
        CacheRegistry3.preDecoded.put(cacheKey, true);
    }

    @Override
    public void onPreloadFailed(String msg) {
        PreloadLogger.log(StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onPreloadFailed, msg: ").append(msg)));
    }

    @Override
    public void onPreloadSuccess() {
        PreloadLogger.log("onPreloadSuccess");
    }
}
