/*
 * Handles clicks for an AI image chat cell and a product list cell, with clickType choosing the
 * path at construction. The untyped fields are cast differently on each path. For types 0 and 1,
 * clickListener must be an AIGenImageAssem and genContent an AIChatGenNode, and the assem's save
 * API provider gets a generate or regenerate request with the prompt. For type 2, clickListener
 * must be a ProductListCell and genContent a ProductListItem, and a module click is reported
 * before the view model's callback gets the product data.
 */
package Y

import X.AIChatSaveApiProvider
import X.EcEventReporter
import X.ProductClickData
import X.ProductEventParams
import X.ProductListItem
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.powerlist.ProductListCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListViewModel
import com.ss.android.ugc.tools.chat.message.cell.aigenimagecell.AIGenImageAssem
import android.view.View

class AiGenImageClickListener(
    @JvmField var clickListener: Any?,
    @JvmField var genContent: Any?,
    @JvmField var imagePrompt: String?,
    @JvmField val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any clickType other than 0, 1 or 2 makes the click do nothing.
        when (clickType) {
            0 -> onGenerateClick(view)
            1 -> onRegenerateClick(view)
            2 -> onProductClick(view)
        }
    }

    private fun onGenerateClick(view: View) {
        // A missing host context or provider ends the click silently, so no request is sent.
        val context = (clickListener as AIGenImageAssem).hostContext ?: return
        val node = genContent as AIChatGenNode?
        val provider = (clickListener as AIGenImageAssem).chatSaveApiLazy.value as AIChatSaveApiProvider? ?: return
        provider.requestGenerate(
            context,
            imagePrompt,
            "chat_page",
            node
        )
    }

    private fun onRegenerateClick(view: View) {
        val provider = (clickListener as AIGenImageAssem).chatSaveApiLazy.value as AIChatSaveApiProvider? ?: return
        // Unlike generate, regeneration takes its context from the assem's view and passes a fixed
        // .png extension.
        provider.requestRegenerate(
            (clickListener as AIGenImageAssem).assemView.context,
            imagePrompt,
            ".png",
            "chat_page",
            genContent as AIChatGenNode?
        )
    }

    private fun onProductClick(view: View) {
        // 商品点击逻辑：上报埋点并回调给 ViewModel
        val viewModel = (clickListener as ProductListCell).viewModelLazy.value as ProductListViewModel
        val item = genContent as ProductListItem
        val prompt = imagePrompt
        val rootData = (clickListener as ProductListCell).rootDataLazy.value as RootData
        val roomId = rootData.roomId
        val authorId = rootData.authorId
        val isNewUser = rootData.isNewUser
        val trackSource = rootData.getTrackSource()
        val productId = item.productId
        // Room, author, user and source fields come from the cell's root data, and the product id
        // is added to the built map before reporting.
        val params = ProductEventParams.buildParams(roomId, authorId, trackSource, isNewUser, "template_product_list", null)
        params["module_name"] = "template_product"
        params["product_id"] = productId
        EcEventReporter.report("livesdk_tiktokec_module_click", params)
        // The callback is optional; when it is unset, only the event is reported.
        viewModel.productClickCallback?.invoke(
            ProductClickData(item.productId, item.productName, item.productImage, prompt, item.productExtra)
        )
    }
}
