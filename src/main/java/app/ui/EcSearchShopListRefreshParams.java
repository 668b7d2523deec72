/*
 * Declares the input of the shop-list refresh call. The numeric type is required and its enum
 * option limits it to the values 1 through 8; a map of extra request parameters is also required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface EcSearchShopListRefreshParams extends XBaseParamModel {
  @BridgeEnumOption(
      option = {1, 2, 3, 4, 5, 6, 7, 8}
  )
  @BridgeField(
      isGetter = true,
      isEnum = true,
      keyPath = "type",
      required = true
  )
  Number getType();

  @BridgeField(
      isGetter = true,
      keyPath = "requestExtraParams",
      required = true
  )
  Map<String, Object> getRequestExtraParams();
}
