/*
 * Declares the bridge result for the insert-card call: a required success flag and an optional
 * message, each exposed as a setter and getter pair bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EcSearchInsertCardResult extends XBaseResultModel {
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

  @BridgeProperty(
      isGetter = false,
      keyPath = "message",
      required = false
  )
  void setMessage(String message);

  @BridgeProperty(
      isGetter = true,
      keyPath = "message",
      required = false
  )
  String getMessage();
}
