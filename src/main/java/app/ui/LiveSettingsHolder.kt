/*
 * Holds lazily read values for two live settings, and a null product-link setting becomes false.
 */
package app.ui

object LiveSettingsHolder {
    val settingValueA = lazy {
        LivePluginProperties.LIVE_SDK_COMMERCE_PRODUCT_LINK_ON_PRODUCT_CARD.value ?: false
    }

    val settingValueB = lazy {
        LiveSettingKeys.LIVE_PICTURE_IN_PICTURE_ROOM_SWITCH_SETTING.value
    }
}
