/*
 * Declares the bridge data shape for an error payload: three required fields, error, errorCode and
 * errorDescription, each read and written through a getter and setter pair annotated with the same
 * key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface GameJumpErrorModel extends XBaseModel {
	@BridgeProperty(isGetter = true, keyPath = "error", required = true)
	String getError();

	@BridgeProperty(isGetter = true, keyPath = "errorCode", required = true)
	Number getErrorCode();

	@BridgeProperty(isGetter = true, keyPath = "errorDescription", required = true)
	String getErrorDescription();

	@BridgeProperty(isGetter = false, keyPath = "error", required = true)
	void setError(String value);

	@BridgeProperty(isGetter = false, keyPath = "errorCode", required = true)
	void setErrorCode(Number value);

	@BridgeProperty(isGetter = false, keyPath = "errorDescription", required = true)
	void setErrorDescription(String value);
}
