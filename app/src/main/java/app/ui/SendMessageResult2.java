/*
 * Result model for sendMessage. Each getter and setter pair shares a key, so a handler writes
 * status_code and status_msg through the setters, and both are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SendMessageResult2 extends XBaseResultModel {
	  @BridgeProperty(isGetter = true, keyPath = "status_code", required = true)
	  Number getStatusCode();

	  @BridgeProperty(isGetter = true, keyPath = "status_msg", required = true)
	  String getStatusMsg();

	  @BridgeProperty(isGetter = false, keyPath = "status_code", required = true)
	  void setStatusCode(Number statusCode);

	  @BridgeProperty(isGetter = false, keyPath = "status_msg", required = true)
	  void setStatusMsg(String statusMsg);
}
