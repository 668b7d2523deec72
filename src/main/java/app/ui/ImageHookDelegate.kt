/*
 * Stands in wherever an IInitImageHook is expected, while the real hook is built behind a lazy
 * value from ImageHookProvider. Every override fetches that hook through getHook and forwards its
 * arguments and return value unchanged. The object adds no behaviour of its own, so each call
 * reaches whatever instance the lazy value supplies.
 */
package app.ui

import android.net.Uri
import com.tiktok.ttf.image.task.IInitImageHook
import org.json.JSONObject

object ImageHookDelegate : IInitImageHook {
    /**
     * Holds the factory lambda that builds the hook. JvmField exposes it to Java callers as a
     * plain static field.
     */
    @JvmField
    val hookLazy: LazyValue = LazyFactory2.create { ImageHookProvider.createHook() }

    /**
     * Reads the value on every call and casts it. If the lazy value yields something that is not
     * an IInitImageHook, the cast throws ClassCastException.
     */
    @JvmStatic
    fun getHook(): IInitImageHook {
        return hookLazy.getValue() as IInitImageHook
    }

    override fun getAspectRatioLimit(): Float {
        return getHook().getAspectRatioLimit()
    }

    override fun getDecodeConfig(): HttpHeader2 {
        return getHook().getDecodeConfig()
    }

    override fun getNetworkType(): Int {
        return getHook().getNetworkType()
    }

    override fun getNetworkType2(): Int {
        return getHook().getNetworkType2()
    }

    override fun getTTMockFakeImgUrl(): String? {
        return getHook().getTTMockFakeImgUrl()
    }

    override fun isPreloadEnabled(): Boolean {
        return getHook().isPreloadEnabled()
    }

    /**
     * A null JSONObject is forwarded as is.
     */
    override fun applyConfig(jsonObject: JSONObject?) {
        getHook().applyConfig(jsonObject)
    }

    override fun reportLoadError(uri: Uri, time: Long, enabled: Boolean, errorReport: ErrorReport2) {
        getHook().reportLoadError(uri, time, enabled, errorReport)
    }

    override fun getFallbackFlag(): Boolean? {
        return getHook().getFallbackFlag()
    }

    override fun getImageOptions(): ImageOptions {
        return getHook().getImageOptions()
    }

    override fun isCacheEnabled(): Boolean {
        return getHook().isCacheEnabled()
    }

    override fun isDiskCacheEnabled(): Boolean {
        return getHook().isDiskCacheEnabled()
    }

    override fun isFallbackAllowed(): Boolean {
        return getHook().isFallbackAllowed()
    }

    override fun isMemoryCacheEnabled(): Boolean {
        return getHook().isMemoryCacheEnabled()
    }

    override fun isProgressiveEnabled(): Boolean {
        return getHook().isProgressiveEnabled()
    }

    override fun isRetryEnabled(): Boolean {
        return getHook().isRetryEnabled()
    }

    /**
     * The three nullable arguments are passed in the same order, and the hook's result is returned
     * unchanged.
     */
    override fun createRequest(
        enableDataSourceSupplierForClient: Boolean?,
        string: String?,
        map: Map<*, *>?
    ): SparkSecurityEvent {
        return getHook().createRequest(enableDataSourceSupplierForClient, string, map)
    }

    override fun setCacheKey(str: String?) {
        getHook().setCacheKey(str)
    }

    override fun getImageConfig(): ImageConfig5 {
        return getHook().getImageConfig()
    }

    override fun isLoggingEnabled(): Boolean {
        return getHook().isLoggingEnabled()
    }

    override fun isEnable(): Boolean {
        return getHook().isEnable()
    }
    override fun monitorCommonLog(logType: String, logData: JSONObject) {
        return getHook().monitorCommonLog(logType, logData)
    }

}
