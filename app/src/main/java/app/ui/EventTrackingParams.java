/*
 * Optional event-tracking values that a bridge call may carry. Each read-only getter is bound by
 * its annotation to a snake_case key, such as enter_from or process_id. Every key is marked not
 * required, so any getter may return null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EventTrackingParams extends XBaseModel {
	  @BridgeProperty(isGetter = true, keyPath = "enter_from", required = false)
	  String getEnterFrom();

	  @BridgeProperty(isGetter = true, keyPath = "enter_method", required = false)
	  String getEnterMethod();

	  @BridgeProperty(isGetter = true, keyPath = "interaction_name", required = false)
	  String getInteractionName();

	  @BridgeProperty(isGetter = true, keyPath = "interaction_type", required = false)
	  String getInteractionType();

	  @BridgeProperty(isGetter = true, keyPath = "process_id", required = false)
	  String getProcessId();
}
