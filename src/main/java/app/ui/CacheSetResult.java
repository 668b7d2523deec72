/*
 * Empty result model; CartCacheSetMethod creates one with the container id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface CacheSetResult extends XBaseResultModel {}
