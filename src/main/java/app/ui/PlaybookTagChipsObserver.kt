/*
 * Rebuilds the editor's tab chips when the observed tab map changes. Each key becomes a raw title
 * and a chip label. The five keys matched below show a localized string, and any other key is
 * shown as it is. Nothing is updated unless the new title list differs from the adapter's.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.tiktok.lite.R

class PlaybookTagChipsObserver<T> constructor(val adapter: PlaybookEditPagerAdapter, val chipGroup: ScrollChipGroup) :
    Observer<Any?> {
    override fun onChanged(tabMap: Any?) {
        val map: Map<out String, Any?>? = tabMap as LinkedHashMap<String, Any?>?
        val chips = mutableListOf<LabelChip2>()
        val titles = mutableListOf<String>()
        map?.keys?.forEach {
            titles.add(it)
            var tabName = it
            // For example, "Cohost" shows the text of string w9d, while an unknown key such as
            // "Other" is used word for word.
            when (it) {
                "MultiGuest" -> {
                    tabName = DisplayUtils3.getStringResource(R.string.w9g)
                }
                "ServicePlus" -> {
                    tabName = DisplayUtils3.getStringResource(R.string.w9h)
                }
                "Enhance" -> {
                    tabName = DisplayUtils3.getStringResource(R.string.w9e)
                }
                "Interact" -> {
                    tabName = DisplayUtils3.getStringResource(R.string.w9f)
                }
                "Cohost" -> {
                    tabName = DisplayUtils3.getStringResource(R.string.w9d)
                }
            }
            chips.add(LabelChip2(tabName))
        }
        // List equality checks both order and content, so the same keys in a new order also
        // trigger a rebuild.
        if (adapter.tabNames != titles) {
            chipGroup.setChips(chips)
            adapter.tabNames = titles
            adapter.notifyDataSetChanged()
            // After every rebuild the first chip is selected.
            chipGroup.selectChip(0, true, ChipUnselectEvent)
        }
    }
}
