/*
 * Walks the mix-mall card list in order and performs one preparation step for each card, chosen by
 * its action string. precreate and predecode resolve a channel for the card's type and container.
 * For gec_card or lynx containers they pass a single-card request to MynaPreloadUtil or
 * GaidProvider; other containers and unresolved channels do nothing. Two more actions warm the
 * stored homepage cache data and the global props, and unknown actions are counted. The callback
 * goes only to the gec_card paths, state to both lynx paths, and the global context only to lynx
 * precreation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.ECMixMallCardConfig
import com.ss.android.ugc.aweme.ecommerce.mall.settings.ECMixMallCardModelV2
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import com.tiktok.myna.preload.MynaTemplatePreloadInfo

class PreloadV2Job(
    private val cards: List<ECMixMallCardModelV2>,
    private val callback: PreloadCallback20,
    private val state: MixMallPreloadState,
    private val v: GlobalContext2,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MixMallUtils@2261.executePreloadV2\$1")

        // Cards are handled one after another in this coroutine, and no branch ends the loop
        // early, so every card is visited unless a call throws.
        for (config in cards) {
            when (config.action) {
                "precreate" -> {
                    val channel =
                        GaidProvider.resolveBizKey(
                            config.type,
                            config.containerType
                        )
                    // A null channel means no key was resolved for this type and container pair,
                    // and the card is skipped silently.
                    if (channel != null) {
                        if (config.containerType == "gec_card") {
                            val channelList = listOf(
                                MynaTemplatePreloadInfo(
                                    config.type,
                                    channel,
                                    config.count
                                )
                            )
                            // The font load starts before the first gec_card preload, and
                            // fontLoadStarted is set after MallFontLoader.load() returns;
                            // fontLoaded itself is not set here.
                            if (!GaidProvider.fontLoaded.get()) {
                                MallFontLoader.load()
                                GaidProvider.fontLoadStarted.set(true)
                            }
                            // precreate uses the context-taking preload with the app context,
                            // while predecode below uses preloadAsync without one.
                            MynaPreloadUtil.preloadWithContext(
                                "MixMall",
                                AppContextHolder20.getContext(),
                                MynaGeckoChannelPreloadInfo(channelList),
                                callback
                            )
                        } else if (config.containerType == "lynx") {
                            // Lynx precreation is tagged BEFORE_MALL and also receives the global
                            // context, which the predecode path does not get.
                            GaidProvider.precreateLynxCards(
                                listOf(
                                    ECMixMallCardConfig(
                                        config.type,
                                        config.count,
                                        channel
                                    )
                                ),
                                PreloadTrigger2.BEFORE_MALL,
                                state,
                                v,
                            )
                        }
                    }
                }
                "predecode" -> {
                    val channel =
                        GaidProvider.resolveBizKey(
                            config.type,
                            config.containerType
                        )
                    if (channel != null) {
                        if (config.containerType == "gec_card") {
                            val channelList = listOf(
                                MynaTemplatePreloadInfo(
                                    config.type,
                                    channel,
                                    config.count
                                )
                            )
                            // The same font check as in precreate, so whichever action comes first
                            // starts the load.
                            if (!GaidProvider.fontLoaded.get()) {
                                MallFontLoader.load()
                                GaidProvider.fontLoadStarted.set(true)
                            }
                            MynaPreloadUtil.preloadAsync(
                                "MixMall",
                                MynaGeckoChannelPreloadInfo(channelList),
                                callback
                            )
                        } else if (config.containerType == "lynx") {
                            GaidProvider.predecodeLynxCards(
                                listOf(
                                    ECMixMallCardConfig(
                                        config.type,
                                        config.count,
                                        channel
                                    )
                                ),
                                PreloadTrigger2.BEFORE_MALL,
                                state,
                            )
                        }
                    }
                }
                "preload_mall_cache_data" -> {
                    // A missing stored value becomes an empty string, so preloadMallCacheData
                    // always receives a non-null string.
                    val cacheData = MMKStorageUtil.getString("mix_mall_homepage_cache", "") ?: ""
                    GaidProvider.preloadMallCacheData(
                        cacheData,
                        null
                    )
                }
                "preload_global_props_no_deps" -> {
                    // Reading value forces both lazies to initialise now, and the results are
                    // discarded.
                    GaidProvider.globalPropsLazy.value
                    GaidProvider.extraGlobalPropsLazy.value
                }
                else -> {
                    "executePreloadV2, unknown config = $config"
                    // Unknown actions are only counted, and the loop continues with the next card.
                    PerfLogger.onUnknownConfig()
                }
            }
        }

        TraceLogger.end("MixMallUtils@2261.executePreloadV2\$1")
    }
}
