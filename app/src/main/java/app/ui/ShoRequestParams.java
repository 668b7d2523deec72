/*
 * Nested object model that GetSchemaParams decodes from its shoRequest key; it carries no
 * ParamModelMarker. clickArea, enterMethod and entranceType are required, while btm and
 * sellingPoints are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ShoRequestParams extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "btm", required = false)
    String getBtm();

    @BridgeProperty(isGetter = true, keyPath = "clickArea", required = true)
    String getClickArea();

    @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    @BridgeProperty(isGetter = true, keyPath = "entranceType", required = true)
    String getEntranceType();

    @BridgeProperty(isGetter = true, keyPath = "sellingPoints", required = false)
    String getSellingPoints();
}
