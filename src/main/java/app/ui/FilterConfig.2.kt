/*
 * Filter settings whose defaults are a 15-second time window, GIF filtering on, empty camera
 * package and album lists, and a minimum cluster size of 3.
 */
package app.ui

data class FilterConfig(
    val timeWindowSeconds: Int = 15,
    val enableGifFilter: Boolean = true,
    val customCameraPackages: List<String> = emptyList(),
    val scanAlbumWhiteList: List<String> = emptyList(),
    val scanAlbumBlackList: List<String> = emptyList(),
    val minClusterSize: Int = 3
)
