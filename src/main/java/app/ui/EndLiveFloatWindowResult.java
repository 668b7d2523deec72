/*
 * Output model of endLiveFloatWindow: a required numeric code, marked as an enum and limited by
 * BridgeOption to 1, 0, -1 or -2, and an optional msg string, each with a getter and a setter on
 * the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EndLiveFloatWindowResult extends XBaseResultModel {
  @BridgeField(
      isGetter = true,
      required = true,
      keyPath = "code",
      isEnum = true
  )
  @BridgeOption(
      option = {1, 0, -1, -2}
  )
  Number getCode();

  /**
   * The option list is repeated on the setter, so changing the allowed codes means changing both
   * declarations.
   */
  @BridgeField(
      isGetter = false,
      required = true,
      keyPath = "code",
      isEnum = true
  )
  @BridgeOption(
      option = {1, 0, -1, -2}
  )
  void setCode(Number code);

  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "msg"
  )
  String getMsg();

  @BridgeField(
      isGetter = false,
      required = false,
      keyPath = "msg"
  )
  void setMsg(String msg);

}
