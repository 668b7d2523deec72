/*
 * Handles chip selection changes on the album mix tab bar. It acts only when the user selects a
 * tab that differs from the current one. It then records the tab on the assem, pushes it into the
 * shared view model state and reports two analytics events.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixTabAssem
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

class PoiAlbumMixTabCallback(private val assem: PoiAlbumMixTabAssem) :
    OnStateChangeListener {
    override fun onStateChanged(
        index: Int,
        isSelected: Boolean,
        reason: ChipSelectionEvent,
    ) {
        // Selections made in code, such as the ChipUnselectEvent that PoiAlbumMixTabSelectLambda
        // passes, stop here, so syncing the bar from state never reports a click.
        if (reason != ChipUserSelectEvent) {
            return
        }
        // An index with no entry in tabsByIndex is ignored.
        val tab = assem.tabsByIndex[index] ?: return

        // Deselection events fall through with no effect.
        if (isSelected) {
            if (assem.selectedTab?.getTabCode() == tab.getTabCode()) {
                // igonore repeat select
                return
            }

            // The assem field is set first because the state copy below reads it back.
            assem.selectedTab = tab
            assem.sharedViewModel.value?.setStateImmediate {
                copy(
                    selectedTab = assem.selectedTab
                )
            }
            sendClickAlbumCategoryEvent(tab)
        }
    }

    private fun sendClickAlbumCategoryEvent(tab: PoiDetailApi.PoiMultiMediumTab) {
        val picTypecode = tab.getTabCode()
        // mobParams stays null when no fragment is found for the assem.
        val mobParams = FragmentUtils.getFragment(assem)?.let { AbilityLookup.findAbility(it, null) }
        val page = assem.pageFinder.value
        val builder = EventParamsBuilder()
        ModuleParamsHelper.appendCommonParams(builder, mobParams)
        builder.append("enter_from", "album_page")
        builder.append("pic_typecode", picTypecode)
        EventReporter.report(
            "click_album_category",
            builder.params,
            PageFinderExtData(page)
        )

        // A second "click" event is sent through the shared view model, separate from the
        // click_album_category report above.
        assem.sharedViewModel.value?.reportGalleryEvent(
            assem.pageFinder.value,
            AbilityRegistry.findAbility(assem),
            "click",
        )
    }
}
