/*
 * Gates the template tab on a cached count above 0 and on the tab service's own check.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.template.ITemplateTabBaseService

object FeatureFlags43 {
    private val countLazy by lazy { FlowerInfoUtils.getFilterFavoriteNum() }

    @JvmStatic
    fun isTemplateTabEnabled(): Boolean {
        val count = countLazy
        if (count <= 0) {
            return false
        }
        // An absent service gives null, which is not equal to true, so the result is false.
        return pluggableSpi(ITemplateTabBaseService::class.java)?.isTabEnabled() == true
    }
}
