/*
 * Runs a holder's bind step: it binds the holder controller's items, then attaches a click action
 * tagged action_type "click" to view_more.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.ProductDescImageViewHolder
import com.ss.android.ugc.tiktok.lite.R

class ProductDescHolderOnBindContinuation(
    private val holder: ProductDescImageViewHolder
) {

    suspend fun onBind(it: Unit) {
        this.holder.controller.bindItems()
        this.holder.itemView.findViewById<View>(R.id.view_more).bindAction(ActionParams()) {
            extraParams["action_type"] = "click"
        }
    }
}
