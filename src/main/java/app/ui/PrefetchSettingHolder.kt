/*
 * Holds the lazily created prefetch setting flag read by the initial icon prefetch.
 */
package app.ui

object PrefetchSettingHolder {
    val lazyEnabled = LazyFactory.create { FullWidthBoxCarouselPrefetchSetting.isEnable() }
}
