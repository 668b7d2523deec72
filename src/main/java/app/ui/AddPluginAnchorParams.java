/*
 * Declares the addPluginAnchor parameters read by key path: keyword and pluginInfo are marked
 * required, subType optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface AddPluginAnchorParams extends XBaseParamModel {

	@BridgeParamInfo(isGetter = true, keyPath = "keyword", required = true)
	String getKeyword();

	@BridgeParamInfo(isGetter = true, keyPath = "pluginInfo", required = true)
	Map<String, Object> getPluginInfo();

	/**
	 * May be absent; the handler turns null into an empty string.
	 */
	@BridgeParamInfo(isGetter = true, keyPath = "subType", required = false)
	String getSubType();
}
