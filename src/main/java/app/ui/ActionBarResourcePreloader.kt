/*
 * Gathers the image urls from an action bar button strategy config into an ordered set, each
 * tagged with the sticker style it should load as. It also records those urls as extras on a new
 * resource-load event chain. The companion function does this work on its own, with no instance
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ActionBarButtonStrategyConf
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService

internal class ActionBarResourcePreloader {

    val primaryResourceLazy = lazy { StringBuilder() }
    val secondaryResourceLazy = lazy { StringBuilder() }

    companion object {
        /**
         * Collects the image urls of [conf] paired with their sticker style and reports each url
         * to the resource load chain.
         */
        @JvmStatic
        fun collectPreloadUrls(
            conf: ActionBarButtonStrategyConf
        ): Set<Pair<String, StickerStyle>> {
            // LinkedHashSet keeps the order animate, static, icon, dark icon and drops a repeated
            // url-style pair. For example, icon and iconDark with the same url yield one entry.
            val urls = LinkedHashSet<Pair<String, StickerStyle>>()
            val animateKey = StickerStyle.ANIMATED_STICKER
            val staticKey = StickerStyle.STATIC_STICKER
            val stableKey = StickerStyle.STABLE_STICKER
            conf.animateUrl?.let { url ->
                urls.add(url to animateKey)
            }
            conf.staticUrl?.let { url ->
                urls.add(url to staticKey)
            }
            // Light and dark icons both get the stable style, so only the url tells them apart in
            // the result.
            conf.icon?.let { url ->
                urls.add(url to stableKey)
            }
            conf.iconDark?.let { url ->
                urls.add(url to stableKey)
            }
            // A new chain is created on each call. Each of the four config urls is put on it as an
            // extra, and these lines do not check for null first.
            val chain = ServiceManager.get().getService(IDMResourceLoadService::class.java)
                .newEventChain(DimensionType.DIMENSION_UID, true)
            chain.putExtra("action_bar_image_preload", conf.animateUrl)
            chain.putExtra("action_bar_image_preload", conf.staticUrl)
            chain.putExtra("action_bar_image_preload", conf.icon)
            chain.putExtra("action_bar_image_preload", conf.iconDark)
            return urls
        }
    }
}
