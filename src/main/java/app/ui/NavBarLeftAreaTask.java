/*
 * Click handler for the contact-seller entry in the left area of an anchor panel's nav bar. invoke
 * creates a fresh instance with the same captured adapter, product, views and page tag, stores the
 * clicked view, and runs the body at once. The body always sends a click tracking event with
 * data-analysis, product and placeholder-based parameters. It then opens a chat route only when
 * chat is available for the product.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack;
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel;
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.model.VideoProductDaInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/* compiled from: AnchorPanelAdapter.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.anchor.adapter.AnchorPanelAdapter$configNavBarLeftArea$1$1$1", f = "AnchorPanelAdapter.kt", l = {}, m = "invokeSuspend")
public final class NavBarLeftAreaTask extends SuspendLambda implements Function3 {
    public final AnchorPanelAdapter adapter;
    // The only non-final field: it is set by invoke for each click and is null in instances that
    // have only been constructed.
    public Object clickedView;
    public final int index;
    public final LinearLayout navBarLeftArea;
    public final String pageTag;
    public final AnchorProductInfoModel productInfo;
    public final View rootView;

    public NavBarLeftAreaTask(int i, View view, LinearLayout linearLayout, AnchorPanelAdapter adapter, AnchorProductInfoModel anchorProductInfoModel, String str, Continuation continuation) {
        // Arity 3 matches Function3; the first invoke argument is ignored, the second is the
        // clicked view, the third the continuation.
        super(3, continuation);
        this.adapter = adapter;
        index = i;
        productInfo = anchorProductInfoModel;
        navBarLeftArea = linearLayout;
        pageTag = str;
        rootView = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBarLeftAreaTask task = new NavBarLeftAreaTask(index, rootView, navBarLeftArea, adapter, productInfo, pageTag, (Continuation) obj3);
        task.clickedView = obj2;
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnchorPanelAdapter@4c56.configNavBarLeftArea$1$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        View view = (View) clickedView;
        // The same placeholder feeds both the tracking parameters and the token added to the chat
        // URL, so the two carry a matching value.
        String placeholder = BtmTokenUtils.resolvePlaceholder(adapter.panelStyle, index, "c0417.d4352_iplaceholder_w5505");
        int i = index;
        int panelStyle = adapter.panelConfig.getPanelStyle();
        ProductListModel productListModel = adapter.productModel;
        AnchorProductInfoModel anchorProductInfoModel = productInfo;
        List<SkuItem> skuList = adapter.buildSkuList(anchorProductInfoModel);
        // Insertion order is kept; data-analysis params go in first, so later btm params replace
        // any entry with the same key.
        HashMap params = new LinkedHashMap<>();
        Map<String, VideoProductDaInfo> daInfos = adapter.videoProductInfos;
        VideoProductDaInfo daInfo;
        if (daInfos != null) {
            // Looked up by the product id turned into a string; a missing map or missing entry
            // gives null.
            daInfo = daInfos.get(String.valueOf(productInfo.getExtraData().getProductId()));
        } else {
            daInfo = null;
        }
        Map daParams = AnchorBizUtils.buildDaInfoParams(daInfo);
        if (daParams != null) {
            params.putAll(daParams);
        }
        AnchorTrackHelper2.appendProductParams(String.valueOf(productInfo.getExtraData().getProductId()), params);
        params.putAll(BtmTokenUtils.buildBtmParams(rootView, placeholder));
        AnchorEventTracker3.trackClick(i, panelStyle, anchorProductInfoModel, productListModel, "contact_seller", skuList, params);
        // Tracking happens before this check, so a click is recorded even when chat is unavailable
        // and no route opens.
        if (!AnchorBizUtils.isChatAvailable(navBarLeftArea.getContext(), productInfo)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AnchorPanelAdapter@4c56.configNavBarLeftArea$1$1$1");
            return unit;
        }
        BcmStandardTrack bcmStandardTrack = productInfo.getExtraData().getBcmStandardTrack();
        // The chain param is null when the product has no standard track data.
        String appendBtmTokenToUrl = BtmTokenUtils.appendBtmTokenToUrl(rootView, pageTag, placeholder, bcmStandardTrack != null ? bcmStandardTrack.getChainParam() : null);
        // The chat flag is joined to the tokenized URL with '&', and the route opens from the
        // clicked view's context.
        SmartRouter.buildRoute(view.getContext(), StringBuilderPool.release(StringBuilderPool.acquire().append(appendBtmTokenToUrl).append("&in_window=chat_im")))
                .open();
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AnchorPanelAdapter@4c56.configNavBarLeftArea$1$1$1");
        return unit2;
    }
}
