/*
 * Moves the chip bar to match a given tab, taken from the second argument; the first is unused. It
 * does nothing when that tab is null, already selected or absent from tabsByIndex. Otherwise it
 * selects the matching index with ChipUnselectEvent, which PoiAlbumMixTabCallback ignores.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixTabAssem
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import kotlin.jvm.functions.Function2

/**
 * Selects the chip whose tab has the tab code of the given tab.
 */
class PoiAlbumMixTabSelectLambda(
    private val assem: PoiAlbumMixTabAssem,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val code = (p2 as PoiDetailApi.PoiMultiMediumTab?)?.getTabCode() ?: return
        if (assem.selectedTab?.getTabCode() == code) {
            return
        }
        val target = assem.tabsByIndex.entries.firstOrNull {
            it.value.getTabCode() == code
        } ?: return

        val index = target.key
        assem.selectedTab = target.value
        assem.tabSelector?.select(
            index,
            true,
            ChipUnselectEvent,
        )
    }
}
