package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiJsonConfig
import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinEventGameGeckoPreloadConfiguration
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS277S0000000_1

internal object BulletinCacheManager {
    @Volatile var bufferedCache: BufferedCache? = null
    @Volatile var predecodeStarted: Boolean = false

    fun getOrCreateBufferedCache(): BufferedCache {
        val uid = (SSTimeUtils.getAccountUserService() as AccountUserService).getCurUserId()
        val cur = bufferedCache
        if (cur != null && cur.uid == uid) return cur
        return BufferedCache(uid, false, null).also { bufferedCache = it }
    }

    fun preloadBulletinResources(
        cache: BufferedCache,
        needTemplateGecko: Boolean,
        needPredecodeGecko: Boolean,
        coroutineScope: LifecycleCoroutineScope,
        context: Context?
    ) {
        if (needTemplateGecko) {
            cache.haveEnteredInbox = true
            CoroutineLauncher6.launch(coroutineScope, CoroutineDispatchers.backgroundDispatcher, null, BulletinEmojiGeckoFetchAction(null), 2)
            // Preload bulletin gecko channels when the dynamic opt setting is on
            context?.let {
                val optEnabled = SettingsManager2.getPrimaryProvider()
                    .getBoolean(31744, "enable_bulletin_dynamic_opt", true, true)
                if (optEnabled) {
                    BulletinUtils.logHybrid("tryLoadBulletinGeckoChannels")
                    val imageResPath = BulletinImageGeckoManager2.getImageResPath("quick_create_sheet", "bg", PopupTextUtils.isDarkTheme(it))
                    BulletinImageGeckoManager2.preloadChannels(
                        imageResPath,
                        coroutineScope,
                        AFwS277S0000000_1.`get$arr$`(18)
                    )
                    preloadGeckoChannel(
                        coroutineScope,
                        "tiktok_social_inbox_lynx",
                        "pages/mobpage/template.js",
                        AFwS217S0000000_1.`get$arr$`(145),
                        AFwS217S0000000_1.`get$arr$`(146)
                    )
                } else {
                    BulletinUtils.logHybrid("tryLoadBulletinGeckoChannels disabled")
                }
            }
            // 拉取事件游戏预加载 config 中的 image 素材
            (BulletinGeckoPreloadHolder.getPreloadConfig() as BulletinEventGameGeckoPreloadConfiguration?)
                ?.preloadGeckoResourceModelList
                ?.forEach { geckoResModel ->
                    BulletinImageGeckoManager.getStyleResourcesIndividually(
                        geckoResModel,
                        coroutineScope,
                        Collections.singletonList(BulletinResourceItem.IMAGE),
                        CoroutineDispatchers.backgroundDispatcher,
                        BulletinEventGameGeckoLogger(null)
                    )
                }
        }
        if (needPredecodeGecko &&
            SettingsManager2.getPrimaryProvider().getBoolean(31744, "bulletin_hybrid_predecode_setting", true, true)) {
            predecodeStarted = true
            // Predecode every configured inbox lynx scheme; failures are swallowed
            runCatching {
                val urls = ArrayList<String>()
                (BulletinLynxSchemeConfig.getSchemeMap() as Map<*, *>).entries.forEach { entry -> urls.add(entry.value as String) }
                val fallbackKitView = LynxKitViewCache.fallbackKitView
                BulletinForestLoader.preloadUrls(
                    ViewCacheHolder().apply { this.name = "social_inbox_lynx_biz" },
                    urls,
                    PreloadResultListener(),
                    null,
                    24
                )
            }
        }
    }

    fun preloadGeckoChannel(coroutineScope: LifecycleCoroutineScope, accessKey: String, channel: String, onLoaded: kotlin.jvm.functions.Function1<*, *>, onFailed: kotlin.jvm.functions.Function1<*, *>) {
        CoroutineLauncher6.launch(coroutineScope, CoroutineDispatchers.backgroundDispatcher, null, GeckoCustomChannelCoroutine(accessKey, channel, null, onLoaded, onFailed), 2)
    }

    fun getEmojiIcon(category: String): Int = when (category) {
        "Recently used" -> R.raw.icon_clock
        "People & Body" -> R.raw.icon_thumbs_up
        "Smileys & Emotion" -> R.raw.icon_emoji
        "Animals & Nature" -> R.raw.icon_paw
        "Food & Drink" -> R.raw.icon_cup
        "Activities" -> R.raw.icon_basketball
        "Travel & Places" -> R.raw.icon_map
        "Objects" -> R.raw.icon_bulb
        "Symbols" -> R.raw.icon_number
        else -> R.raw.icon_clock
    }

    fun getCategoryTitle(category: String): String = when (category) {
        "Recently used" -> ColorUtils10.getString(R.string.eco)
        "People & Body" -> ColorUtils10.getString(R.string.ecw)
        "Smileys & Emotion" -> ColorUtils10.getString(R.string.ecp)
        "Animals & Nature" -> ColorUtils10.getString(R.string.ecq)
        "Food & Drink" -> ColorUtils10.getString(R.string.ecr)
        "Activities" -> ColorUtils10.getString(R.string.ecs)
        "Travel & Places" -> ColorUtils10.getString(R.string.ect)
        "Objects" -> ColorUtils10.getString(R.string.ecu)
        "Symbols" -> ColorUtils10.getString(R.string.ecv)
        else -> ""
    }

    fun saveEmojiJsonConfig(config: BulletinEmojiJsonConfig?) {
        val current = getOrCreateBufferedCache()
        bufferedCache = BufferedCache(current.uid, current.haveEnteredInbox, config)
        BulletinUtils.logBoard("gecko store data: $config")
    }
}
