/*
 * Reacts to action callbacks for a product recommendation view holder. Only onTrack does work: it
 * registers an ExposureListener3 on the holder's item view, passing the product data and the event
 * name. The other callbacks ignore their input.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.ProductRecommendVO
import kotlin.jvm.internal.AwS126S1100000_18

class ProductRecommendListener(
    private val itemView: PdpProductRecommendVH,
    private val productVO: ProductRecommendVO
) : ActionListener13 {
    override fun onButtonClick(param: String) {
    }

    override fun onShow() {
    }

    override fun onCancel() {
    }

    override fun onFail(msg: String) {
    }

    override fun onTrack(eventName: String) {
        ViewEventRegisterUtil.register(
            itemView.itemView,
            ExposureListener3(),
            AwS126S1100000_18(productVO, eventName, 42)
        )
    }
}
