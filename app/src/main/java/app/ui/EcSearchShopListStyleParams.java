/*
 * Declares the input of the list-style bridge call: one required boolean read from the isSingleCol
 * key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EcSearchShopListStyleParams extends XBaseParamModel {
  @BridgeProperty(
      isGetter = true,
      keyPath = "isSingleCol",
      required = true
  )
  boolean isSingleCol();
}
