/*
 * Handles an action for a feed item and its extra event params by looking up IEcommerceLiveService
 * through pluggableSpi and opening the product detail for the item's fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.coroutines.Continuation

class EcommerceLiveExitAction : Function3< VideoItemParams?, Map<String,String>?, Continuation<Unit?>, ActionResult> {
    override fun invoke(
        entity: VideoItemParams?,
        eventExtraParamMap: Map<String, String>?,
        c: Continuation<Unit?>
    ): ActionResult {
        // The lookup is nullable, so no service means nothing opens; the continuation is unused
        // and the result always carries null.
        val ecommerceLiveService: IEcommerceLiveService? = pluggableSpi(IEcommerceLiveService::class.java)
        ecommerceLiveService?.openProductDetail(entity?.fragment,eventExtraParamMap)
        return ActionResult(null)
    }
}
