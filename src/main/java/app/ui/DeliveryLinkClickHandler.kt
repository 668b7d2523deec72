/*
 * Handles a link tap in a delivery text: ordinary links are opened directly, while the ec_action
 * delivery link, or a blank link, starts the logistic area click flow with a doorstep or pickup
 * choice.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.LinkedHashMap

public class DeliveryLinkClickHandler(
    private val context: Context,
    private val viewModel: OspShopViewModel,
    private val orderSubmitAssemViewModel: OrderSubmitAssemViewModel,
    private val holder: DeliveryState,
    private val adapterPosition: Int,
    private val expressionArea: LogisticExpressionArea,
    private val view: TuxTextView,
) : ThreeArgCallback{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val anchor = p1 as View
        val url = p2 as String?
        var addressInfo = DeliveryAddressInfo.DOORSTEP
        // A null or blank URL skips parsing and goes straight to the area listener with DOORSTEP.
        if (!url.isNullOrBlank()) {
            try {
                val uri = Uri.parse(url)
                if (uri.scheme != "ec_action" || uri.host != "ec" || uri.path != "/delivery") {
                    // Links other than the delivery action are opened directly
                    UrlBuilder.build(
                        context,
                        url,
                        LinkedHashMap(),
                        false
                    ).open()
                    return Unit
                }
                // For example, selection_type equal to PICKUP.value yields PICKUP; any other
                // number or a missing parameter keeps DOORSTEP, and a non-numeric value throws, is
                // caught below, and also keeps DOORSTEP.
                if (uri.getQueryParameter("selection_type")?.toInt() == DeliveryAddressInfo.PICKUP.value) {
                    addressInfo = DeliveryAddressInfo.PICKUP
                }
            } catch (e: Throwable) {
            }
        }
        // The area value passed is always PICKUP_POINT_LOCATION; only the address info varies.
        LogisticAreaClickListener(holder, addressInfo, viewModel, context, view, adapterPosition, orderSubmitAssemViewModel, expressionArea, AreaValue.PICKUP_POINT_LOCATION).onClick(anchor)
        return Unit
    }
}
