/*
 * Wraps the lookup of the default main tab from MainPageFragmentTabEmptyMgrImpl in a LazyFactory2
 * holder.
 */
package app.ui

object DefaultLazySetting {

    val defaultSettingLazy = LazyFactory2.of { MainPageFragmentTabEmptyMgrImpl.getDefaultMainTab() }
}
