/*
 * A Runnable that reports whether the mall tab exists. It compares where settings place the tab
 * with where the main activity's home tab ability finds it, and sends the event only if either
 * source finds a top or bottom tab. Throwables that ThrowableFilter marks as ignorable are
 * swallowed, and the rest are rethrown.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.ecommerce.mall.ui.MallMainActivityAssem
import com.ss.android.ugc.aweme.scope.MainActivityScope

class MallTabExistEventTask(
    private val assem: MallMainActivityAssem,
    private val source: MallTabSource,
) : Runnable {

    override fun run() {
        TraceSection.begin(TRACE_RUN)
        try {
            sendMallTabExistEvent()
        } catch (e: Throwable) {
            if (!ThrowableFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceSection.end(TRACE_RUN)
    }

    fun sendMallTabExistEvent() {
        // The top tab is checked first, so when settings report both placements the result is
        // "homepage_top_tab".
        val showFromMall = when {
            SettingsHelper.isTopTab() ->
                "homepage_top_tab"
            SettingsHelper.isBottomTab() ->
                "homepage_bottom_tab"
            else -> "unknown"
        }
        val showFromHomePage = assem.getMainActivity()?.getMainActivityScope()
            ?.getHomeTabAbility()?.let { ability: HomeTabAbility ->
                when {
                    ability.hasTopTab("Shop") ->
                        "homepage_top_tab"
                    ability.isShopInBottomTab() ->
                        "homepage_bottom_tab"
                    else -> "unknown"
                }
            } ?: "null"

        // Either source is enough. For example, "unknown" from settings with "homepage_bottom_tab"
        // from the homepage still sends the event.
        if (showFromMall == "homepage_top_tab" ||
            showFromMall == "homepage_bottom_tab" ||
            showFromHomePage == "homepage_top_tab" ||
            showFromHomePage == "homepage_bottom_tab"
        ) {
            MallEventTracker.sendEvent("rd_tiktokec_mall_tab_exist", hashMapOf<String, Any?>(
                "from_type" to source.value,
                "show_from_mall" to showFromMall,
                "show_in_homepage" to showFromHomePage
            ))
        }
    }

    companion object {
        private const val TRACE_RUN = "MallMainActivityAssem@49df.sendMallTabExistEvent\$1"
    }
}
