/*
 * Holds one bottom tab's launch settings: its top tabs and the index of the default one.
 */
package app.ui

data class BottomTabLaunchConfiguration(
    val defaultTopTabNumber: Int,
    val bottomCameraShootMode: BottomTabKind,
    val topTabs: List<TabEntry>,
) {
    val topTabTypesLazy = lazy {
        topTabs.map { it.tabType }
    }

    val topTabIdsLazy = lazy {
        topTabs[defaultTopTabNumber]
    }

}
