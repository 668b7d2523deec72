/*
 * Bridge parameter model for mall data sent to native code. It holds four optional values read by
 * key path, and the content style is limited to light, dark or adaptive.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface MallTopBarParams extends XBaseParamModel {

    /**
     * A boxed Boolean, so an absent value can come back as null.
     */
    @BridgeParam(keyPath = "homepageRefreshEnd", required = false, isGetter = true)
    Boolean getHomepageRefreshEnd();

    @BridgeParam(keyPath = "mallCartCard", required = false, isGetter = true)
    String getMallCartCard();

    @BridgeParam(keyPath = "topBarContentStyle", required = false, isEnum = true, isGetter = true)
    @BridgeEnumOption(option = {"light", "dark", "adaptive"})
    String getTopBarContentStyle();

    @BridgeParam(keyPath = "topTabCartTooltipData", required = false, isGetter = true)
    String getTopTabCartTooltipData();

}
