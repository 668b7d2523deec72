/*
 * Compares the current has-mall setting with the value saved at the last check, saves the new
 * value, and reports the tab state only when the two differ. Any exception inside the check is
 * swallowed.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.mall.ui.MallMainActivityAssem

class MallTabStateCheckCoroutine(
    private val assem: MallMainActivityAssem
) {
    fun invoke() {
        TraceSection.begin(TRACE_NAME)
        // Any failure while checking the tab state is ignored
        runCatching {
            val keva: Keva = KevaStorageHolder.kevaLazy.value
            // Defaults to false, so the first check on a device that has the mall counts as a
            // change.
            val wasVisible = keva.getBoolean("last_check_has_mall", false)
            val isVisible = SettingsHelper.hasMall()
            KevaStorageHolder.kevaLazy.value.storeBoolean("last_check_has_mall", isVisible)
            PaymentLogger2.logLazy { "checkMallTabState last_check_has_mall=$wasVisible has_mall=$isVisible" }
            if (wasVisible != isVisible) {
                val isInMainTab = SettingsHelper.isShopTab()
                val isInMallTab = SettingsHelper.isShopMall()
                // A tab name is resolved only when the shop is the main tab or the mall tab, and
                // Shop is used when both hold. The name is empty when there is no activity.
                val tabName = if (isInMainTab || isInMallTab) {
                    assem.getMainActivity()?.let { a ->
                        EnterFromResolver.resolve(a, if (isInMainTab) "Shop" else "SHOP_MALL")
                    }?.first ?: ""
                } else ""
                MallEventTracker.reportTabState(tabName, isInMainTab, isInMallTab, SettingsHelper.isMallFlag())
            }
        }
        TraceSection.end(TRACE_NAME)
    }

    companion object {
        private const val TRACE_NAME = "MallMainActivityAssem@49df.checkMallTabState\$1"
    }
}
