/*
 * Bridge parameter model whose getters each read one key path from the incoming bridge call; three
 * keys are required and one is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SyncDataParams extends XBaseParamModel {
	@BridgeProperty(
    	isGetter = true,
    	keyPath = "awemeList",
    	required = true
	)
	String getAwemeList();

	/**
	 * The "more pages" flag arrives as a Number, not a boolean.
	 */
	@BridgeProperty(
    	isGetter = true,
    	keyPath = "hasMore",
    	required = true
	)
	Number getHasMore();

	/**
	 * The mode key is the only one of the four that is not marked required.
	 */
	@BridgeProperty(
    	isGetter = true,
    	keyPath = "mode",
    	required = false
	)
	Number getMode();

	@BridgeProperty(
    	isGetter = true,
    	keyPath = "uniqueKey",
    	required = true
	)
	String getUniqueKey();
}
