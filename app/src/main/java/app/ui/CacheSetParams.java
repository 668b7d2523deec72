/*
 * Empty parameter model for the webcast_i18n.lruCacheSet bridge method, read back as JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface CacheSetParams extends XBaseParamModel {}
