/*
 * Defers resolving the reaction analytics service through a lazy holder; getAnalytics can return
 * null, so callers use safe calls.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics

object ReactionAnalyticsHolder {

    val analyticsLazy: DeferredValue2<IIMMessageReactionAnalytics?> =
        LazyFactory2.createLazy { pluggableSpiForReal(IIMMessageReactionAnalytics::class.java) }

    fun getAnalytics(): IIMMessageReactionAnalytics? = analyticsLazy.value
}
