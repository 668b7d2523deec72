/*
 * Routes Spark page opens to a registered Pigeon connection manager whose urlKey appears in the
 * url's surl query parameter. openInternal reports the hit, calls LJJJLIIL and attaches the
 * manager to the container. For chat managers it also merges the cached IM value for the url's
 * shop into the "seller_im" cache entry. The manager and a new PigeonSparkInterceptor are stored
 * on the context only when no manager is stored yet. reportInterceptor logs the hit with shop id
 * and cache status.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

class PigeonSparkRouter : SparkPresentRouteSink {

  /**
   * state is ignored, and isInited is false, so no post-create hook runs from here.
   */
  override fun open(context: SparkContext, url: String, state: String) {
    openInternal(context, url, false)
  }

  override fun isRegistered(scene: String): Boolean {
    // Scenes are matched by sceneName, unlike openInternal, which matches by urlKey.
    return PigeonConnectionManager.instanceRegistry.value.any { it.sceneName == scene }
  }

  /**
   * 通用的 Spark 路由逻辑。
   *
   * @param context Spark 上下文
   * @param url 目标 URL
   * @param isInited 为 true 时，若宿主为 SparkActivity，则直接触发 interceptor 的 onActivityPostCreate
   */
  fun openInternal(context: SparkContext, url: String?, isInited: Boolean) {
    if (url == null) return
    // Matching uses the surl parameter, not the whole url; a url without surl is ignored.
    val surl =
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(url), "surl") ?: return
    // The first registered manager whose urlKey is a substring of surl wins, so registry order
    // settles overlapping keys.
    val matchedClient = PigeonConnectionManager.instanceRegistry.value.find {
      surl.contains(
          it.urlKey,
      )
    } ?: return

    // 上报：Interceptor 命中 Pigeon 拦截
    reportInterceptor(matchedClient, "enter", url)
    context.LJJJLIIL(
        1,
        "use_native_pigeon_sdk"
    )
    // Attaching happens on every matching open, even when the context already stores a manager.
    matchedClient.attach(context.containerId, null)

    if (matchedClient is PigeonChatManagerMarker) {
      // 将缓存的 im 数据合并写入 seller_im
      val allIm = SellerImCache.extractShopId(url)
      val cacheKey = SellerImCache.buildCacheKey(allIm)
      val cachedValue = SellerImCache.cache.get(cacheKey)
      if (cachedValue != null) {
        val sellerImValue = EcomCacheManager.getCachedValue("seller_im", null)
        if (sellerImValue.isNullOrEmpty()) {
          EcomCacheManager.putCachedValue("seller_im", EcomCacheManager.cacheGroup, cachedValue)
        } else {
          // Keys from the cached value overwrite the same keys in seller_im, e.g. {"a":1,"b":2}
          // merged with {"b":3} gives {"a":1,"b":3}. A parse failure leaves seller_im unchanged.
          runCatching {
            val sellerImObj = JSONObject(sellerImValue)
            val cacheObj = JSONObject(cachedValue)
            for (key in cacheObj.keys()) {
              sellerImObj.put(key, cacheObj.get(key))
            }
            EcomCacheManager.putCachedValue("seller_im", EcomCacheManager.cacheGroup, sellerImObj.toString())
          }
        }
      }
    }

    // This guard keeps repeated opens on one context from adding further interceptors; the first
    // stored manager stays.
    if (context.LJ(PigeonConnectionManager::class.java) == null) {
      context.LJIL(PigeonConnectionManager::class.java, matchedClient)
      val interceptor = PigeonSparkInterceptor(this)
      context.LJJLIIIIJ(interceptor)

      // With isInited true and a SparkActivity host, onActivityPostCreate is called directly with
      // a null bundle.
      if (isInited) {
        val sparkHost = context.LJ(SparkHost::class.java)
        if (sparkHost is SparkActivity) {
          interceptor.onActivityPostCreate(sparkHost, null)
        }
      }
    }
  }

  companion object {
    /** 上报「interceptor」事件 */
    @JvmStatic
    fun reportInterceptor(scene: PigeonConnectionManager, action: String, url: String) {
      val allIm = SellerImCache.extractShopId(url)
      val cacheKey = SellerImCache.buildCacheKey(allIm)
      val cachedValue = SellerImCache.cache.get(cacheKey)
      // is_cache is 1 only for a non-empty cached value, and status_code is 2 when no shop id is
      // found in the url.
      val hasCache = !cachedValue.isNullOrEmpty()
      EventLogger.log(
          "pigeon_router_interceptor",
          hashMapOf(
              "client" to scene.clientName,
              "shop_id" to SellerImCache.extractShopId(url),
              "scenario" to scene.clientName,
              "action" to action,
              "use_native_pigeon_sdk" to if (PigeonSdkSwitch.isEnabled()) 1 else 0,
              "status_code" to if (SellerImCache.extractShopId(url).isEmpty()) 2 else 1,
              "is_cache" to if (hasCache) 1 else 2,
          ))
    }
  }
}
