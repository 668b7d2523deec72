/*
 * Decides whether the sticker plugin may be used and hands out its IMStickerApi, falling back to
 * NoOpStickerApi.DEFAULT when none is available. When FeatureGate is on, getApi asks
 * AabPluginServiceProxy for the delegate and keeps the first non-null result in the volatile
 * cachedApi, unless the overseas-mode setting is on. getApiOrFallback and getApiWithPost go
 * through getApi only when the gate is on, and otherwise return lazyApi.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

object IMStickerApiProvider {

    private val lazyApi by lazy { NoOpStickerApi.DEFAULT }

    @Volatile
    private var cachedApi: IMStickerApi? = null

    @JvmStatic
    fun isPluginEnabled(): Boolean {
        // The gate being off means true; with the gate on, overseas mode gives false, and
        // otherwise the result is the plugin readiness check.
        if (FeatureGate.isEnabled()) {
            if (!ConfigSetting.isOverseaeModeInternal.value) {
                return AabPluginServiceProxy.checkPluginReady(true, false)
            }
            return false
        }
        return true
    }

    /**
     * 返回插件提供的 IMStickerApi，取到后缓存；配置开关打开时返回 null。
     *
     * @return IMStickerApi?
     */
    fun getApi(): IMStickerApi? {
        // 双重检查锁定
        var api = cachedApi
        // The volatile read skips the lock once an API is cached, and the re-read under the lock
        // stops two threads from both fetching a delegate. In overseas mode the result is null. A
        // null delegate is not cached, so the next call tries again.
        if (api == null) {
            synchronized(this) {
                if (ConfigSetting.isOverseaeModeInternal.value) {
                    cachedApi = null
                } else {
                    api = cachedApi
                    if (api == null) {
                        val delegateApi = AabPluginServiceProxy.getDelegateApi() as IMStickerApi?
                        if (delegateApi != null) {
                            api = delegateApi
                            cachedApi = api
                        }
                    }
                }
            }
        }
        return api
    }

    fun getApiOrFallback(): IMStickerApi {
        return if (FeatureGate.isEnabled()) {
            getApi() ?: NoOpStickerApi.DEFAULT
        } else {
            lazyApi
        }
    }

    fun getApiWithPost(view: View, autoHide: Boolean): IMStickerApi {
        return if (FeatureGate.isEnabled()) {
            // The visibility check runs when the posted block runs, so a view hidden in the
            // meantime is left untouched.
            getApi() ?: run {
                if (autoHide) {
                    HandlerHook.viewPost(view) {
                        if (view.isShown) {
                            view.visibility = View.GONE
                        }
                    }
                }
                NoOpStickerApi.DEFAULT
            }
        } else {
            lazyApi
        }
    }

}
