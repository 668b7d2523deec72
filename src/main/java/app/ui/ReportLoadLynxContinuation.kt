/*
 * Reports a "load_lynx" tracking event for a page URL, recording its Gecko channel, whether a
 * local channel version exists, and whether this is the first load in this launch and since
 * download. EcGeckoCache holds the shared state: per-launch load counts, a first-download map
 * persisted in Keva, and the last reported source. Any exception is passed to
 * ViewUtils.reportError instead of being thrown.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import org.json.JSONObject
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

fun reportLoadLynx(source: String?, url: String?, rootEnterFromType: Int?) {
  try {
      // The stored map is read only while the in-memory map is empty, so it is loaded at most once
      // while entries exist.
      if (EcGeckoCache.firstLaunchMap.isEmpty()) {
          if (EcGeckoCache.keva == null) {
              EcGeckoCache.keva = Keva.getRepo("ecom_gecko_keva_repo")
          }
          val cacheString = EcGeckoCache.keva?.getString("is_first_launch_app", "")
          if (!cacheString.isNullOrEmpty()) {
              // The config flag only selects how HashMap<String, Int> is described to Gson, either
              // through Kotlin's typeOf or through a TypeToken.
              val mapType = if (ServiceLocator.getConfig()?.kotlinTypeOfEnable == true) {
                  typeOf<HashMap<String, Int>>().javaType
              } else {
                  object : TypeToken<HashMap<String, Int>>() {}.type
              }

              // A parse failure leaves an empty map instead of aborting the report.
              val parsedMap = try {
                  JsonMapUtils.getGson().fromJson(cacheString, mapType) as? HashMap<String, Int>
              } catch (e: s) {
                  null
              }
              EcGeckoCache.firstLaunchMap = parsedMap ?: HashMap()
          }
      }

      // Consecutive calls with the same source report only once.
      if (source == EcGeckoCache.lastSessionKey) {
          return
      }
      EcGeckoCache.lastSessionKey = source

      val uri = UriProtector.parse(url)
      // The surl parameter wins; url is the fallback, and an empty string is used when both are
      // absent.
      var targetUrl = UriParamReader.getParam(uri, "surl")
      if (targetUrl.isNullOrEmpty()) {
          targetUrl = UriParamReader.getParam(uri, "url") ?: ""
      }

      try {
          targetUrl = URLDecoder.decode(targetUrl, StandardCharsets.UTF_8.name())
      } catch (e: Exception) {
          ViewUtils.reportError(e)
      }

      var channelName = "null_channel"
      val clientPathInfo = ChannelResolver.resolveChannel(targetUrl, null, true)
      if (clientPathInfo != null) {
          channelName = clientPathInfo.channelName
      }

      // The key joins the channel and the entry type with an underscore, e.g. channel "mall" with
      // type 2 gives "mall_2".
      val loadTimeKey = StringBuilderUtils.build(
          StringBuilderUtils.newBuilder().append(channelName).append('_').append(rootEnterFromType)
      )

      // 1 means first: a missing key yields 1, and the key is set to 0 below, so later loads of
      // the same key report 0.
      val isFirstLoad = EcGeckoCache.loadCounts[loadTimeKey] ?: 1
      val isFirstDownload = EcGeckoCache.firstLaunchMap[channelName] ?: 1

      val localChannelVersion = ChannelNameNormalizer.getLatestChannelVersion(
          AccessKeyProvider.getAccessKey(),
          channelName
      )
      // Any non-null local version counts as an offline Gecko hit.
      val isHitOfflineGecko = localChannelVersion != null

      EcGeckoCache.loadCounts[loadTimeKey] = 0
      // The map is written back only when a channel first flips to 0.
      if (isFirstDownload == 1) {
          EcGeckoCache.firstLaunchMap[channelName] = 0
          val jsonStr = JsonMapUtils.toJson(EcGeckoCache.firstLaunchMap)
          EcGeckoCache.keva?.storeString("is_first_launch_app", jsonStr)
      }

      val eventData = JSONObject()
      eventData.put("step", "load_lynx")
      eventData.put("schema", url)
      eventData.put("channel", channelName)
      if (rootEnterFromType != null) {
        eventData.put("root_enter_from_type", rootEnterFromType)
      }
      eventData.put("is_hit_offline_gecko", if (isHitOfflineGecko) 1 else 0)
      eventData.put("is_first_load_in_launch", isFirstLoad)
      eventData.put("is_first_load_in_download", isFirstDownload)
      // -1 marks that no local version was found.
      eventData.put("inner_latest_channel_version", localChannelVersion ?: -1L)

      EventTracker.report("rd_ec_search_gecko", eventData)

  } catch (e: Exception) {
      ViewUtils.reportError(e)
  }
}
