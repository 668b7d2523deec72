/*
 * Offers two actions on a place's address. `copyAddress` writes the name and address text to the
 * clipboard. `showActionSheet` builds a sheet with an optional navigation entry and a copy entry.
 * The sheet's entries hand off to `PoiActionSheetHandlers`.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.getSafFragmentManagerOrDefault
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.tiktok.lite.R

object PoiAddressActions {

    /**
     * Copies address to clipboard
     */
    @JvmStatic
    fun copyAddress(context: Context, data: PoiListApi.PoiDetailResponse?) {
        // Every failure, including a missing service or clipboard error, is swallowed, so a failed
        // copy leaves no trace for the caller.
        try {
            val poiService = ExtraParamsProvider.getPoiService()
            // `data` may be null, so null name and address are passed on to the service to format.
            val content = poiService.buildAddressCopyText(
                data?.name,
                data?.address
            )
            ClipboardHelper.copy(
                "copy_address",
                content,
                context,
                findCert("bpea-571", 1476399106)
            )
        } catch (_: Throwable) {}
    }

    /**
     * Shows the action sheet with navigation and copy options
     */
    @JvmStatic
    fun showActionSheet(
        context: Context?,
        lifecycleOwner: LifecycleOwner,
        data: PoiListApi.PoiDetailResponse?,
        latitude: Float?,
        enterFrom: String?,
        impressionId: String?,
        pageFinder: PageFinder?
    ) {
        // Without a context nothing is shown.
        context ?: return
        val options = mutableListOf<ActionItem>()
        
        // The navigation entry appears only when the place service reports the feature enabled and
        // `data` is non-null.
        if (ExtraParamsProvider.getPoiService().isPoiEnabled(context) && data != null) {
            options.add(ActionItem().apply {
                title = context.resources.getString(R.string.q50)
                setIcon(R.raw.icon_arrow_up_right_ltr)
                style = 0
                setAction {
                    PoiActionSheetHandlers.openNavigation(
                        context,
                        data,
                        latitude,
                        impressionId,
                        enterFrom,
                        pageFinder
                    )
                }
            })
        }
        
        // The copy entry is always added, so the sheet has at least one option even when `data` is
        // null.
        options.add(ActionItem().apply {
            title = context.resources.getString(R.string.q4n)
            setIcon(R.raw.icon_doc_on_doc)
            style = 0
            setAction {
                PoiActionSheetHandlers.onCopyAddressClicked(context, data, enterFrom, pageFinder)
            }
        })
        
        // If no host activity or fragment manager can be found, the built options are discarded
        // and no sheet appears.
        val activity = getHostActivity(lifecycleOwner)
        if (activity != null) {
            val fm = activity.getSafFragmentManagerOrDefault()
            if (fm != null) {
                val builder = ActionSheetBuilder()
                builder.config.title = context.resources.getString(R.string.q4o)
                builder.addSection(options)
                // The sheet is shown with the fragment tag "map".
                builder.build().show(fm, "map")
            }
        }
    }
}
