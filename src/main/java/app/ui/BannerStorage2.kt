/*
 * Holds the current CSI banner data, and toString labels it as Storage.
 */
package app.ui

/**
 * 存储数据类
 */
data class BannerStorage2(
    var currentCSIBannerData: CSIBannerData? = null
) {
    override fun toString(): String = "Storage(currentCSIBannerData=$currentCSIBannerData)"
}
