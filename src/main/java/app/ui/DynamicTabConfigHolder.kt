/*
 * Holds the dynamic tab config, copied from settings on first access, and an all-null default.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.settings.DynamicTabConfigModel

object DynamicTabConfigHolder {
    val tabConfigLazy: Lazy<DynamicTabConfigModel> = lazy {
        // Read once; later reads reuse the copy.
        with(IESSettingsProxy.getTabDynamicIcon()) {
            DynamicTabConfigModel(
                anchor = anchor,
                animator = animator,
                icon = icon
            )
        }
    }

    val defaultConfig = DynamicTabConfigModel(null, null, null)
}
