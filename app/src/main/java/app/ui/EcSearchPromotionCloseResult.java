/*
 * Declares the bridge result for the promotion-close call, carrying only a required success flag
 * with a setter and a getter on one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EcSearchPromotionCloseResult extends XBaseResultModel {
  @BridgeProperty(
      isGetter = false,
      keyPath = "isSuccess",
      required = true
  )
  void setSuccess(Boolean success);

  @BridgeProperty(
      isGetter = true,
      keyPath = "isSuccess",
      required = true
  )
  Boolean isSuccess();
}
