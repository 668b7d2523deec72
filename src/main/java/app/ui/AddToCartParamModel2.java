/*
 * Top-level parameter model for ecAddToCart, with one getter for each key listed in its
 * MethodInfo. requestParams, needReportLog and uiConfig are required. The SKU panel, report log
 * and enter-cart sections are optional, and AddToCartBridge null-checks them before use.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface AddToCartParamModel2 extends XBaseParamModel {

    @ModelField(keyPath = "requestParams", isGetter = true, nestedClassType = AddToCartRequestParams.class, required = true)
    AddToCartRequestParams getRequestParams();

    @ModelField(keyPath = "skuPanelParams", isGetter = true, nestedClassType = SkuPanelParams.class, required = false)
    SkuPanelParams getSkuPanelParams();

    /**
     * Primitive boolean, read directly into the request's needReportLog flag.
     */
    @ModelField(keyPath = "needReportLog", isGetter = true, required = true)
    boolean getNeedReportLog();

    @ModelField(keyPath = "reportLogParams", isGetter = true, nestedClassType = ReportLogParams2.class, required = false)
    ReportLogParams2 getReportLogParams();

    @ModelField(keyPath = "uiConfig", isGetter = true, required = true, nestedClassType = AddToCartUiParams.class)
    AddToCartUiParams getUiConfig();

    @ModelField(keyPath = "enterCartParams", nestedClassType = TrackParamsModel.class, isGetter = true, required = false)
    TrackParamsModel getEnterCartParams();
}
