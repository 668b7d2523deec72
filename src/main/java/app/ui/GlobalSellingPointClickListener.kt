/*
 * On a click, sends a selling_point event, shows a text sheet that cannot be cancelled and holds
 * the message, then binds dialog event params to the sheet's dismiss button and to the tracker's
 * dialog data. The base class receives 700L as its throttle value.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.lockup.staticsellingpoint.GlobalStaticSellingPointVH
import kotlin.jvm.internal.AwS364S0200000_5

class GlobalSellingPointClickListener(val sellingPointVh: GlobalStaticSellingPointVH, val sellingPointId: String?, val anchorView: SellingPointItemView, val message: String?, val buttonType: String?) : ThrottledClickListener7(700L) {

    override fun onThrottledClick(v: View?) {
        // A null view stops handling before any event is sent or any sheet is shown.
        if (v == null) return
        val eventTracker = sellingPointVh.pdpViewModel.value.eventTracker
        eventTracker?.sendEvent("selling_point", HashMap<String, String>().apply {
            if (buttonType != null) put("button_type", buttonType)
            put("button_area", "below_sales")
        }, sellingPointId ?: "")
        // popup_name is set only when buttonType is non-null. The dismiss handler and the dialog
        // binding share this same map.
        val dialogEventParams = LinkedHashMap<String, String>().apply {
            if (buttonType != null) put("popup_name", buttonType)
        }
        val builder = TextSheetBuilder(anchorView.context).apply {
            message = this@GlobalSellingPointClickListener.message
            dismissButton(AwS364S0200000_5(sellingPointVh, dialogEventParams, 198))
            cancelable = false
        }
        TextSheet(builder).show()
        // The tracker is read again, and the dialog binding is skipped when the tracker or its
        // dialogData() is null.
        val imageTextDialogVM2 = sellingPointVh.pdpViewModel.value.eventTracker
        imageTextDialogVM2?.dialogData()?.let {
            it.bindBy(DialogAction5(), AwS364S0200000_5(imageTextDialogVM2, dialogEventParams, 260))
        }
    }
}
