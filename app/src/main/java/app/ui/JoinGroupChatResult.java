/*
 * Result model for joinGroupChat with two required keys, status and success; each getter and
 * setter pair shares one keyPath, and the bridge method and its callback write both before
 * replying.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/** The interface for JSB method results */
@EmptyMarkerAnnotation2
public interface JoinGroupChatResult extends XBaseResultModel {
  @BridgeProperty(isGetter = true, keyPath = "status", required = true)
  Number getStatus();

  @BridgeProperty(isGetter = true, keyPath = "success", required = true)
  Boolean getSuccess();

  @BridgeProperty(isGetter = false, keyPath = "status", required = true)
  void setStatus(Number number);

  @BridgeProperty(isGetter = false, keyPath = "success", required = true)
  void setSuccess(Boolean bool);
}
