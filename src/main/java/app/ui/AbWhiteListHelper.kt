/*
 * Loads a ConfigModel once, on first use, from FeedLynxCardConfigSupplier; a style counts as
 * whitelisted only when that config is non-null, enabled and its whiteList contains the style.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.ConfigModel

object AbWhiteListHelper {
    private val configLazy = lazy(FeedLynxCardConfigSupplier())
    val DEFAULT_CONFIG = ConfigModel(
        false,
        false,
        null,
        true
    )

    fun currentConfig(): ConfigModel? = configLazy.value

    fun isInWhiteList(style: Int): Boolean {
        return currentConfig()?.enable == true && currentConfig()?.let {
            it.whiteList?.contains(style) == true
        } == true
    }
}
