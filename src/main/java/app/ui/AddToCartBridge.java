/*
 * Serves the ecAddToCart bridge call by converting the page's bridge models into the cart
 * service's request types and passing them, with the host view, to ICartService.addToCart. The
 * result comes back through AddToCartCallback, which shares three BooleanHolder flags created for
 * each call. handleResult checks the reported flag so the bridge callback is answered at most
 * once, and it turns the raw JSON payload into a map. If building the SKU panel or enter-cart
 * section throws anything other than CancellationException, that section becomes null.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartRequestParam;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.model.AddToCartData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class AddToCartBridge extends AbstractAddToCartMethod {
    /**
     * Sets reported before answering, so a second call with the same holder returns at once. data
     * stays null unless result, its data and rawDataStr are all non-null, and code and msg are
     * null when result is null. The answer goes through onSuccess with an empty message whatever
     * the outcome, so success or failure is left to code.
     */
    public static final void handleResult(BooleanHolder reported, CompletionBlock<AddToCartResultModel> callback, AddToCartResult result) {
        if (reported.element) {
            return;
        }
        reported.element = true;

        XBaseModel model = ModelFactory.createModel(AddToCartResultModel.class, null);
        AddToCartResultModel resultModel = (AddToCartResultModel) model;

        Map<String, Object> data = null;
        AddToCartData cartData;
        String raw;
        if (result != null && (cartData = result.data) != null && (raw = cartData.rawDataStr) != null) {
            data = JsonMapUtils6.parseMap(raw);
        }
        resultModel.setData(data);
        resultModel.setCode(result != null ? result.code : null);
        resultModel.setMsg(result != null ? result.message : null);

        callback.onSuccess(resultModel, "");
    }

    @Override
    public final void handle(AddToCartParamModel2 envelope, CompletionBlock<AddToCartResultModel> bridgeCallback, BridgeContext2 ctx) {

        // Fresh flags for each call; all three go to AddToCartCallback, and reported is the one
        // handleResult checks.
        BooleanHolder reported = new BooleanHolder();
        BooleanHolder blocked = new BooleanHolder();
        BooleanHolder finished = new BooleanHolder();

        // 1. platformLinkBasedItem
        PlatformLinkInfo platformLinkInfo = null;
        AddToCartRequestParams req = envelope.getRequestParams();

        // PlatformLinkInfo is built only when the item is present; a missing skuId, productId or
        // sellerId is passed as null.
        if (req.getPlatformLinkBasedItem() != null) {
            PlatformLinkItem linkItem = req.getPlatformLinkBasedItem();
            String skuId = linkItem != null ? linkItem.getSkuId() : null;

            PlatformLinkItem linkItem2 = req.getPlatformLinkBasedItem();
            String productId = linkItem2 != null ? linkItem2.getProductId() : null;

            PlatformLinkItem linkItem3 = req.getPlatformLinkBasedItem();
            String sellerId = linkItem3 != null ? linkItem3.getSellerId() : null;

            platformLinkInfo = new PlatformLinkInfo(skuId, productId, sellerId);
        }

        // addCount and addItemSourcePage are required and are narrowed with intValue, so a count
        // of 3.0 becomes 3.
        AddToCartRequestParam param =
                new AddToCartRequestParam(
                        req.getProductId(),
                        req.getSellerId(),
                        req.getSkuId(),
                        req.getAddCount().intValue(),
                        req.getAddItemSourcePage().intValue(),
                        req.getPageSourceInfo(),
                        req.getChainKey(),
                        req.getEntranceInfo(),
                        req.getOtherParams(),
                        null,
                        platformLinkInfo,
                        null,
                        null,
                        null,
                        null);

        // 2. reportLogParams
        ReportLogParams reportParams = null;
        ReportLogParams2 lr = envelope.getReportLogParams();

        // Without reportLogParams, reportParams stays null; with it, an absent extraParams still
        // yields an empty filtered map.
        if (lr != null) {
            Map<String, Object> filtered = new LinkedHashMap<>();
            Map<String, Object> extra = lr.getExtraParams();
            if (extra != null) {
                Set<String> keys = extra.keySet();
                if (keys != null) {
                    for (Object k : keys) {
                        Map<String, Object> map = lr.getExtraParams();
                        Object v = map != null ? map.get(k) : null;
                        // Keeps only entries whose value is a Map: for extraParams {"a": {"x": 1},
                        // "b": 5}, the filtered map holds just a.
                        if (v instanceof Map && v != null) {
                            filtered.put((String) k, v);
                        }
                    }
                }
            }
            Map<String, Object> common = lr.getCommonParams();
            reportParams = new ReportLogParams(common, filtered);
        }

        boolean needReportLog = envelope.getNeedReportLog();

        // skuPanelParams
        SkuPanelParam skuPanel = null;
        SkuPanelParams sp = envelope.getSkuPanelParams();

        // A failure here, other than cancellation, sets the SKU panel section to null instead of
        // failing the call; CancellationException is rethrown so cancellation still propagates.
        try {
            if (sp != null) {
                Number bizType = sp.getBizType();
                Integer bizTypeInt = bizType != null ? bizType.intValue() : null;

                Number skuType = sp.getSkuType();
                Integer skuTypeInt = skuType != null ? skuType.intValue() : null;

                skuPanel = new SkuPanelParam(
                        bizTypeInt,
                        skuTypeInt,
                        sp.getBtm(),
                        sp.getBcm(),
                        sp.getNeedRequest(),
                        sp.getEnterFrom(),
                        sp.getTrackParams(),
                        sp.getOtherParams());
            }
        } catch (CancellationException ce) {
            throw ce;
        } catch (Throwable ignored) {
            skuPanel = null;
        }

        // uiConfig
        AddToCartUiParams ui = envelope.getUiConfig();

        // uiConfig is required. The two flags are primitive booleans, while delay and distance are
        // boxed so that an absent value reaches AddToCartUiConfig as null.
        boolean needToast = ui.getNeedToast();
        boolean needDialog = ui.getNeedDialogShow();

        Number delayNum = ui.getToastDelayMS();
        // longValue drops any fraction, so 1500.7 milliseconds becomes 1500.
        Long delayLong = delayNum != null ? Long.valueOf(delayNum.longValue()) : null;

        Number distanceNum = ui.getBottomToastDistance();
        Integer distanceInt = distanceNum != null ? Integer.valueOf(distanceNum.intValue()) : null;

        // Autoboxed from the primitive getter, which defaults to false when successVibrate is
        // absent.
        Boolean vibrate = ui.getSuccessVibrate();

        AddToCartUiConfig uiConfig = new AddToCartUiConfig(needToast, needDialog, delayLong, distanceInt, vibrate);

        AddToCartRequest2 reqObj = new AddToCartRequest2(param, reportParams, needReportLog, skuPanel, uiConfig, null);

        // resolve host view
        BridgeSdkContext bridge = IBridgeSdkContext;
        View view = bridge != null ? bridge.getView() : null;

        // The cart service is called only when a host view is available.
        if (view == null) return;

        ICartService service = ServiceManager.get().getService(ICartService.class);

        // Wraps the bridge callback with this call's flags; the cart service reports through this
        // wrapper, not through bridgeCallback directly.
        AddToCartCallback callbackWrapper = new AddToCartCallback(blocked, bridgeCallback, reported, finished);

        EnterCartParam enterCartParam = null;
        TrackParamsModel track = envelope.getEnterCartParams();

        // Same rule as the SKU panel: a failure while building EnterCartParam leaves it null, but
        // cancellation is rethrown.
        try {
            if (track != null) {
                Map<String, Object> tParams = track.getTrackParams();
                enterCartParam = new EnterCartParam(tParams);
            }
        } catch (CancellationException ce2) {
            throw ce2;
        } catch (Throwable ignored) {
            enterCartParam = null;
        }

        service.addToCart(view, reqObj, callbackWrapper, null, true, enterCartParam);
    }
}
