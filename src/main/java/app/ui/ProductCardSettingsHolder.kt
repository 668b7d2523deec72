/*
 * Holds the direct product card setting, read lazily from SettingsManager and replaced by a
 * default with the flag false and an empty list when the setting comes back null.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ECShowProductCardDirectlySettingConfig

import java.util.ArrayList

object ProductCardSettingsHolder {

    val defaultProductCardDirectSetting = ECShowProductCardDirectlySettingConfig(false, ArrayList())

    val productCardDirectSettingLazy = LazyFactory.createLazy {
        SettingsManager.getInstance().getSetting(ECShowProductCardDirectlySettingConfig::class.java) ?:
        defaultProductCardDirectSetting
    }
}
