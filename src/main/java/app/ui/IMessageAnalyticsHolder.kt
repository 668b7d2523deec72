/*
 * Hands out the IMessageAnalyticsUtils held by a LazyRef over getIMessageAnalyticsUtils, through
 * one static getter that Java can call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils

object IMessageAnalyticsHolder {

    private val analyticsUtilsLazy: LazyRef<IMessageAnalyticsUtils> =
        Lazies.createLazy({
            IMessageAnalyticsUtils.getIMessageAnalyticsUtils()
        })

    @JvmStatic
    fun getAnalyticsUtils(): IMessageAnalyticsUtils {
        return analyticsUtilsLazy.value
    }
}
