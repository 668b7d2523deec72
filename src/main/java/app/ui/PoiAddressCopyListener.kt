/*
 * Click handler that copies a non-empty place address to the clipboard, shows a tick toast, sends
 * one analytics event, and then dismisses whatever popup the shared box holds. The event depends
 * on isLongPress: true sends a long-press copy event through PoiEvents, while false or null sends
 * a copy-name click event with the enter source and place id. The popup is dismissed even when the
 * address is null or empty, in which case nothing else happens.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.tiktok.lite.R

// ============================================================================
// 点击事件处理器
// ============================================================================

class PoiAddressCopyListener(
    val poiAddress: String?,
    val anchorView: View,
    val headerAssem: PoiDetailHeaderAssem,
    val isLongPress: Boolean?,
    val poiId: String?,
    val popupRef: ValueBox<Popup2>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!poiAddress.isNullOrEmpty()) {
            val toast = ToastBuilder6(anchorView)
            toast.setIcon(R.raw.icon_tick_fill_small)
            toast.setIconTintAttr(R.attr.zs)
            toast.setText(R.string.fg2)
            toast.show()

            // Any copy failure is swallowed by runCatching, so the toast already shown and the
            // event below still go out.
            runCatching {
                ClipboardHelper2.copyText(
                    "label", poiAddress, v.context, findCert("bpea-poi_detail_copy_address", 1476399105)
                )
            }

            if (isLongPress == true) {
                PoiEvents.sendCopyAddress(
                    headerAssem.getPageFinder(),
                    headerAssem.enterFrom,
                    "long_press_copy",
                    poiId
                )
            } else {
                // Null enter source or place id become empty strings, so both keys are always
                // present in the params.
                val enterFrom = headerAssem.enterFrom
                val pageFinder = headerAssem.getPageFinder()
                val params: HashMap<String, String> = LinkedHashMap()
                params["enter_from"] = enterFrom ?: ""
                params["poi_id"] = poiId ?: ""
                EventReporter38.onEvent(
                    "ttls_poi_copy_name_click",
                    params,
                    PageFinderWrapper(pageFinder)
                )
            }
        }
        // The box is read at click time, so the popup stored there at that moment is the one
        // dismissed.
        val popup = popupRef.element
        popup?.dismiss()
    }
}
