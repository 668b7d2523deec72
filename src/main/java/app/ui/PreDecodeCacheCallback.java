/*
 * Template callback for pre-decoding one cacheKey. A success sets that key to true in the map
 * supplied by the caller, so several callbacks can share one map. Both outcomes build a debug
 * message and call DsaLogger. A failure leaves the map unchanged, so an earlier true stays set.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.util.concurrent.ConcurrentHashMap;

public final class PreDecodeCacheCallback extends BaseTemplateCallback {
    public final String cacheKey;
    public final ConcurrentHashMap<String, Boolean> cacheMap;

    @Override
    public void onPreDecodeFailed(String errorMsg) {
        DsaLogger logger = DsaLogger.INSTANCE;

        StringBuilder message = StringBuilderUtils.newStringBuilder();
        message.append("onPreDecodeFailed, ");
        message.append(cacheKey);
        message.append(", errorMsg=");
        message.append(errorMsg);
        StringBuilderUtils.release(message);
        logger.getClass();
        DsaLogger.logDebug();
    }

    @Override
    public void onPreDecodeSuccess(TemplateBundle bundle) {
        DsaLogger logger = DsaLogger.INSTANCE;

        StringBuilder message = StringBuilderUtils.newStringBuilder();
        message.append("onPreDecodeSuccess, ");
        message.append(cacheKey);
        StringBuilderUtils.release(message);
        logger.getClass();
        DsaLogger.logDebug();
        // The map is written only after logging; a ConcurrentHashMap allows callbacks on different
        // threads to write at once.
        cacheMap.put(cacheKey, true);
    }

    public PreDecodeCacheCallback(String cacheKey, ConcurrentHashMap<String, Boolean> cacheMap) {
        this.cacheKey = cacheKey;
        this.cacheMap = cacheMap;
    }
}
