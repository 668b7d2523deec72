/*
 * Handles a tap on the learn-more link of a video's general mask layer. It logs the click, then
 * collects each pop-window content entry that has link text into a list of action items and shows
 * them in an intro bottom sheet. The sheet appears only when the mask info holds pop-window data
 * and the fragment has a fragment manager. The popup-shown event is logged only after the sheet's
 * show call.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class MaskLearnMoreHandler(
    val context: Context,
    val aweme: Aweme,
    val fragment: Fragment?
) {
    fun onClickLink(linkInfo: String?) {
        // A null aid is logged as an empty group_id, here and in the popup event.
        EventLogger13.trackEventAll(
            "tns_mask_layer_click_learnmore",
            mapOf("scenario" to "general", "group_id" to (aweme.aid ?: ""))
        )
        // If any step of this chain is null, only the click event has been logged.
        aweme.generalMaskInfo?.popWindow?.popWindow?.let { popWindow ->
            val actionItems = ArrayList<ActionItem>()
            popWindow.content?.forEach {
                val lt = it.linkText
                // Entries without link text are skipped; isListItem is carried over unchanged.
                if (null != lt) {
                    actionItems.add(
                        ActionItem(
                            ComplianceServiceProvider.complianceBusinessService().getLinkTextSpannable(context, lt),
                            it.isListItem
                        )
                    )
                }
            }
            fragment?.fragmentManager?.let { fm ->
                val builder = IntroSheetBuilder()
                // A missing title becomes an empty string.
                builder.title = popWindow.title ?: ""
                builder.showPrimaryButton = true
                builder.setPrimaryButton(context.getString(R.string.a78)) {}
                builder.setContent(actionItems)
                builder.build().fragment.show(fm, "general_mask_learn_more_sheet")
                EventLogger13.trackEventAll(
                    "tns_show_mask_layer_popup",
                    mapOf("scenario" to "general", "group_id" to (aweme.aid ?: ""))
                )
            }
        }
    }
}
