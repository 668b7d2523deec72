/*
 * Holds three settings configs, with each property delegated to a LazyFactory.create delegate for
 * its config type.
 */
package app.ui

object EcSettingsHolder {
    val vmSdkConfig: ec_vm_sdk_config by LazyFactory.create<ec_vm_sdk_config>()
    val newicConfig: ec_newic_config by LazyFactory.create<ec_newic_config>()
    val shopDescHeightConfig: ec_shop_desc_height_config by LazyFactory.create<ec_shop_desc_height_config>()
}
