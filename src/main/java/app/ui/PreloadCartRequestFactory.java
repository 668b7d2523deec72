/*
 * Assembles a GetPreloadCartInfoRequest from the PDP view model. It carries the PDP page type, a
 * PreAddCartItemData built from the PDP add-to-cart request and the pre-cart scene, the page
 * source as JSON, the constant 25, the model's cart request extra and a request id string.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.PreAddCartItemData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo;

import java.util.List;

// 构建预加载购物车请求数据，打包当前 SKU 状态、场景、页面来源等信息。
public final class PreloadCartRequestFactory {
    public static final GetPreloadCartInfoRequest buildPreloadCartRequest(PdpViewModel pdpViewModel) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append(System.currentTimeMillis());
        SkuPanelState skuPanelState = pdpViewModel.skuPanelState;
        // The id string is the current time in milliseconds followed directly by the selected
        // skuId, with no separator; when skuPanelState is missing, the appended value is null.
        String str = StringBuilderUtils.buildString(builder.append(skuPanelState == null ? null : skuPanelState.skuId));
        Integer value = PageType.PDP.getValue();
        ProductPackStruct productPackStruct = pdpViewModel.productPackStruct;
        List<NextRequestScene> nextRequestScenes;
        String scene;
        // The scene stays null when the pack or its nextRequestScenes is missing; otherwise
        // NextSceneResolver resolves it against NextRequestScene2.PRE_CART_INFO.
        if (productPackStruct != null && (nextRequestScenes = productPackStruct.nextRequestScenes) != null) {
            scene = NextSceneResolver.resolveScene(nextRequestScenes, NextRequestScene2.PRE_CART_INFO);
        } else {
            scene = null;
        }
        PreAddCartItemData preAddCartItemData = new PreAddCartItemData(AddToCartRequestBuilder.buildPdpAddToCartRequest(pdpViewModel, null), scene);
        PageSourceInfo pageSourceInfo = PageSourceProvider.getPageSourceInfo(PageSourceProvider.INSTANCE, null, 3);
        // The page source is serialized with JsonMapUtils6.toJson only when present; otherwise
        // null is sent.
        String str2 = pageSourceInfo != null ? JsonMapUtils6.toJson(pageSourceInfo) : null;
        Integer num = 25;
        return new GetPreloadCartInfoRequest(value, preAddCartItemData, str2, num, pdpViewModel.getCartRequestExtra(), str);
    }
}
