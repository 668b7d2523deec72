/*
 * Handles a click that copies a place's name and address: it first reports a copy_address
 * analytics event, then resets the clicked view's sheet state, then shows a confirmation toast and
 * writes to the clipboard. Event reporting runs outside any catch, so an exception there ends the
 * click before the copy; toast and clipboard work run inside nested runCatching blocks whose
 * failures are dropped.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.basics.findCert
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.poi.revisit.view.IPoiRevisitNavAssemAbility
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitFragment
import com.ss.android.ugc.tiktok.lite.R

class PoiCopyAddressAction(
    private val fragment: PoiRevisitFragment,
    private val poiId: String,
    private val category: String,
    private val context: Context,
    private val poiName: String,
    private val address: String
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The nav ability is looked up only when the page view model has an entry; otherwise
        // buildFilterTypes receives null.
        val filterTypes =
            PoiRevisitEventReporter.buildFilterTypes(
                (fragment.pageVM2.entry?.let { entry ->
                    AbilityRegistry.getAbility(
                        entry,
                        IPoiRevisitNavAssemAbility::class.java,
                        null
                    )
                }),
            )
        // The catch-all category is reported as an empty string, e.g. "Others" becomes "" while
        // "Cafe" passes through unchanged.
        val categoryEvent = if (category == "Others") "" else category
        val eventParams = EventParamsBuilder()
        eventParams.putString("enter_from", "ttsocial_collection_detail_page")
        eventParams.putString("current_page", "ttls_collection_poi_list_page")
        eventParams.putString("enable_location", PoiRevisitEventReporter.isLocationEnabled())
        EventParamsHelper.putParam(eventParams, "ttls_filter_type_list", filterTypes)
        EventParamsHelper.putParam(eventParams, "poi_id", poiId)
        EventParamsHelper.putParam(eventParams, "local_service_key_category", categoryEvent)
        EventReporter.report(
            "copy_address",
            eventParams.params,
            PageSource(PageFinder.via(fragment))
        )

        // Reads TuxSheet's page id field; the value itself is not used.
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(it, SuccessSheetState.IDLE)
        runCatching {
            // With no activity found the toast is skipped but the clipboard copy below still runs;
            // an exception while showing the toast ends the outer block before the copy is
            // reached.
            val activity = TuxDialogHelper.findActivity(context)
            if (activity != null) {
                ToastBuilder(activity).apply {
                    setIcon(R.raw.icon_tick_fill_small)
                    setIconColor(ResourceHelper.getColor(R.color.cr))
                    setText(R.string.fg2)
                    show()
                }
            }
            runCatching {
                val params = PoiServiceHolder.paramsProvider().withPoiInfo(poiName, address)
                ClipboardHelper.copy(
                    "copy_address",
                    params,
                    context,
                    findCert("bpea-571", 1476399106)
                )
            }
        }
    }
}
